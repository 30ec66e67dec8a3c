/*
 * Checks DeviceInfo's network-type codes and its identifier readers against Robolectric shadows of
 * the connectivity and telephony services.
 */
package com.valdanor.pap.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets an active network of the given type and connection state, plus a telephony network
     * type, then returns the code getNetworkType2 derives. NetworkInfo's own subtype stays 0, so
     * mobile codes can only come from the telephony setting.
     */
    private int networkType(int type, int mobileSubtype, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        shadowOf(DeviceInfo.getTelephonyManager(app)).setNetworkType(mobileSubtype);
        return DeviceInfo.getNetworkType2(app);
    }

    /**
     * The codes pinned here are: Wi-Fi 1, mobile LTE 4, NR 6, HSPA 3, EDGE 2, and an unknown
     * mobile type 1. A disconnected Wi-Fi network gives -1.
     */
    @Test
    public void networkTypeCodes() {
        assertEquals(1, networkType(ConnectivityManager.TYPE_WIFI, 0, true));
        assertEquals(4, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true));
        assertEquals(6, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, true));
        assertEquals(3, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA, true));
        assertEquals(2, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true));
        assertEquals(1, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UNKNOWN, true));
        assertEquals(-1, networkType(ConnectivityManager.TYPE_WIFI, 0, false));
    }

    @Test
    public void identifiersAsAndroidGivesThem() {
        // getImei reads through TelephonyManager, which needs READ_PHONE_STATE to be granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(DeviceInfo.getTelephonyManager(app)).setImei(0, "860000000000001");
        // A device answers System's android_id from Secure; Robolectric keeps it where it is put.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");

        assertEquals("860000000000001", DeviceInfo.getImei(app, 0));
        assertEquals("a1b2", DeviceInfo.getAndroidId(app));
        // Under Robolectric no MAC address is found, and getMacAddress answers with an empty
        // string.
        assertEquals("", DeviceInfo.getMacAddress(app));
        // A null context yields no manager rather than an exception.
        assertNull(DeviceInfo.getTelephonyManager(null));
    }
}
