// Stand-in for Alipay's pay SDK (billing is not rebuilt): answers unpaid (6001, cancelled) unless
// a test's own call has set a paid answer.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Only a test sets this. */
    public static boolean paidForTest = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Log.i("PayTask", "payV2 " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("result", paidForTest ? orderInfo : "");
        return result;
    }

    /**
     * A fixed string, unlike Alipay's SDK, which reports its own version.
     */
    public String getVersion() {
        return "stand-in 1.0";
    }
}
