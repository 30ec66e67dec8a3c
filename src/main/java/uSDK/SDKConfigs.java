/*
 * Builds a static registry of per-SDK configuration entries keyed by each SDKType's text, and
 * fills each entry with an app id and extra key/value data. initConfigs fills the map once and
 * later calls return at once. Until it has run, getConfig returns null for every key. After it has
 * run, getConfig still returns null for names that were never registered, such as NO_SDK's.
 */
package uSDK;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;

public class SDKConfigs {

    private static HashMap<String, SDKInfo> sdk_map = new HashMap<>();
    private static boolean isInit = false;
    private static Application sApplication;
    private static Activity sActivity;


    public static void initConfigs() {
        if (isInit) {
            return;
        }
        // The flag is set before the map is filled, so a second call returns without registering
        // anything again.
        isInit = true;

        SDKInfo wechatInfo = createConfig(SDKType.WECHAT.getText());
        wechatInfo.APPID = "YOUR_WECHAT_APP_ID";
        wechatInfo.setDataInfo("state", "sy_hltjkr");

        SDKInfo talkingData = createConfig(SDKType.TALKING.getText());
        talkingData.APPID = "YOUR_TALKINGDATA_APP_ID";

        SDKInfo rangers = createConfig(SDKType.RANGERS.getText());
        rangers.APPID = "YOUR_RANGERS_APP_ID";
        rangers.setDataInfo("channel", "4305");

        SDKInfo alPay = createConfig(SDKType.ALIPAY.getText());
        alPay.APPID = "YOUR_ALIPAY_APP_ID";
        alPay.setDataInfo("PID", "YOUR_ALIPAY_PID");
        alPay.setDataInfo("PKey", "YOUR_ALIPAY_PRIVATE_KEY");

        SDKInfo adTracking = createConfig(SDKType.ADTRACKING.getText());
        adTracking.APPID = "YOUR_ADTRACKING_APP_ID";


        SDKInfo kwai = createConfig(SDKType.KWAI.getText());
        kwai.APPID = "YOUR_KWAI_APP_ID";
        kwai.setDataInfo("appName", "zhanjichudongnew");
        kwai.setDataInfo("appChannel", "4004");

        SDKInfo pdd = createConfig(SDKType.PDD.getText());
        pdd.APPID = "YOUR_PDD_APP_ID";
        pdd.setDataInfo("APPKey", "YOUR_PDD_APP_KEY");

    }


    /**
     * Returns the stored object itself, so changes a caller makes to it are seen by every later
     * lookup.
     */
    public static SDKInfo getConfig(String key) {
        return sdk_map.get(key);
    }

    /**
     * The entry is put in the map before its fields are set, so the assignments made in
     * initConfigs land in the stored object; a repeated key replaces the earlier entry.
     */
    private static SDKInfo createConfig(String key) {
        SDKInfo info = new SDKInfo();
        info.SDKNAME = key;
        sdk_map.put(key, info);
        return info;
    }

}
