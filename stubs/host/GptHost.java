// Stand-in for the platform's GPT engine: hands params from standard input to the action.
package host;

import java.util.HashMap;
import java.util.Map;

import kd.taxc.tctf.service.impl.QxyLegislationQueryListPageGptServiceImpl;

public class GptHost {
    public static void main(String[] args) throws Exception {
        Map<String, String> output = new QxyLegislationQueryListPageGptServiceImpl().invokeAction("getListPage",
                new HashMap<>(Map.of("params", new String(System.in.readAllBytes(), "UTF-8"))));
        System.out.println("count: " + output.get("count") + "\nlistPage: " + output.get("listPage"));
    }
}
