// Stand-in for RxCache's EvictProvider (io.rx_cache2), written from this app's callers: only the members the app calls.
package io.rx_cache2;

/** Whether a cached result is to be dropped and loaded again; the app names the type only. */
public class EvictProvider {
}
