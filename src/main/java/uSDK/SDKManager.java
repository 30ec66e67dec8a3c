/*
 * Static entry point that passes each SDK configuration to its third-party wrapper. init stores
 * the Application, builds the configurations, then starts the WeChat and Alipay wrappers at once.
 * The other wrappers start only when DelayInitSDKs or delayInitKwaiSDKs is called. Both of those
 * read sApplication and the config registry, so they depend on init having run first. data_info is
 * a process-wide key/value map shared by all callers of setDataInfo and getDataInfo.
 */
package uSDK;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.HashMap;

import uSDK.apis.adtracking.ADTracking;
import uSDK.apis.alipay.ALiPay;
import uSDK.apis.kwai.Kwai;
import uSDK.apis.pdd.Pdd;
import uSDK.apis.rangers.Rangers;
import uSDK.apis.talkingdata.TalkData;
import uSDK.apis.wechat.WeChat;

public class SDKManager {

    private static Activity sActivity;
    private static Application sApplication;
    private static HashMap<String, Object> data_info = new HashMap<>();

    public static void init(Application application) {
        sApplication = application;
        // Configurations must be built before InitSDKs, because getConfig returns null for every
        // key until initConfigs has run.
        SDKConfigs.initConfigs();
        InitSDKs();
    }

    public static void setDataInfo(String key, Object value) {
        data_info.put(key, value);
    }

    public static Object getDataInfo(String key) {
        return data_info.get(key);
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    private static void InitSDKs() {
        WeChat.init(sApplication, SDKConfigs.getConfig(SDKType.WECHAT.getText()));
        ALiPay.init(sApplication, SDKConfigs.getConfig(SDKType.ALIPAY.getText()));
    }

    /**
     * Called before init, this passes a null Application and null configs to each wrapper.
     */
    public static void DelayInitSDKs() {
        Log.e("SDKManager", "DelayInitSDKs");
        TalkData.init(sApplication, SDKConfigs.getConfig(SDKType.TALKING.getText()));
        Rangers.init(sApplication, SDKConfigs.getConfig(SDKType.RANGERS.getText()));
        ADTracking.init(sApplication, SDKConfigs.getConfig(SDKType.ADTRACKING.getText()));
        Pdd.init(sApplication, SDKConfigs.getConfig(SDKType.PDD.getText()));
    }

    public static void delayInitKwaiSDKs() {
        Log.e("SDKManager", "delayInitKwaiSDKs");
        // Kwai is started on its own, separately from DelayInitSDKs, so callers can choose when it
        // starts.
        Kwai.init(sApplication, SDKConfigs.getConfig(SDKType.KWAI.getText()));
    }



}
