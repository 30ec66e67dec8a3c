/*
 * Writes the SDK's log lines under one PAP tag, prefixing each message with the caller's tag.
 */
package com.valdanor.pap.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "PAP";
    /** Set by PAPAction.init; info is written only while it is on. */
    public static boolean debug = false;

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(TAG, tag + ": " + msg);
        }
    }

    /**
     * Errors and exceptions are written whatever debug is set to.
     */
    public static void error(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "exception", e);
    }
}
