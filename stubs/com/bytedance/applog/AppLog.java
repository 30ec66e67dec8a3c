// Stand-in for Rangers AppLog (an ad attribution service, not rebuilt): logs what it is handed.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;

public class AppLog {
    private static final String TAG = "AppLog";

    public static void setEnableLog(boolean enable) {
        Log.i(TAG, "setEnableLog " + enable);
    }

    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init " + config.appId + " " + config.channel + " uri=" + config.uriConfig + " play=" + config.enablePlay);
    }

    public static void setHeaderInfo(HashMap<String, Object> headers) {
        Log.i(TAG, "setHeaderInfo " + headers);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "onEventV3 " + event + " " + params);
    }

    public static void setUserUniqueID(String id) {
        Log.i(TAG, "setUserUniqueID " + id);
    }

    /**
     * The observer is never called here, unlike AppLog, which hands it the OAID once loaded.
     */
    public static void setOaidObserver(IOaidObserver observer) {
        Log.i(TAG, "setOaidObserver");
    }
}
