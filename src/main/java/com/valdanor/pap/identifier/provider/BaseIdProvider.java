/*
 * Base for id providers: callers set a Context, then call fetch, which reports the id through a
 * Callback; getOaid returns what the fetch found.
 */
package com.valdanor.pap.identifier.provider;

import android.content.Context;

public abstract class BaseIdProvider {

    protected Context context;
    protected String oaid;
    /** True once a fetch has ended, whether or not it found an id. */
    protected volatile boolean finished;

    public void setContext(Context context) {
        this.context = context;
    }

    public abstract void fetch(Callback callback);

    public abstract String getOaid();
}
