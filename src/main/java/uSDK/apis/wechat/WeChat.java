/*
 * Registers the app id with the WeChat open SDK and logs whether registration succeeded.
 */
package uSDK.apis.wechat;

import android.app.Application;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import uSDK.SDKInfo;

public class WeChat {

    public static void init(Application app, SDKInfo sdkInfo){
        // The third argument turns on the SDK's signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(app, sdkInfo.APPID, true);
        boolean registered = api.registerApp(sdkInfo.APPID);
        Log.e("WeChat", "registerApp " + sdkInfo.APPID + ": " + registered);
    }
}
