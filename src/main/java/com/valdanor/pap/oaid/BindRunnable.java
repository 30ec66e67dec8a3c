/*
 * Holds a service connection and the IBinder it received; when run, it passes that binder and the
 * connection's callback to the connection's client through handleService.
 */
package com.valdanor.pap.oaid;

import android.os.IBinder;

/**
 * 将绑定得到的 IBinder 交给客户端处理
 */
class BindRunnable implements Runnable
{

    final OaidServiceConnection connection;
    final IBinder binder;

    BindRunnable(final OaidServiceConnection conn, final IBinder iBinder)
    {
        connection = conn;
        binder = iBinder;
    }

    @Override
    public void run()
    {
        connection.client.handleService(binder, connection.callback);
    }
}
