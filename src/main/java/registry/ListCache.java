/*
 * Caches lists by a (model, data, resource) class triple, reusing one MultiClassKey for lookups so
 * that a get does not normally allocate a key. A null result from get means nothing is cached for
 * that triple.
 */
package registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public class ListCache {
    public final AtomicReference reusableKey = new AtomicReference();
    public final ArrayMap cache = new ArrayMap();

    public List get(Class modelClass, Class dataClass, Class resourceClass) {
        // Taking the key with getAndSet(null) means a concurrent caller finds null and builds its
        // own key, rather than both mutating the same one.
        MultiClassKey key = (MultiClassKey) reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, dataClass, resourceClass);
        } else {
            key.set(modelClass, dataClass, resourceClass);
        }
        List cached;
        synchronized (cache) {
            cached = (List) cache.get(key);
        }
        // The key is handed back for reuse only after the lookup is done; a key from another
        // thread may overwrite it, which is harmless.
        reusableKey.set(key);
        return cached;
    }

    /**
     * A new key is stored here because the reusable key is mutated on every get and must never sit
     * inside the map.
     */
    public void put(Class modelClass, Class dataClass, Class resourceClass,
                    List modelLoaders) {
        synchronized (cache) {
            cache.put(new MultiClassKey(modelClass, dataClass, resourceClass), modelLoaders);
        }
    }
}
