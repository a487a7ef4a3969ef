// Stand-in for the tax base module's JSON helper.
package kd.taxc.bdtaxr.common.util.json;

import com.alibaba.fastjson.JSON;

public class JsonUtil {
    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }
}
