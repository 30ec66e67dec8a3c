/*
 * Sends registration and paid-order events to PAPActionHelper after PAPAction.init has been called
 * with the APPID and APPKey from SDKInfo. Callers pass readable strings, and getRegisterWay,
 * getPayChannel and getPayNum turn them into the integer codes the helper calls take.
 */
package uSDK.apis.pdd;

import android.app.Application;
import android.util.Log;

import com.valdanor.pap.action.PAPAction;
import com.valdanor.pap.action.PAPActionHelper;

import uSDK.SDKInfo;

public class Pdd{
    private static Application m_application 	= null;
    private static String	   m_appId          = "";
    private static String	   m_appKey         = "";
    private static String	   m_appChannel     = "";

    public static void init(Application application, SDKInfo sdkInfo){
        m_appId = sdkInfo.APPID;
        m_appKey = sdkInfo.getDataInfo("APPKey");
        m_application = application;
        initSDK();
    }

    public static void initSDK(){
        Log.e("Pdd", "initSDK");
        PAPAction.init(m_application, m_appId, m_appKey, true);
    }

    public static void userRegister(String registerWay) {
        Log.e("Pdd", "onRegister"+registerWay);
        PAPActionHelper.onEventRegister(getRegisterWay(registerWay), true);
    }

    public static void onChargeSuccess(String channel,String num){
        Log.e("Pdd", "onChargeSuccess  "+channel + num);
        PAPActionHelper.onEventOrderWay(getPayChannel(channel),getPayNum(num),true);
    }


    /**
     * Each comparison puts the literal first, so null and any unlisted value return -1 instead of
     * throwing; for example "QQ" gives 1.
     */
    public static int getRegisterWay(String registerWay){
        Log.e("Pdd", "getRegisterWay  "+registerWay);
        if("WECHAT".equals(registerWay)){
            return 0;
        }else if("QQ".equals(registerWay)){
            return 1;
        }else if("WEIBO".equals(registerWay)){
            return 2;
        }else if("GAME_ACCOUNT".equals(registerWay)){
            return 3;
        }else if("OTHERS".equals(registerWay)){
            return 4;
        }else {
            return -1;
        }
    }

    /**
     * Watch the order: alipayOrder maps to 1, wechatOrder to 0 and OTHERS to 2, while anything
     * else, including null, maps to -1.
     */
    public static int getPayChannel(String channel){
        Log.e("Pdd", "getPayChannel  "+channel);
        if("alipayOrder".equals(channel)){
            return 1;
        }else if ("wechatOrder".equals(channel)){
            return 0;
        }else if ("OTHERS".equals(channel)){
            return 2;
        }else {
            return -1;
        }
    }

    public static int getPayNum(String num){
        try {
            // Converts a decimal amount to hundredths with rounding: "12.34" gives 1234, and "0.1"
            // gives 10 because rounding absorbs the float error in 0.1 times 100. Unparsable or
            // null input returns -1.
            int payNum = Math.round(Float.parseFloat(num)*100);
            Log.e("Pdd", "getPayNum" +num+payNum);
            return payNum;
        }catch (Exception e){
            return -1;
        }

    }
}
