/*
 * Starts TalkingData's game analytics with the SDK's app id and the channel from AppActivity's
 * meta-data, logging at error level first.
 */
package uSDK.apis.talkingdata;

import android.app.Application;
import android.util.Log;

import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.javascript.AppActivity;

import uSDK.SDKInfo;

public class TalkData {

    public static void init(Application app, SDKInfo sdkInfo){
        Log.e("TalkData:", "initSDK");
        TalkingDataGA.init(app, sdkInfo.APPID, AppActivity.getTGChannelID());
    }
}
