/*
 * Caches Glide LoadPath results by a (data, resource, transcode) class triple, reusing a single
 * lookup key the same way ListCache does. A null result is stored as the shared emptyResult
 * sentinel, so a get returning null means never looked up. A get returning the sentinel means
 * looked up and found no path, which isEmptyResult detects.
 */
package registry;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class LookupCache {
    /**
     * Sentinel stored in place of null results: a LoadPath over Object with one decode path that
     * has no decoders.
     */
    public static final LoadPath emptyResult =
            new LoadPath(Object.class, Object.class, Object.class,
                    Collections.singletonList(new DecodePath(Object.class,
                            Object.class, Object.class, Collections.EMPTY_LIST,
                            new UnitTranscoder(), null)), null);
    public final AtomicReference reusableKey = new AtomicReference();
    public final ArrayMap cache = new ArrayMap();

    public LoadPath get(Class dataClass, Class resourceClass, Class transcodeClass) {
        MultiClassKey key = acquireKey(dataClass, resourceClass, transcodeClass);
        LoadPath result;
        synchronized (cache) {
            result = (LoadPath) cache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    /**
     * Callers use this to tell the cached "no path" answer apart from a real LoadPath.
     */
    public boolean isEmptyResult(LoadPath result) {
        return emptyResult.equals(result);
    }

    public void put(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath result) {
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    result == null ? emptyResult : result);
        }
    }

    /**
     * Takes the shared key, or makes one if another caller holds it, then fills in the triple; get
     * returns it to reusableKey afterwards.
     */
    public final MultiClassKey acquireKey(Class dataClass, Class resourceClass, Class transcodeClass) {
        MultiClassKey key = (MultiClassKey) reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
