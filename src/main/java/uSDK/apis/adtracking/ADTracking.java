/*
 * Forwards app lifecycle and payment events to TalkingDataAppCpa. init stores the Application and
 * the SDKInfo APPID in static fields and starts the SDK at once. After that, onRegister, onLogin,
 * onReceiveDeepLink and onPay pass their arguments straight through.
 */
package uSDK.apis.adtracking;

import android.app.Application;
import android.util.Log;

import com.tendcloud.appcpa.TalkingDataAppCpa;

import org.cocos2dx.javascript.AppActivity;

import uSDK.SDKInfo;

public class ADTracking {
    private static String		m_appId			= "";
    private static Application m_application   = null;

    public static void init(Application app, SDKInfo sdkInfo){
        m_appId = sdkInfo.APPID;
        m_application = app;
        initSDK();
    }

    public static void initSDK(){
        Log.e("ADTracking:", "initSDK");
        TalkingDataAppCpa.init(m_application, m_appId, AppActivity.getTGChannelID());
    }

    public static void onRegister(String userId){
        TalkingDataAppCpa.onRegister(userId);
    }

    public static void onLogin(String userId){
        TalkingDataAppCpa.onLogin(userId);
    }

    public static void onReceiveDeepLink(String deepLinkUrl){
        TalkingDataAppCpa.onReceiveDeepLink(deepLinkUrl);
    }

    public static void onPay(String orderId, String currId, String iAmount, String item, String amount){
        // iAmount must be a whole-number string because it is parsed as an int and then multiplied
        // by 100, so "5" is reported as 500, and "5.5" throws NumberFormatException.
        int iAmount_ = Integer.parseInt(iAmount)*100;
        android.util.Log.isLoggable("TDLog: iAmount", iAmount_);
        TalkingDataAppCpa.onPay(orderId, currId, iAmount_, item, amount);
    }
}
