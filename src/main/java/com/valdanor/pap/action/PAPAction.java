/*
 * Keeps the SDK's app keys and report address in static fields and posts JSON action records to
 * that address. init must run before any action is reported. It stores the Application and keys,
 * switches Logger's info output, and starts an OaidClient fetch that fills ConfigCenter. report is
 * called by PAPActionHelper in this package. It sends each action on a new thread of its own, so
 * the caller never waits on the network.
 */
package com.valdanor.pap.action;

import android.app.Application;
import android.content.pm.PackageManager;

import com.valdanor.pap.identifier.ConfigCenter;
import com.valdanor.pap.identifier.provider.Callback;
import com.valdanor.pap.oaid.OaidClient;
import com.valdanor.pap.util.Logger;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PAPAction {

    /**
     * Package-visible so PAPActionHelper can read them while building an action; all of these stay
     * null until init runs.
     */
    static Application sApplication;
    static String      sAppId;
    static String      sAppKey;
    private static String sReportUrl;

    /**
     * Keeps the app's keys, reads the report address from the PAP_REPORT_URL meta-data and starts
     * the OAID fetch, whose answer is cached in ConfigCenter.
     */
    public static void init(Application application, String appId, String appKey, boolean debug) {
        sApplication = application;
        sAppId = appId;
        sAppKey = appKey;
        Logger.debug = debug;
        try {
            // If the app declares no meta-data at all, metaData is null and this throws. The catch
            // then leaves sReportUrl null, and every later report fails inside its own catch and
            // is only logged.
            sReportUrl = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("PAP_REPORT_URL");
        } catch (Exception e) {
            Logger.logException(e);
        }
        OaidClient client = new OaidClient();
        client.setContext(application);
        // The callback runs whenever the fetch ends, after init has returned, so actions built
        // before then carry no OAID from the cache.
        client.fetch(new Callback() {
            @Override
            public void onResult(String oaid) {
                ConfigCenter.getInstance().setId(oaid);
            }
        });
    }

    /**
     * POSTs the action to the report address off the main thread; a failure is only logged.
     */
    static void report(final JSONObject action) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(sReportUrl).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    // Closing the stream here finishes the body before getResponseCode, which
                    // sends the request and waits for the status.
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(action.toString().getBytes("UTF-8"));
                    }
                    Logger.info("Report", conn.getResponseCode() + " " + action);
                    conn.disconnect();
                } catch (Exception e) {
                    Logger.error("Report", String.valueOf(e));
                }
            }
        }).start();
    }
}
