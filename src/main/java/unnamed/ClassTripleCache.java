package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A thread-safe cache of entries keyed by three classes.
 */
public class ClassTripleCache {

    /**
     * Guarded by synchronizing on the map itself, in both lookup and put.
     */
    public final ArrayMap<MultiClassKey, LoadPath> entries = new ArrayMap<>();
    // Key object kept between lookups so that a lookup need not allocate a new one.
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    /**
     * Stored in place of a null entry, so a key cached as having nothing differs from a key never
     * cached. Lookup returns null for a key that was never cached.
     */
    public static final LoadPath emptyResult = new LoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder(), null)),
            null);

    /**
     * Looks up the entry with with given classes in the cache.
     * Will return {@code null} if there's no such entry in the cache.
     *
     * @param implementationClass Implementation class.
     * @param parameterClass      Parameter class.
     * @param argumentClass       Argument class.
     * @return Entry associated with given classes or {@code null}.
     */
    public LoadPath lookup(final Class<?> implementationClass,
                                final Class<?> parameterClass,
                                final Class<?> argumentClass) {
        LoadPath result = null;
        final MultiClassKey key = getKey(implementationClass, parameterClass, argumentClass);
        synchronized (entries) {
            result = entries.get(key);
        }
        // The key goes back for reuse only after the map read is done. A concurrent lookup finds
        // null in the meantime and builds its own key.
        reusableKey.set(key);
        return result;
    }

    public final MultiClassKey getKey(final Class<?> class1, final Class<?> class2, final Class<?> class3) {
        // getAndSet(null) takes the key out, so two threads never mutate the same instance.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(class1, class2, class3);
        return key;
    }

    // True when the given entry is the stored placeholder for a missing entry.
    public boolean isEmpty(LoadPath result) {
        return emptyResult.equals(result);
    }

    /**
     * Puts the provided {@link LoadPath} into the cache, overwriting any existing entry.
     * Passing {@code null} as the entry will result in an empty entry being stored.
     *
     * @param implementationClass Implementation class.
     * @param parameterClass      Parameter class.
     * @param argumentClass       Argument class.
     * @param entry               Entry associated to key tuple or {@code null}.
     */
    public void put(
            final Class<?> implementationClass,
            final Class<?> parameterClass,
            final Class<?> argumentClass,
            final LoadPath entry) {
        synchronized (entries) {
            // A fresh key is stored because the reused one is mutated by later lookups and would
            // change while inside the map.
            final MultiClassKey key = new MultiClassKey(implementationClass, parameterClass, argumentClass);
            entries.put(key, entry == null ? emptyResult : entry);
        }
    }
}
