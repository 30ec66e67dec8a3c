// Stand-in for Rangers AppLog's game events (an ad attribution service, not rebuilt): logs each
// event with the values it is handed.
package com.bytedance.applog;

import android.util.Log;

import java.util.Arrays;

public class GameReportHelper {

    /**
     * Nothing is sent anywhere, unlike Rangers AppLog, whose helper passes each game event on to
     * its service.
     */
    private static void report(String event, Object... values) {
        Log.i("GameReportHelper", event + " " + Arrays.toString(values));
    }

    public static void onEventRegister(String method, boolean success) {
        report("onEventRegister", method, success);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean success, int currencyAmount) {
        report("onEventPurchase", contentType, contentName, contentId, contentNumber, paymentChannel, currency, success, currencyAmount);
    }

    public static void onEventAccessAccount(String accountType, boolean success) {
        report("onEventAccessAccount", accountType, success);
    }

    public static void onEventAccessPaymentChannel(String paymentChannel, boolean success) {
        report("onEventAccessPaymentChannel", paymentChannel, success);
    }

    public static void onEventAddCart(String contentType, String contentName, String contentId, int contentNumber,
                                      boolean success) {
        report("onEventAddCart", contentType, contentName, contentId, contentNumber, success);
    }

    public static void onEventAddToFavorite(String contentType, String contentName, String contentId, int contentNumber,
                                            boolean success) {
        report("onEventAddToFavorite", contentType, contentName, contentId, contentNumber, success);
    }

    public static void onEventCheckOut(String contentType, String contentName, String contentId, int contentNumber,
                                       boolean isVirtualCurrency, String virtualCurrency, String currency,
                                       boolean success, int currencyAmount) {
        report("onEventCheckOut", contentType, contentName, contentId, contentNumber, isVirtualCurrency, virtualCurrency,
                currency, success, currencyAmount);
    }

    public static void onEventCreateGameRole(String roleId) {
        report("onEventCreateGameRole", roleId);
    }

    public static void onEventLogin(String method, boolean success) {
        report("onEventLogin", method, success);
    }

    public static void onEventUpdateLevel(int level) {
        report("onEventUpdateLevel", level);
    }

    public static void onEventQuest(String questType, String questName, String questId, int duration, boolean success,
                                    String description) {
        report("onEventQuest", questType, questName, questId, duration, success, description);
    }

    public static void onEventViewContent(String contentType, String contentName, String contentId) {
        report("onEventViewContent", contentType, contentName, contentId);
    }
}
