/*
 * The game's launch activity. After the Cocos2d-x setup it hands itself and its Application to
 * SDKManager. It also exposes the channel meta-data that TalkData passes to TalkingData.
 */
package org.cocos2dx.javascript;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import uSDK.SDKManager;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Cocos2d-x base setup runs before the SDKs get the activity.
        super.onCreate(savedInstanceState);
        SDKManager.setActivity(this);
        SDKManager.init(getApplication());
    }

    /**
     * The TalkingData channel: the running app's TD_CHANNEL_ID meta-data.
     */
    public static String getTGChannelID() {
        try {
            ApplicationInfo info = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns numeric meta-data such as 4305 into the text 4305; a missing
            // key gives the text null.
            return String.valueOf(info.metaData.get("TD_CHANNEL_ID"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
