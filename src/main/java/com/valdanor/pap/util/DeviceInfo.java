/*
 * Static helpers that read device identifiers and network state from Android system services. Each
 * helper catches its exceptions and falls back to an empty string or a number code. getImei runs a
 * reflective runtime-permission check, then reads through TelephonyManager with branches by API
 * level. getMacAddress chooses between WifiManager and the wlan0 network interface by API level.
 * getNetworkType2 maps the active connection to a small integer code, and getCachedId reads the id
 * held by the ConfigCenter singleton.
 */
package com.valdanor.pap.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valdanor.pap.identifier.ConfigCenter;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class DeviceInfo {

    /**
     * 读取 wlan0 网卡的 MAC 地址
     */
    private static String getWlanMacAddress() {
        try {
            // Only the interface named wlan0 (case-insensitive) is used; if none exists the loop
            // ends and the empty string below is returned.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                if ("wlan0".equalsIgnoreCase(intf.getName())) {
                    byte[] macBytes = intf.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder mac = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, with negative
                        // bytes printed unsigned; bytes 0x0A and 0xFF give "0A:FF:", and the
                        // trailing colon is then removed to give "0A:FF".
                        mac.append(String.format("%02X:", b));
                    }

                    // Guards the zero-length array case, where there is no trailing colon to
                    // delete.
                    if (mac.length() > 0) {
                        mac.deleteCharAt(mac.length() - 1);
                    }
                    return mac.toString();
                }
            }
        } catch (Throwable ex) {
            Logger.logException(ex);
        }
        return "";
    }

    public static String getAndroidId(Context context) {
        String id = "";
        try {
            // Any exception leaves the empty-string default as the result.
            id = Settings.System.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return id;
    }


    /**
     * 没有权限或拿不到 TelephonyManager 时返回空串
     */
    public static String getImei(Context context, int slotId) {
        // The runtime-permission check only runs on Android M and later; on older versions the
        // read goes ahead without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        TelephonyManager tm = getTelephonyManager(context);
        if (tm == null) {
            return "";
        }
        // readImei's result is returned as is, so this can be null when none of its reads
        // succeeds.
        return readImei(tm, slotId);
    }

    @SuppressLint("MissingPermission")
    private static String readImei(final TelephonyManager tm, final int slotId) {
        String imei = null;
        try {
            // Android O and later use the public per-slot getImei. Lollipop through Nougat call
            // the same method by reflection. Older versions skip this first step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei(slotId);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Method method = tm.getClass().getMethod("getImei", int.class);
                imei = (String) method.invoke(tm, slotId);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        // The slot-less fallback is tried only for slot 0 when the per-slot read gave nothing;
        // before Lollipop it is the only read, so other slots yield null there.
        if (TextUtils.isEmpty(imei) && slotId == 0) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = tm.getImei();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    final Method method = tm.getClass().getMethod("getImei");
                    method.setAccessible(true);
                    imei = (String) method.invoke(tm);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    imei = tm.getDeviceId();
                }
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
        return imei;
    }

    private static boolean hasPermission(Context context, String permission) {
        Class<?> contextCompat = null;

        try {
            // The support-library ContextCompat is tried first and the AndroidX one second, so an
            // app with either library gets a real check.
            contextCompat = Class.forName("android.support.v4.content.ContextCompat");// 尝试android 支持 v4包下面的
        } catch (Exception e) {
        }

        if (null == contextCompat) {
            try {
                contextCompat = Class.forName("androidx.core.content.ContextCompat");// 尝试android 扩展 包下面的
            } catch (Exception e) {

            }
        }
        // 找不到这个类就认为已经通过安全检查
        if (null == contextCompat) {
            return true;
        }

        // 执行 ContextCompat.checkSelfPermission(...) 方法，直接通过 Object 返回
        int checkSelfPermissionResult;
        try {
            // checkSelfPermission is static, so it is invoked with a null receiver. Any reflection
            // failure counts as granted.
            checkSelfPermissionResult = (Integer) contextCompat.getMethod("checkSelfPermission", Context.class, String.class)
                    .invoke(null, context, permission);
        } catch (Exception e) {
            // 执行失败,认为没有动态权限的要求
            return true;
        }
        return checkSelfPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    public static String getCachedId() {
        String cachedId = ConfigCenter.getInstance().getId();
        // Maps both null and empty to "", so callers never receive null from this method.
        if (TextUtils.isEmpty(cachedId)) {
            return "";
        }
        return cachedId;
    }

    public static String getMacAddress(Context context) {
        String mac = "";
        // From Android Q on, the method returns "" without reading anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return mac;
        }
        // Below M the address comes from WifiInfo, upper-cased. From M up to P it is read from the
        // wlan0 interface instead. Any failure leaves "".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                final WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wm != null) {
                    final WifiInfo info = wm.getConnectionInfo();
                    String macAddress = null;
                    if (info != null) {
                        macAddress = info.getMacAddress();
                    }
                    if (!TextUtils.isEmpty(macAddress)) {
                        mac = macAddress.toUpperCase();
                    }
                }
            } catch (Throwable ex) {

            }
        } else {
            mac = getWlanMacAddress();
        }
        return mac;
    }


    /**
     * Return codes: -1 when no network is connected, 0 on any exception, 1 for Wi-Fi, 5 for mobile
     * with a default proxy host, 2, 3 and 4 for 2G, 3G and 4G, and 6 for NR.
     */
    public static int getNetworkType2(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnected()) {
                final String type = ni.getTypeName();
                if ("WIFI".equalsIgnoreCase(type)) {
                    // WIFI
                    return 1;
                } else if ("MOBILE".equalsIgnoreCase(type) && !TextUtils.isEmpty(Proxy.getDefaultHost())) {
                    // wap
                    return 5;
                } else {
                    // 运营商
                    TelephonyManager tm = getTelephonyManager(context);
                    // If getTelephonyManager returns null, this call throws; the catch below turns
                    // that into the code 0.
                    final int subType = tm.getNetworkType();
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            // 3G
                            return 3;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            // 2g
                            return 2;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            //4G
                            return 4;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            return 6;

                        default:
                            break;
                    }
                }
                // Subtypes not listed above fall through to here and get 1, the same code as
                // Wi-Fi.
                return 1;
            }
        } catch (Throwable e) {
            Logger.logException(e);
            return 0;
        }
        return -1;
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        // A null context yields null rather than an exception.
        if (context == null) {
            return null;
        }
        try {
            return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception ex) {
            Logger.logException(ex);
            return null;
        }
    }

}
