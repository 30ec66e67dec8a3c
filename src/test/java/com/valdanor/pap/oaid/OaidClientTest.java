/*
 * Runs OaidClient against an identifier service bound through Robolectric, and with no service at
 * all. The first test checks that the id reaches the callback, the client and the shared cache.
 * The second checks that a failed read leaves the callback and the cache empty.
 */
package com.valdanor.pap.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.valdanor.pap.action.PAPAction;
import com.valdanor.pap.identifier.ConfigCenter;
import com.valdanor.pap.util.DeviceInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uSDK.Logs;

@RunWith(RobolectricTestRunner.class)
public class OaidClientTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noCachedId() {
        // ConfigCenter is a singleton that outlives each test, so the cache is cleared before each
        // one.
        ConfigCenter.getInstance().setId(null);
    }

    @Test
    public void oaidFromTheOpenDeviceServiceReachesCallbackClientAndCache() throws InterruptedException {
        // Binding an intent with this action and package now yields the Stub in-process, so
        // asInterface returns it without a Proxy.
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.huawei.hwid", "OpenIdsService"), new OaidService.Stub() {
                    @Override
                    public String getOaid() {
                        return "oaid-1";
                    }
                });
        // init also starts its own fetch, and that fetch's callback writes the cache checked
        // below.
        PAPAction.init(app, "id", "key", false);
        OaidClient client = new OaidClient();
        client.setContext(app);
        AtomicReference<String> answer = new AtomicReference<>();
        client.fetch(answer::set);
        // Both results end on other threads, so the wait polls until the callback has an answer
        // and the cache is non-empty.
        Logs.await(() -> answer.get() != null && !DeviceInfo.getCachedId().isEmpty());

        assertEquals("oaid-1", answer.get());
        assertEquals("oaid-1", client.getOaid());
        assertEquals("oaid-1", DeviceInfo.getCachedId());
    }

    @Test
    public void withoutTheServiceNoOaidAndNoCachedId() throws InterruptedException {
        // No service is registered in this test, and init is not called.
        OaidClient client = new OaidClient();
        client.setContext(app);
        AtomicReference<String> answer = new AtomicReference<>();
        client.fetch(answer::set);
        // The read fails, is logged, and the callback gets no OAID.
        Logs.await(() -> !Logs.of("PAP").isEmpty());

        assertNull(answer.get());
        // getCachedId gives an empty string, not null, while the cache holds null.
        assertEquals("", DeviceInfo.getCachedId());
    }
}
