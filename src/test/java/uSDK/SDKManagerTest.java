/*
 * Checks SDKManager's delayed SDK starts by the log lines each SDK writes, then its key-value
 * store and SDKType's parsing.
 */
package uSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {

    @Before
    public void launch() {
        // Launching AppActivity runs SDKManager.setActivity and init, which every test here needs.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void delayInitStartsTalkingDataRangersAdTrackingAndPdd() {
        SDKManager.DelayInitSDKs();

        // Each init line carries the configured app id and the channel 4305 read from the
        // activity's meta-data.
        assertEquals("[init YOUR_TALKINGDATA_APP_ID 4305]", Logs.of("TalkingDataGA").toString());
        assertEquals("[setEnableLog false, init YOUR_RANGERS_APP_ID 4305 uri=0 play=true]", Logs.of("AppLog").toString());
        assertEquals("[init YOUR_ADTRACKING_APP_ID 4305]", Logs.of("TalkingDataAppCpa").toString());
        assertEquals("[initSDK]", Logs.of("Pdd").toString());
    }

    @Test
    public void delayInitKwaiStartsKwaiInTheMainProcess() {
        SDKManager.delayInitKwaiSDKs();

        assertEquals("[oaid listener set, init YOUR_KWAI_APP_ID zhanjichudongnew 4004 true oaid=]",
                Logs.of("KwaiSDK").toString());
    }

    @Test
    public void dataStoreKeepsValuesByKey() {
        Object value = new Object();
        SDKManager.setDataInfo("key", "first");
        // The store takes any Object, and a second set under the same key replaces the first.
        SDKManager.setDataInfo("key", value);

        assertSame(value, SDKManager.getDataInfo("key"));
        assertNull(SDKManager.getDataInfo("missing"));
        assertSame(SDKManager.getActivity().getApplication(), SDKManager.getApplication());
    }

    @Test
    public void sdkTypeParsesKnownKeysAndNullForUnknown() {
        // Key 7 maps to PDD; 8 matches no type and gives null.
        assertEquals(SDKType.PDD, SDKType.parse(7));
        assertEquals("PDD", SDKType.parse(7).getText());
        assertNull(SDKType.parse(8));
    }
}
