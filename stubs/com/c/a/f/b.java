// Stand-in for Kwai's ad SDK (obfuscated names kept; an ad service, not rebuilt): the app's OAID
// provider.
package com.c.a.f;

public interface b {
    String a();
}
