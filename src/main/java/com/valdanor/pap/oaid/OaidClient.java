/*
 * Gets an OAID by binding to an open-device ID service in a fixed package and reading the value
 * over the returned binder. fetch starts the bind with the provider's inherited context and hands
 * a connection object built from this client and the callback to bindService. Once bound,
 * handleService reads the OAID, stores it in the inherited oaid field, reports it to the callback
 * and sets finished. getOaid returns whatever handleService last stored, so its value depends on a
 * bind having completed first.
 */
package com.valdanor.pap.oaid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.valdanor.pap.identifier.provider.BaseIdProvider;
import com.valdanor.pap.identifier.provider.Callback;
import com.valdanor.pap.util.Logger;

/**
 * 1）继承{@link BaseIdProvider}，覆写{@link #fetch(Callback)}、{@link #getOaid()}方法；
 * 2）通过Intent启动OAID服务
 */
public class OaidClient extends BaseIdProvider
{

    /**
     * 从绑定的服务读取 OAID 并回调，最后标记为已完成
     */
    void handleService(final IBinder iBinder, final Callback callback)
    {
        // A failure in the binder call is logged, and the callback then gets no OAID (null).
        try
        {
            oaid = OaidService.Stub.asInterface(iBinder).getOaid();
            if (callback != null) {
                callback.onResult(oaid);
            }
            Logger.info("Identifier", oaid);
        }
        catch (Throwable e)
        {
            Logger.error("Identifier", e.getMessage());
            if (callback != null) {
                callback.onResult(null);
            }
        }
        // finished is set on both the success and the failure path, and only after the callback
        // has been called.
        finished = true;
    }

    /**
     * 启动服务
     *
     * @param context 上下文
     */
    private void bindOpenDeviceService(final Context context, final Callback callback)
    {
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        // 华为包名
        intent.setPackage("com.huawei.hwid");

        try
        {
            // If bindService throws, the error is only logged and the callback is not called from
            // here, so a caller waiting on it gets no result.
            context.bindService(intent, new OaidServiceConnection(this, callback), Context.BIND_AUTO_CREATE);
        }
        catch (Exception e)
        {
            Logger.error("Identifier", e.getMessage());
        }
    }

    @Override
    public String getOaid()
    {
        return oaid;
    }

    @Override
    public void fetch(Callback callback)
    {
        // 启动服务
        bindOpenDeviceService(context, callback);
    }
}
