/*
 * Bridges Alipay payment into a Cocos2d-x JavaScript game. init copies the APPID, PID and key
 * strings from SDKInfo into static fields. aliPay checks that they are set, runs the blocking
 * PayTask.payV2 on a new thread and posts the result map to mHandler. The handler records the
 * result in alipayResult and isPay, then reports 0 or -1 to JavaScript through ALiPayCallback,
 * which evaluates a script call on the GL thread. authV2 uses the same thread-then-handler path
 * for AuthTask results.
 */
package uSDK.apis.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import uSDK.SDKInfo;
import uSDK.SDKManager;
import uSDK.apis.alipay.util.OrderInfoUtil2_0;
import uSDK.tools.ToolUtil;

public class ALiPay {
    private static Application m_Application            = null;
    private static Activity    m_Activity;
    private static String      m_pid                    = "";
    private static String      m_sAppid;
    public static String       RSA2_PRIVATE			= "";
    public static String       RSA_PRIVATE              = "";
    private static final int   SDK_PAY_FLAG 			= 1;
    private static final int   SDK_AUTH_FLAG 			= 2;
    private static String	   m_pkey   				= "";

    public static void init(Application context, SDKInfo sdkInfo) {
        android.util.Log.e("ALiPay", "Init");
        m_Application = context;
        m_sAppid = sdkInfo.APPID;

        // PID is read only by authV2. Both key fields get the same PKey value, so whenever it is
        // non-empty, authV2 takes the RSA2 branch.
        m_pid = sdkInfo.getDataInfo("PID");
        RSA2_PRIVATE = sdkInfo.getDataInfo("PKey");
        RSA_PRIVATE = sdkInfo.getDataInfo("PKey");
    }

    /**
     * This is the only path back to JavaScript: result 0 means Alipay returned status 9000, and -1
     * covers every other status.
     */
    public static void ALiPayCallback(int result){
        onCall("ALiPayCallback", result);
    }

    private static void onCall(String function, Object... param)
    {
        // ToolUtil.joinCall builds the script text from the function name and its arguments; a
        // null result means nothing is sent to the game.
        final String jsCall = ToolUtil.joinCall(function, param);
        if(jsCall == null)
            return;
        ((Cocos2dxActivity)Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    Cocos2dxJavascriptJavaBridge.evalString(jsCall);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * orderMessage is passed to payV2 unchanged, so it must already be the complete order string
     * the Alipay SDK expects; no signing happens in this method.
     */
    public static void aliPay(String orderMessage) {
        System.out.println("orderMessage is "+orderMessage );
        // Payment goes ahead only when the APPID and at least one of the two key fields are
        // non-empty.
        if (TextUtils.isEmpty(m_sAppid) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
            new AlertDialog.Builder(m_Application).setTitle("警告").setMessage("需要配置APPID||RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                        }
                    }).show();
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                Activity activity = SDKManager.getActivity();
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay flow returns, which is why it runs on this worker
                // thread; its result map is handed to mHandler as an SDK_PAY_FLAG message.
                Map<String, String> result = alipay.payV2(orderMessage, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Receives results from the pay and auth worker threads as Message objects tagged SDK_PAY_FLAG
     * or SDK_AUTH_FLAG, with the SDK's result map in msg.obj.
     */
    @SuppressLint("HandlerLeak")
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            System.out.println("msg is " + msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    System.out.println("==============>>>>>>>payResult is " + payResult.getResult());
                    // alipayResult and isPay are set before the status check, so getPayResult and
                    // isPaySuccess reflect every finished payment, whether or not it succeeded.
                    alipayResult = payResult.getResult();
                    isPay = true;
                    System.out.println("alipayResult is " + alipayResult);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ALiPayCallback(0);
                    } else {
                        ALiPayCallback(-1);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Only a 9000 status together with auth code 200 produces any feedback, a
                    // toast; every other auth outcome is dropped silently.
                    String resultStatus = authResult.getResultStatus();
                    System.out.println("==============>>>>>>>authResult is " + authResult.getResult());
                    // resultStatus 为“9000”且 authCode 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getAuthCode(), "200")) {
                        Toast.makeText(m_Application, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
    /**
     * Starts false and is set true by the handler once any payment result arrives. Nothing shown
     * resets it, so it stays true after the first payment.
     */
    public static boolean isPay;
    public static boolean isPaySuccess(){
        System.out.println("isPay is "+isPay);
        return isPay;
    }
    /**
     * Raw result string of the latest payment, or null until a payment result has been handled.
     */
    public static String alipayResult;
    public static String getPayResult(){
        System.out.println("getPayResult is "+alipayResult);
        return alipayResult;
    }
    public static boolean  isALiPaySDK(){
        return true;
    }
    /**
     * Builds a PayTask on the current SDKManager activity only to read the SDK version, which is
     * shown as a toast rather than returned.
     */
    public static void getSDKVersion() {
        Activity activity = SDKManager.getActivity();
        PayTask payTask = new PayTask(activity);
        String version = payTask.getVersion();
        Toast.makeText(m_Application, version, Toast.LENGTH_SHORT).show();
    }

    public static final String TARGET_ID = "";

    /**
     * 支付宝账户授权业务
     */
    public void authV2(View v) {
        if (TextUtils.isEmpty(m_pid) || TextUtils.isEmpty(m_sAppid)
                || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))
                || TextUtils.isEmpty(TARGET_ID)) {
            return;
        }

        // A non-empty RSA2_PRIVATE selects RSA2 both for building the auth parameters and for
        // choosing the key passed to getSign.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(m_pid, m_sAppid, TARGET_ID, rsa2);
        String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);

        String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
        String sign = OrderInfoUtil2_0.getSign(authInfoMap, privateKey, rsa2);
        final String authInfo = info + "&" + sign;
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                Activity activity = SDKManager.getActivity();
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public static String	getALiPayAppId(){
        return m_sAppid;
    }

}
