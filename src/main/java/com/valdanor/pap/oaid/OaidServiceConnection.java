/*
 * Links binding to the OAID read: it carries the OaidClient and the caller's Callback so that
 * BindRunnable can deliver the result.
 */
package com.valdanor.pap.oaid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valdanor.pap.identifier.provider.Callback;

/**
 * Hands the bound service to BindRunnable off the main thread, as the binder call blocks.
 */
class OaidServiceConnection implements ServiceConnection
{

    final OaidClient client;
    final Callback callback;

    OaidServiceConnection(final OaidClient client, final Callback callback)
    {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        // A fresh thread for each connection, so onServiceConnected itself returns at once.
        new Thread(new BindRunnable(this, service)).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
    }
}
