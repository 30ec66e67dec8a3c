/*
 * Runs ALiPay's pay, warning, version and auth paths after launching AppActivity. It also checks
 * the signature and query text from OrderInfoUtil2_0 and AuthResult's parsing. Pay ends on another
 * thread, so payAndWait polls until ALiPay reports it done. The outcome reaches the script as an
 * ALiPayCallback call.
 */
package uSDK.apis.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.alipay.sdk.app.PayTask;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import uSDK.Logs;
import uSDK.SDKInfo;
import uSDK.SDKManager;
import uSDK.apis.alipay.util.OrderInfoUtil2_0;

@RunWith(RobolectricTestRunner.class)
public class ALiPayTest {

    @Before
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // isPay is static and survives between tests, so it is reset before each one.
        ALiPay.isPay = false;
    }

    @After
    public void unpaid() {
        // paidForTest is static too; clearing it after each test keeps a paid answer from leaking
        // into the next.
        PayTask.paidForTest = false;
    }

    private static void payAndWait(String order) throws InterruptedException {
        ALiPay.aliPay(order);
        // isPaySuccess turns true once the pay call has ended, paid or not, as the unpaid test
        // shows.
        Logs.await(ALiPay::isPaySuccess);
    }

    @Test
    public void unpaidAnswerCallsBackMinusOne() throws InterruptedException {
        payAndWait("order=1");

        assertTrue(ALiPay.isPaySuccess());
        // An unpaid answer leaves the pay result empty and calls back -1, while a paid one echoes
        // the order and calls back 0.
        assertEquals("", ALiPay.getPayResult());
        assertEquals("[payV2 order=1]", Logs.of("PayTask").toString());
        assertEquals("[ALiPayCallback(-1)]", Logs.of("Cocos2dxJSBridge").toString());
    }

    @Test
    public void paidAnswerCallsBackZero() throws InterruptedException {
        PayTask.paidForTest = true;
        payAndWait("order=2");

        assertEquals("order=2", ALiPay.getPayResult());
        assertEquals("[ALiPayCallback(0)]", Logs.of("Cocos2dxJSBridge").toString());
    }

    @Test
    public void missingAppIdShowsWarningAndPaysNothing() {
        // An SDKInfo with no APPID replaces the configured one, so aliPay warns in a dialog and
        // never reaches PayTask.
        ALiPay.init(SDKManager.getApplication(), new SDKInfo());
        ALiPay.aliPay("order=3");

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(Logs.of("PayTask").isEmpty());
    }

    @Test
    public void sdkVersionIsToasted() {
        ALiPay.getSDKVersion();

        assertEquals(new PayTask(null).getVersion(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authStopsAtItsFirstCheckWhileTargetIdIsBlank() {
        // With the target id blank, authV2 returns before any AuthTask is built.
        new ALiPay().authV2(null);

        assertTrue(Logs.of("AuthTask").isEmpty());
    }

    @Test
    public void signVerifiesWithTheMatchingPublicKeyForRsa2AndRsa() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // RSA private keys encode as PKCS#8, the form getSign decodes, and NO_WRAP gives a single
        // base64 line.
        String privateKey = Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP);
        for (boolean rsa2 : new boolean[] {true, false}) {
            Map<String, String> params = OrderInfoUtil2_0.buildAuthInfoMap("2088", "app", "target 1", rsa2);
            String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);

            Signature verifier = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            verifier.initVerify(keys.getPublic());
            // The expected signed text: keys in sorted order with raw values, so target 1 keeps
            // its space.
            verifier.update(("apiname=com.alipay.account.auth&app_id=app&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088&product_id=APP_FAST_LOGIN"
                    + "&scope=kuaijie&sign_type=" + (rsa2 ? "RSA2" : "RSA") + "&target_id=target 1").getBytes("UTF-8"));
            // substring(5) drops sign=, then the URL and base64 encodings are undone in reverse
            // order before verifying.
            assertTrue(verifier.verify(Base64.decode(URLDecoder.decode(sign.substring(5), "UTF-8"), Base64.DEFAULT)));
            // The query text encodes the same space as '+'.
            assertTrue(OrderInfoUtil2_0.buildOrderParam(params).contains("target_id=target+1"));
        }
    }

    @Test
    public void authResultFindsAuthCodeWithAndWithoutQuotes() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "success=\"true\"&auth_code=\"A1\"&result_code=\"200\"");

        assertEquals("A1", new AuthResult(raw, true).getAuthCode());
        assertEquals("\"A1\"", new AuthResult(raw, false).getAuthCode());
        // A result with no auth_code pair leaves the code null.
        raw.put("result", "success=true");
        assertNull(new AuthResult(raw, true).getAuthCode());
    }
}
