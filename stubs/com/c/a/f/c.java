// Stand-in for Kwai's ad SDK (obfuscated names kept; an ad service, not rebuilt): logs what it is
// handed; its start asks the provider for the OAID as the SDK would.
package com.c.a.f;

import android.content.Context;
import android.util.Log;

public class c {
    private static final String TAG = "KwaiSDK";

    public static void a(Context context, a listener) {
        Log.i(TAG, "oaid listener set");
    }

    public static void a(d settings) {
        Log.i(TAG, "init " + settings.appId + " " + settings.appName + " " + settings.appChannel + " " + settings.flag
                + " oaid=" + settings.oaidProvider.a());
    }

    public static void a() {
        Log.i(TAG, "register");
    }

    public static void a(double amount) {
        Log.i(TAG, "pay " + amount);
    }

    public static void b(double amount) {
        Log.i(TAG, "order submit " + amount);
    }
}
