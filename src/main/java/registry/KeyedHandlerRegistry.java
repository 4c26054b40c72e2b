/*
 * Sorts ResourceDecoder entries into named buckets, and the order of the key list sets the order
 * in which the buckets are searched. Lookups match on the data class and the requested resource
 * class. reorderKeys changes bucket priority without touching the entries.
 */
package registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyedHandlerRegistry {

    public static class KeyedEntry {
        public final Class matchType;
        public final Class targetType;
        public final ResourceDecoder handler;

        public KeyedEntry(Class matchType, Class targetType, ResourceDecoder handler) {
            this.matchType = matchType;
            this.targetType = targetType;
            this.handler = handler;
        }

        /**
         * The data class must be a subtype of matchType, and the entry's targetType must be a
         * subtype of the requested resource class.
         */
        public boolean matches(Class data, Class resource) {
            return matchType.isAssignableFrom(data) && resource.isAssignableFrom(targetType);
        }
    }

    /**
     * Key order, which is the search order; bucketsByKey holds each key's entries.
     */
    public final List keys = new ArrayList();

    public final Map bucketsByKey = new HashMap();

    public KeyedHandlerRegistry() {
    }

    public synchronized void register(String key, ResourceDecoder handler, Class matchType, Class targetType) {
        List bucket = bucketFor(key);
        bucket.add(new KeyedEntry(matchType, targetType, handler));
    }

    /**
     * Collects every matching handler, bucket by bucket in key order and then in registration
     * order within a bucket.
     */
    public synchronized List findHandlers(Class data, Class resource) {
        List result = new ArrayList();
        for (String key : (List<String>) keys) {
            List bucket = (List) bucketsByKey.get(key);
            // Keys with no bucket, which reorderKeys can add, are skipped.
            if (bucket == null) continue;
            for (KeyedEntry entry : (List<KeyedEntry>) bucket) {
                if (entry.matches(data, resource)) {
                    result.add(entry.handler);
                }
            }
        }
        return result;
    }

    /**
     * Creates the key, appended last, and its empty bucket on first use; later calls return the
     * same bucket.
     */
    public final synchronized List bucketFor(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List bucket = (List) bucketsByKey.get(key);
        if (bucket == null) {
            bucket = new ArrayList();
            bucketsByKey.put(key, bucket);
        }
        return bucket;
    }

    /**
     * Like findHandlers but collects target types, and a type shared by several entries appears
     * only once.
     */
    public synchronized List findTargetTypes(Class data, Class resource) {
        List result = new ArrayList();
        for (String key : (List<String>) keys) {
            List bucket = (List) bucketsByKey.get(key);
            if (bucket == null) continue;
            for (KeyedEntry entry : (List<KeyedEntry>) bucket) {
                if (entry.matches(data, resource)
                        && !result.contains(entry.targetType)) {
                    result.add(entry.targetType);
                }
            }
        }
        return result;
    }

    /**
     * Keys in newOrder come first in that order, followed by the old keys not named there, in
     * their old order. Example: keys [a, b, c] with newOrder [c, x] become [c, x, a, b].
     */
    public synchronized void reorderKeys(List newOrder) {
        List oldKeys = new ArrayList(keys);
        keys.clear();
        for (Object key : newOrder) {
            keys.add(key);
        }
        int size = oldKeys.size();
        for (int i = 0; i < size; i++) {
            Object key = oldKeys.get(i);
            if (!newOrder.contains(key)) {
                keys.add(key);
            }
        }
    }
}
