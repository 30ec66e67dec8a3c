// Stand-in for Rangers AppLog's OAID listener (an ad attribution service, not rebuilt).
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    class Oaid {
    }
}
