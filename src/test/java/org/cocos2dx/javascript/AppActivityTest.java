/*
 * Launches AppActivity through Robolectric and checks what its onCreate set up. That covers
 * SDKManager's activity and Application, the WeChat registration, Alipay's readiness and the
 * channel meta-data.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uSDK.Logs;
import uSDK.SDKConfigs;
import uSDK.SDKManager;
import uSDK.SDKType;
import uSDK.apis.alipay.ALiPay;

/** The start: Android launches the game's activity. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchStartsSDKManagerWeChatAndAlipay() {
        // setup runs create, start and resume, so onCreate's SDKManager calls have all happened
        // before the asserts.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, SDKManager.getActivity());
        assertSame(activity.getApplication(), SDKManager.getApplication());
        assertEquals("YOUR_WECHAT_APP_ID", SDKConfigs.getConfig(SDKType.WECHAT.getText()).APPID);
        // The real open SDK answers false: no WeChat app is installed here.
        assertEquals("[registerApp YOUR_WECHAT_APP_ID: false]", Logs.of("WeChat").toString());
        assertTrue(ALiPay.isALiPaySDK());
        assertEquals("YOUR_ALIPAY_APP_ID", ALiPay.getALiPayAppId());
        // The TD_CHANNEL_ID meta-data here is numeric, and getTGChannelID returns it as text.
        assertEquals("4305", AppActivity.getTGChannelID());
    }
}
