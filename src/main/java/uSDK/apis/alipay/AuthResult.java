/*
 * Wraps the map an Alipay auth call returns, keeping its status and result text and pulling the
 * auth code out of that result.
 */
package uSDK.apis.alipay;

import android.text.TextUtils;

import java.util.Map;

public class AuthResult {
    private String resultStatus;
    private String result;
    private String authCode;

    /**
     * Reads auth_code from the result's key=value pairs joined by '&'; removeBrackets takes the
     * quotes off the values.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        // An empty or missing result leaves authCode null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // If auth_code appears more than once, the last pair wins.
        for (String pair : result.split("&")) {
            if (pair.startsWith("auth_code=")) {
                authCode = pair.substring("auth_code=".length());
                // The length check keeps a lone quote from being cut to nothing; a value of "A1"
                // with its quotes becomes A1.
                if (removeBrackets && authCode.startsWith("\"") && authCode.endsWith("\"") && authCode.length() > 1) {
                    authCode = authCode.substring(1, authCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getAuthCode() {
        return authCode;
    }
}
