// Stand-in for RxCache's DynamicKey (io.rx_cache2), written from this app's callers: only the members the app calls.
package io.rx_cache2;

/** The key a cached result is kept under; the app names the type only. */
public class DynamicKey {
}
