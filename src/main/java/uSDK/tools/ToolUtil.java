/*
 * Builds call text that the game's script can run.
 */
package uSDK.tools;

import org.json.JSONObject;

public class ToolUtil {

    /**
     * The JS text that calls function with param, e.g. joinCall("ALiPayCallback", 0) gives
     * "ALiPayCallback(0)"; Strings become quoted JS string literals. Returns null without a
     * function name.
     */
    public static String joinCall(String function, Object... param) {
        if (function == null || function.isEmpty()) {
            return null;
        }
        StringBuilder call = new StringBuilder(function).append('(');
        for (int i = 0; i < param.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            // JSONObject.quote escapes quotes and backslashes. Other values go through
            // String.valueOf, so a null becomes null and 1.5 stays 1.5. Arguments are joined with
            // commas and no spaces.
            call.append(param[i] instanceof String ? JSONObject.quote((String) param[i]) : String.valueOf(param[i]));
        }
        return call.append(')').toString();
    }
}
