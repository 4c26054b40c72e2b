package registry;

import collection.LookupMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import keys.ClassKey;

import pipeline.LookupResult;
import pipeline.ResultStep;

import app.image2.IdentityTransformer;

public class LookupCache {
    public static final LookupResult emptyResult =
            new LookupResult(Object.class, Object.class, Object.class,
                    Collections.singletonList(new ResultStep(Object.class,
                            Object.class, Object.class, Collections.EMPTY_LIST,
                            new IdentityTransformer(), null)), null);
    /**
     * Holds one spare key so lookups need not allocate one each time. getAndSet(null) hands it to
     * only one thread at a time; others build their own.
     */
    public final AtomicReference reusableKey = new AtomicReference();
    public final LookupMap cache = new LookupMap();

    public LookupResult get(Class dataClass, Class resourceClass, Class transcodeClass) {
        ClassKey key = acquireKey(dataClass, resourceClass, transcodeClass);
        LookupResult result;
        synchronized (cache) {
            result = (LookupResult) cache.get(key);
        }
        // The key goes back to the pool only after the map read, because the next acquireKey
        // mutates it.
        reusableKey.set(key);
        return result;
    }

    public boolean isEmptyResult(LookupResult result) {
        return emptyResult.equals(result);
    }

    public void put(Class dataClass, Class resourceClass, Class transcodeClass, LookupResult result) {
        synchronized (cache) {
            // put always builds a new key, since the pooled one is mutated later. A null result is
            // stored as emptyResult, so a cached "nothing" differs from a miss, which returns
            // null.
            cache.put(new ClassKey(dataClass, resourceClass, transcodeClass),
                    result == null ? emptyResult : result);
        }
    }

    public final ClassKey acquireKey(Class dataClass, Class resourceClass, Class transcodeClass) {
        ClassKey key = (ClassKey) reusableKey.getAndSet(null);
        if (key == null) {
            key = new ClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
