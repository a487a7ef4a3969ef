// Stand-in for the platform's GPT action interface.
package kd.bos.form.gpt;

import java.util.Map;

public interface IGPTAction {
    Map<String, String> invokeAction(String actionName, Map<String, String> inputData);
}
