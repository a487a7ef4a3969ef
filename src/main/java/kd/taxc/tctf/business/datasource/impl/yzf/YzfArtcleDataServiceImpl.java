/*
 * Fetches article lists and single articles over HTTP by posting a JSON body to a path under a
 * base URL and parsing the JSON reply into a DTO. Both public queries go through one generic post
 * helper. That helper reads the yzf.url system property on every call, so a caller can point it at
 * another server by setting the property before querying.
 */
package kd.taxc.tctf.business.datasource.impl.yzf;

import com.alibaba.fastjson.JSON;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.taxc.tctf.business.datasource.dto.DetailDTO;
import kd.taxc.tctf.business.datasource.dto.ListSearchResultDTO;
import kd.taxc.tctf.business.datasource.req.ListpageReq;

/** The yzf article service at property yzf.url; a failed call logs and returns null. */
public class YzfArtcleDataServiceImpl {

    private static final Log logger = LogFactory.getLog(YzfArtcleDataServiceImpl.class);

    public ListSearchResultDTO queryListPage(ListpageReq req) {
        return post("/article/list", req, ListSearchResultDTO.class);
    }

    public DetailDTO queryDetailDTO(String id) {
        // Map.of throws NullPointerException for a null id before post is reached, so that error
        // is not caught and logged.
        return post("/article/detail", Map.of("id", id), DetailDTO.class);
    }

    private <T> T post(String path, Object body, Class<T> type) {
        try {
            // Falls back to localhost:8089 when yzf.url is unset.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("yzf.url", "http://localhost:8089") + path).openConnection();
            // Output must be enabled before getOutputStream, which otherwise throws; writing a
            // body makes the connection send a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(JSON.toJSONBytes(body));
            // An HTTP error status makes getInputStream throw, which lands in the catch below.
            return JSON.parseObject(connection.getInputStream(), type);
        } catch (Exception e) {
            logger.error("yzf {} error: {}", path, e);
            return null;
        }
    }
}
