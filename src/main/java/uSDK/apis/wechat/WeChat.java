package uSDK.apis.wechat;

import android.app.Application;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import uSDK.SDKInfo;

public class WeChat {
    private static Application m_application = null;
    private static String      m_appId       = "";
    private static IWXAPI      m_api         = null;

    public static void init(Application app, SDKInfo sdkInfo){
        m_appId = sdkInfo.APPID;
        m_application = app;
        m_api = WXAPIFactory.createWXAPI(m_application, m_appId, true);
        boolean registered = m_api.registerApp(m_appId);
        Log.e("WeChat", "registerApp " + m_appId + ": " + registered);
    }
}
