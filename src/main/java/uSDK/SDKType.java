/*
 * Lists the supported SDKs, each with a numeric key and a text name; the text is the registry key
 * used by SDKConfigs. parse maps a numeric key back to its constant through a map filled once in
 * the static initializer, and returns null for an unknown or null key.
 */
package uSDK;

import java.util.HashMap;

public enum SDKType {

    NO_SDK(0, "nosdk"),
    WECHAT(1, "wechat"),
    TALKING(2, "Talking"),
    RANGERS(3, "Rangers"),
    ALIPAY(4, "ALiPay"),
    ADTRACKING(5, "ADTracking"),
    KWAI(6, "KWAI"),
    PDD(7, "PDD");

    private int key;
    private String text;

    SDKType(int key, String text) {
        this.key = key;
        this.text = text;
    }

    public int getKey() {
        return this.key;
    }

    public String getText() {
        return this.text;
    }

    private static HashMap<Integer, SDKType> map = new HashMap<>();

    static {
        for (SDKType type : SDKType.values()) {
            map.put(type.key, type);
        }
    }

    public static SDKType parse(Integer key) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return null;
    }
}
