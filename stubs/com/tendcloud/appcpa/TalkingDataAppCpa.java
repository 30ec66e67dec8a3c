// Stand-in for TalkingData's ad tracking SDK (an ad service, not rebuilt): logs what it is handed.
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {
    private static final String TAG = "TalkingDataAppCpa";

    /**
     * Nothing starts here, unlike TalkingData's SDK, which begins tracking for the app id.
     */
    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " " + channelId);
    }

    public static void onRegister(String userId) {
        Log.i(TAG, "onRegister " + userId);
    }

    public static void onLogin(String userId) {
        Log.i(TAG, "onLogin " + userId);
    }

    public static void onReceiveDeepLink(String deepLinkUrl) {
        Log.i(TAG, "onReceiveDeepLink " + deepLinkUrl);
    }

    public static void onPay(String orderId, String currencyType, int amount, String item, String amountText) {
        Log.i(TAG, "onPay " + orderId + " " + currencyType + " " + amount + " " + item + " " + amountText);
    }
}
