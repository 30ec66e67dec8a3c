// Stand-in for Kwai's ad SDK (obfuscated names kept; an ad service, not rebuilt): the listener
// that the SDK's own OAID lookup answers.
package com.c.a.f;

public interface a {
    void a(String oaid);
}
