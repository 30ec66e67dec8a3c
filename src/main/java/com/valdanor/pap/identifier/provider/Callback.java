/*
 * Receives the result of an id fetch.
 */
package com.valdanor.pap.identifier.provider;

public interface Callback {
    void onResult(String oaid);
}
