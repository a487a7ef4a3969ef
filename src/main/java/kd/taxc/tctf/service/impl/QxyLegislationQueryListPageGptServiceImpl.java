/*
 * Answers a GPT action by reading the "params" entry of the input map as a JSON list-page request,
 * possibly wrapped in a markdown code fence. It queries one page of articles through
 * YzfArtcleDataServiceImpl, then fetches each listed article's detail to add its full content. Up
 * to ten results become PageForGptDTO objects and are written back into the same map as the JSON
 * string "listPage", with their number under "count". The caller gets that map back, or null when
 * no map was given.
 */
package kd.taxc.tctf.service.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.form.gpt.IGPTAction;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.taxc.bdtaxr.common.util.json.JsonUtil;
import kd.taxc.bdtaxr.common.util.string.StringUtil;
import kd.taxc.tctf.business.datasource.dto.DetailDTO;
import kd.taxc.tctf.business.datasource.dto.ListSearchResultDTO;
import kd.taxc.tctf.business.datasource.dto.PageDTO;
import kd.taxc.tctf.business.datasource.dto.PageForGptDTO;
import kd.taxc.tctf.business.datasource.impl.yzf.YzfArtcleDataServiceImpl;
import kd.taxc.tctf.business.datasource.req.ListpageReq;

import org.apache.commons.collections.CollectionUtils;

public class QxyLegislationQueryListPageGptServiceImpl implements IGPTAction {
    
    private static final Log logger = LogFactory.getLog(QxyLegislationQueryListPageGptServiceImpl.class);
 
    @Override
    public Map<String, String> invokeAction(String actionName, Map<String, String> inputData) {
        // A null map ends the call at once, before any query is made.
        if(inputData == null){
            logger.error("getListPage params is null");
            return null;
        }
        logger.info("外部入参。getListPage params:{}", JsonUtil.toJson(inputData));
        // Starts as an empty request, so a blank or missing "params" entry still runs the query
        // with default fields.
        ListpageReq reqBean = new ListpageReq();
        String params = inputData.get("params");
        //  params:```json
        //{"category": "","name": "","type": "addedTime", "pageSize": 10} ```
        logger.info("getListPage params1:{}", params);
        if(StringUtil.isNotBlank(params)) {
            String jsonFence = "```json";
            String fence = "```";
            // Strips the fence of a markdown block, its opening tag first, so "json" inside field
            // values stays.
            if(params.contains(jsonFence)) {
                params = params.replace(jsonFence, "");
                logger.info("getListPage params2:{}", params);
            }
            if(params.contains(fence)) {
                params = params.replace(fence, "");
                logger.info("getListPage params3:{}", params);
            } 
            // If parsing throws, the error is only logged and the query goes ahead with the empty
            // request built above.
            try {
                reqBean = JSONObject.parseObject(params, ListpageReq.class);
            } catch (Exception e) {
                logger.error("getListPage params error", e);
            }
            logger.info("转换后参数。getListPage params:{}", JsonUtil.toJson(reqBean));
        }
        
        YzfArtcleDataServiceImpl dataService = new YzfArtcleDataServiceImpl();
        logger.info("getListPage 入参:{}", JsonUtil.toJson(reqBean));
        ListSearchResultDTO searchResultDTO = dataService.queryListPage(reqBean);
        logger.info("getListPage 出参:{}", searchResultDTO == null ? "" : JsonUtil.toJson(searchResultDTO));
        List<PageForGptDTO> newList = new ArrayList<>(16);
        // A null search result leaves newList empty, so "listPage" becomes an empty JSON array and
        // "count" becomes "0".
        if(searchResultDTO != null) {
            List<PageDTO> list = searchResultDTO.getList();
            if (!CollectionUtils.isEmpty(list)) {
                // The counter starts at 1 and rises after each add, so after the tenth item it
                // reaches 11 and the loop stops. A page of 15 entries therefore yields 10 results.
                int i = 1;
                for (PageDTO pageDTO : list) {
                    Long id = pageDTO.getId();
                    // Makes one detail query per listed entry, so a page of ten costs eleven
                    // service calls in all. A null id is passed as the text "null".
                    DetailDTO detailDTO = dataService.queryDetailDTO(String.valueOf(id));
                    PageForGptDTO pageForGptDTO = new PageForGptDTO();
                    pageForGptDTO.setId(id);
                    pageForGptDTO.setContent(detailDTO.getContent());
                    
                    // The remaining fields are copied as they are from the list entry, not from
                    // the detail.
                    pageForGptDTO.setAuthor(pageDTO.getAuthor());
                    pageForGptDTO.setCategoryId(pageDTO.getCategoryId());
                    pageForGptDTO.setCategoryName(pageDTO.getCategoryName());
                    pageForGptDTO.setCollected(pageDTO.getCollected());
                    pageForGptDTO.setDocumentIssuingAgency(pageDTO.getDocumentIssuingAgency());
                    pageForGptDTO.setDocumentNumber(pageDTO.getDocumentNumber());
                    pageForGptDTO.setEffective(pageDTO.getEffective());
                    pageForGptDTO.setPeriodEndDate(pageDTO.getPeriodEndDate());
                    pageForGptDTO.setPeriodStartDate(pageDTO.getPeriodStartDate());
                    pageForGptDTO.setPublicationTime(pageDTO.getPublicationTime());
                    pageForGptDTO.setSource(pageDTO.getSource());
                    pageForGptDTO.setSummary(pageDTO.getSummary());
                    pageForGptDTO.setTitle(pageDTO.getTitle());
                    newList.add(pageForGptDTO);
                    i++;
                    if(i > 10)
                        break;
                }
            }
        }
        logger.info("getListPage result:{}", JsonUtil.toJson(newList));
        // Both keys are put into the caller's own map, replacing any values it already held under
        // "listPage" or "count".
        inputData.put("listPage", JsonUtil.toJson(newList));
        inputData.put("count", CollectionUtils.isEmpty(newList) ? "0" : String.valueOf(newList.size()));
        return inputData;
    }
}
