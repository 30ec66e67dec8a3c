/*
 * Per-SDK settings: a name, an app id, and free string values by key.
 */
package uSDK;

import java.util.HashMap;

public class SDKInfo {

    public String SDKNAME;
    public String APPID;
    private HashMap<String, String> data_info = new HashMap<>();

    public void setDataInfo(String key, String value) {
        // A second put for the same key replaces the first.
        data_info.put(key, value);
    }

    /**
     * Returns null for a key that was never set.
     */
    public String getDataInfo(String key) {
        return data_info.get(key);
    }
}
