// Stand-in for Alipay's auth SDK (sign-in is not rebuilt): always answers not authorized.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        // The activity is kept nowhere and authInfo is only logged, unlike Alipay's SDK, which
        // runs its sign-in flow.
        Log.i("AuthTask", "authV2 " + authInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        return result;
    }
}
