package uSDK.apis.talkingdata;

import android.app.Application;
import android.util.Log;

import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.javascript.AppActivity;

import uSDK.SDKInfo;

public class TalkData {
    private static String		m_appId			= "";
    private static Application m_application   = null;

    public static void init(Application app, SDKInfo sdkInfo){
        m_appId = sdkInfo.APPID;
        m_application = app;
        initSDK();
    }

    public static void initSDK(){
        Log.e("TalkData:", "initSDK");
        TalkingDataGA.init(m_application, m_appId, AppActivity.getTGChannelID());
    }
}
