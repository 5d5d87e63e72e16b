package app.subscriptions;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import q5.b_2;
import q5.c_2;
import q5.d_2;

import r6.e0_2;

import y9.k_2;

public final class SubscriptionHolder {
    public b_2 firstListener;
    public c_2 secondListener;
    public d_2 thirdListener;
    public k_2 mapListener;
    public final e0_2 store;
    public final e0_2 backingStore;
    /**
     * Insertion order is kept, so releaseAll handles keys in the order they were added.
     */
    public final LinkedHashSet pendingKeys;

    public SubscriptionHolder(e0_2 store) {
        this.store = store;
        // backingStore always refers to the same object as store.
        this.backingStore = store;
        this.pendingKeys = new LinkedHashSet<>();
    }

    public final void releaseAll() {
        Set pending = pendingKeys;
        for (Object key : pending) {
            e0_2.f0(key);
            ((HashMap) backingStore.r).remove(key);
        }
        // The set is cleared only after the loop, because removing from it while iterating would
        // throw ConcurrentModificationException.
        pending.clear();
    }
}
