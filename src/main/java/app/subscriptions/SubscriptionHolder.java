/*
 * Tracks keys registered against a MultiRoleHolder. For each key, releaseAll calls
 * MultiRoleHolder.removeMarker and removes the key from the holder's map.
 */
package app.subscriptions;

import java.util.HashMap;
import java.util.LinkedHashSet;

import q5.FirstCollectionListener;
import q5.SecondCollectionListener;
import q5.ThirdCollectionListener;

import r6.MultiRoleHolder;

import y9.MapListener;

public final class SubscriptionHolder {
    public FirstCollectionListener firstListener;
    public SecondCollectionListener secondListener;
    public ThirdCollectionListener thirdListener;
    public MapListener mapListener;
    public final MultiRoleHolder store;
    public final MultiRoleHolder backingStore;
    public final LinkedHashSet pendingKeys;

    public SubscriptionHolder(MultiRoleHolder store) {
        this.store = store;
        this.backingStore = store;
        this.pendingKeys = new LinkedHashSet<>();
    }

    public final void releaseAll() {
        // The set is cleared only after the loop, because removing from it while iterating would
        // throw ConcurrentModificationException. backingStore.value must be a HashMap or the cast
        // fails.
        for (Object key : pendingKeys) {
            MultiRoleHolder.removeMarker(key);
            ((HashMap) backingStore.value).remove(key);
        }
        pendingKeys.clear();
    }
}
