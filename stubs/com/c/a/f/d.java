// Stand-in for Kwai's ad SDK (obfuscated names kept; an ad service, not rebuilt): its start
// settings, built with d.a.
package com.c.a.f;

import android.content.Context;

public class d {
    Context context;
    String appId;
    String appName;
    String appChannel;
    boolean flag;
    b oaidProvider;

    public static class a {
        private final d settings = new d();

        public a a(Context context) {
            settings.context = context;
            return this;
        }

        public a a(String appId) {
            settings.appId = appId;
            return this;
        }

        public a b(String appName) {
            settings.appName = appName;
            return this;
        }

        public a c(String appChannel) {
            settings.appChannel = appChannel;
            return this;
        }

        public a a(boolean flag) {
            settings.flag = flag;
            return this;
        }

        public a a(b oaidProvider) {
            settings.oaidProvider = oaidProvider;
            return this;
        }

        public d a() {
            return settings;
        }
    }
}
