/*
 * Turns game events into JSON actions and hands them to PAPAction.report. Each public method
 * starts from buildAction's common fields and adds its own, then returns at once while the post
 * runs on another thread. A JSONException while building is logged and that event is dropped.
 */
package com.valdanor.pap.action;

import com.valdanor.pap.util.DeviceInfo;
import com.valdanor.pap.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PAPActionHelper {

    public static void onEventRegister(int way, boolean success) {
        try {
            PAPAction.report(buildAction("register", success).put("way", way));
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    public static void onEventOrderWay(int channel, int amount, boolean success) {
        try {
            PAPAction.report(buildAction("order", success).put("channel", channel).put("amount", amount));
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    /**
     * One action with the app's keys and the device identifiers that DeviceInfo gives.
     */
    private static JSONObject buildAction(String name, boolean success) throws JSONException {
        // Reads PAPAction's static keys and Application, so init must have run first. The oaid
        // field comes from the cache that init's fetch fills.
        return new JSONObject()
                .put("app_id", PAPAction.sAppId)
                .put("app_key", PAPAction.sAppKey)
                .put("action", name)
                .put("success", success)
                .put("oaid", DeviceInfo.getCachedId())
                .put("android_id", DeviceInfo.getAndroidId(PAPAction.sApplication))
                .put("imei", DeviceInfo.getImei(PAPAction.sApplication, 0))
                .put("mac", DeviceInfo.getMacAddress(PAPAction.sApplication))
                .put("network", DeviceInfo.getNetworkType2(PAPAction.sApplication));
    }
}
