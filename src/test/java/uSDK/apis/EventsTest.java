/*
 * Drives the Rangers, ADTracking and Kwai wrappers with the string arguments the script sends. It
 * then compares the calls each SDK logged, in order.
 */
package uSDK.apis;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uSDK.Logs;
import uSDK.apis.adtracking.ADTracking;
import uSDK.apis.kwai.Kwai;
import uSDK.apis.rangers.Rangers;

/** The script's event calls, and the values that reach each SDK. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void rangersEventsReachAppLogAsNumbersAndFlags() {
        // AppLogType sends a one-entry header map, logged as {level=3}.
        Rangers.AppLogType("level", "3");
        Rangers.setUserUniqueID("u1");
        HashMap<String, String> info = new HashMap<>();
        info.put("k", "v");
        // The custom event becomes onEventV3 named gift, with the pair gift:open merged into the
        // caller's info entries.
        Rangers.onEventCostom("gift", "open", info);
        Rangers.onEventRegister("wechat", "true");
        // Numbers and flags are parsed from text: the count 2 arrives as 2 and the amount 6.5 as
        // 6, its fraction dropped.
        Rangers.onEventPurchase("gem", "pack", "p1", "2", "alipay", "CNY", "true", "6.5");
        Rangers.onEventAccessAccount("qq", "false");
        Rangers.onEventAccessPaymentChannel("alipay", "true");
        Rangers.onEventAddCart("pack", "p1", "url", "3", "true");
        Rangers.onEventAddToFavorite("a", "b", "pack", "7", "true");
        // Likewise 12.5 arrives as 12.
        Rangers.onEventCheckOut("gem", "pack", "p1", "2", "false", "gold", "CNY", "true", "12.5");
        Rangers.onEventCreateGameRole("r1");
        // TRUE is read without regard to case and logged as true.
        Rangers.onEventLogin("wechat", "TRUE");
        Rangers.onEventUpdateLevel("5");
        Rangers.onEventQuest("main", "q", "q1", 9, true, "url");
        Rangers.onEventViewContent("shop", "url", "true");

        assertEquals(Arrays.asList("setHeaderInfo {level=3}", "setUserUniqueID u1",
                "onEventV3 gift {\"gift\":\"open\",\"k\":\"v\"}"), Logs.of("AppLog"));
        assertEquals(Arrays.asList("onEventRegister [wechat, true]",
                "onEventPurchase [gem, pack, p1, 2, alipay, CNY, true, 6]",
                "onEventAccessAccount [qq, false]",
                "onEventAccessPaymentChannel [alipay, true]",
                "onEventAddCart [pack, p1, url, 3, true]",
                "onEventAddToFavorite [a, b, pack, 7, true]",
                "onEventCheckOut [gem, pack, p1, 2, false, gold, CNY, true, 12]",
                "onEventCreateGameRole [r1]",
                "onEventLogin [wechat, true]",
                "onEventUpdateLevel [5]",
                "onEventQuest [main, q, q1, 9, true, url]",
                "onEventViewContent [shop, url, true]"), Logs.of("GameReportHelper"));
    }

    @Test
    public void adTrackingEventsReachTalkingDataWithAmountTimesHundred() {
        ADTracking.onRegister("u1");
        ADTracking.onLogin("u1");
        ADTracking.onReceiveDeepLink("game://x");
        // The amount 6 reaches TalkingData as 600, a hundred times the text, while the last
        // argument 6 passes unchanged.
        ADTracking.onPay("o1", "CNY", "6", "gem", "6");

        assertEquals(Arrays.asList("onRegister u1", "onLogin u1", "onReceiveDeepLink game://x",
                "onPay o1 CNY 600 gem 6"), Logs.of("TalkingDataAppCpa"));
    }

    @Test
    public void kwaiEventsReachKwaiSDK() {
        // The register event is logged without the channel value.
        Kwai.userRegister("QQ");
        Kwai.onPay(1.5);
        // Charge amounts come in as text and leave as doubles, so 6 is logged as 6.0.
        Kwai.onChargeRequest("6");
        Kwai.onChargeSuccess("6");

        assertEquals(Arrays.asList("register", "pay 1.5", "order submit 6.0", "pay 6.0"), Logs.of("KwaiSDK"));
    }
}
