// Stand-in for RxCache's EvictProvider (io.rx_cache2), written from this app's callers: only the members the app calls.
package io.rx_cache2;

/** Whether a cached result is to be dropped and loaded again. */
public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
