/*
 * Process-wide holder, one eagerly built instance, for the device id that the OAID fetch writes
 * and action building reads.
 */
package com.valdanor.pap.identifier;

public class ConfigCenter {

    private static final ConfigCenter INSTANCE = new ConfigCenter();
    /**
     * volatile because it is written and read on different threads.
     */
    private volatile String id;

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    /** The cached device id: the OAID once it has been fetched. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
