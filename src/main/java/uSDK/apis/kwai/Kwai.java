/*
 * Stores the APPID, appName and appChannel from SDKInfo and passes them to c.a through the chained
 * d.a calls; later it forwards registration and payment amounts to c. Before setup, init hands c.a
 * a callback that saves the string it receives in mOAID. The b implementation in initSDK returns
 * mOAID, which stays empty until that callback has fired. Setup happens only in the app's main
 * process.
 */
package uSDK.apis.kwai;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.c.a.f.a;
import com.c.a.f.b;
import com.c.a.f.c;
import com.c.a.f.d;

import uSDK.SDKInfo;

public class Kwai {
    private static Application m_application 	= null;
    private static String	   m_appId          = "";
    private static String	   m_appName        = "";
    private static String	   m_appChannel     = "";
    private static String	   mOAID = "";

    public static Activity m_activity;

    public static void init(Application application, SDKInfo sdkInfo){
        m_appId = sdkInfo.APPID;
        m_appName = sdkInfo.getDataInfo("appName");
        m_appChannel = sdkInfo.getDataInfo("appChannel");
        m_application = application;
        c.a(m_application, new a() {
                    @Override
                    public void a(String s) {
                        Log.e("Kwai","OnOAIDValid:====>>>"+s);
                        mOAID = s;
                    }
                });
        initSDK();
    }

    public static void initSDK(){
        // An Android app's default main process is named after its package, so setup runs only
        // there. It is skipped in any other process, and also when getProcessName returns null.
        if(m_application.getPackageName().equals(getProcessName(m_application))){
            Log.e("Kwai", "initSDK");
            c.a(
                    new d.a()
                            .a(m_application)
                            .a(m_appId)
                            .b(m_appName)
                            .c(m_appChannel)
                            .a(true)
                            .a(new b() {
                                @Override
                                public String a() {
                                    //提供oaid，如有，否则为空
                                    Log.e("Kwai","getOAID:====>>"+mOAID);
                                    return mOAID;
                                }
                            })
                            .a());
        }

    }


    /**
     * registerWay is only logged; c.a() is called with no arguments whatever its value.
     */
    public static void userRegister(String registerWay) {
        Log.e("Kwai", "onRegister"+registerWay);
        c.a();
    }

    public static void onPay(double amount){
        c.a(amount);
    }

    public static void onChargeRequest(String num){
        Log.e("Kwai", "onOrderSubmit");
        c.b(Double.parseDouble(num));
    }

    /**
     * Like onPay, this ends in c.a with a double, but it parses a string first, so "6.00" becomes
     * 6.0 and a non-numeric string throws NumberFormatException.
     */
    public static void onChargeSuccess(String num){
        Log.e("Kwai", "onPay:  "+num);
        c.a(Double.parseDouble(num));
    }

    /**
     * Scans the running processes for the entry whose pid matches this process and returns its
     * name. It returns null when nothing matches, or when the lookup throws, because the exception
     * is caught and printed.
     */
    public static String getProcessName(Context context) {
        String processName = null;
        try {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return processName;
    }
}
