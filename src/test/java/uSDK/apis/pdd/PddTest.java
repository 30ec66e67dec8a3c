/*
 * Runs under Robolectric to check the Pdd reporting path end to end and its name-to-code lookups.
 * The first test starts the app activity, writes a1b2 under the ANDROID_ID key and starts a local
 * PapPlatformServer on the manifest's report port. It then delays SDK start-up, sends a register
 * and a charge, and reads each posted JSON body from the server's queue in turn. The second test
 * checks that known names give their codes and unknown ones -1.
 */
package uSDK.apis.pdd;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.provider.Settings;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import papserver.PapPlatformServer;
import uSDK.SDKManager;

@RunWith(RobolectricTestRunner.class)
public class PddTest {

    @Test
    public void eventsReachThePapPlatformWithTheDeviceIdentifiers() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        String reportUrl = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("PAP_REPORT_URL");
        // The server is bound before any event is sent, on the port the posts polled below arrive
        // at.
        PapPlatformServer server = new PapPlatformServer(URI.create(reportUrl).getPort());
        try {
            SDKManager.DelayInitSDKs();
            Pdd.userRegister("QQ");
            // poll waits up to 5 seconds and gives null if nothing came, so a missing post makes
            // the JSON parse fail rather than the test hang.
            JSONObject register = new JSONObject(server.actions.poll(5, TimeUnit.SECONDS));
            Pdd.onChargeSuccess("alipayOrder", "6");
            JSONObject order = new JSONObject(server.actions.poll(5, TimeUnit.SECONDS));

            // "QQ" must come through as way 1, and a1b2 is the value written above.
            assertEquals("register YOUR_PDD_APP_ID YOUR_PDD_APP_KEY 1 true a1b2",
                    String.join(" ", register.getString("action"), register.getString("app_id"),
                            register.getString("app_key"), register.get("way").toString(),
                            register.get("success").toString(), register.getString("android_id")));
            // The charge string "6" must be posted as amount 600, and "alipayOrder" as channel 1.
            assertEquals("order 1 600", order.getString("action") + " " + order.get("channel") + " " + order.get("amount"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void unknownWaysChannelsAndAmountsGiveMinusOne() {
        assertEquals(3, Pdd.getRegisterWay("GAME_ACCOUNT"));
        assertEquals(-1, Pdd.getRegisterWay("PHONE"));
        assertEquals(0, Pdd.getPayChannel("wechatOrder"));
        assertEquals(-1, Pdd.getPayChannel("card"));
        assertEquals(-1, Pdd.getPayNum("six"));
    }
}
