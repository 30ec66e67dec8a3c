/*
 * buildAuthInfoMap fills the fixed fields plus the caller's ids. buildOrderParam turns them into
 * URL-encoded query text, and getSign signs the same fields. Signing uses raw values in sorted key
 * order, while the query uses encoded values in map order, so the two texts differ.
 */
package uSDK.apis.alipay.util;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and signs the parameters of Alipay's account-auth request (com.alipay.account.auth).
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        // A HashMap, so iteration order is unspecified; only getSign sorts the keys.
        Map<String, String> params = new HashMap<>();
        params.put("apiname", "com.alipay.account.auth");
        params.put("method", "alipay.open.auth.sdk.code.get");
        params.put("app_id", appId);
        params.put("app_name", "mc");
        params.put("biz_type", "openservice");
        params.put("pid", pid);
        params.put("product_id", "APP_FAST_LOGIN");
        params.put("scope", "kuaijie");
        params.put("target_id", targetId);
        params.put("auth_type", "AUTHACCOUNT");
        // Must agree with the rsa2 flag given to getSign, which picks the digest from it.
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return params;
    }

    /**
     * key=URL-encoded-value pairs joined by '&'.
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Only values are encoded; URLEncoder turns a space into '+', so target 1 becomes
            // target+1.
            pairs.add(entry.getKey() + "=" + encode(entry.getValue()));
        }
        return String.join("&", pairs);
    }

    /**
     * "sign=" and the URL-encoded signature of the key-sorted key=value string; privateKey is
     * PKCS#8 in base64.
     */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Sorting fixes the signed text: for buildAuthInfoMap's fields it begins
        // apiname=com.alipay.account.auth&app_id= and ends with target_id.
        Collections.sort(keys);
        List<String> pairs = new ArrayList<>();
        for (String key : keys) {
            pairs.add(key + "=" + map.get(key));
        }
        try {
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            signature.update(String.join("&", pairs).getBytes("UTF-8"));
            // NO_WRAP keeps line breaks out of the signature, and URL-encoding protects its '+',
            // '/' and '=' characters.
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return "sign=";
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
