package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A thread-safe cache of entries keyed by three classes.
 */
public class ClassTripleCache {

    /**
     * Guarded by synchronizing on the map itself, in both lookup and put.
     */
    public final ArrayMap<ClassTriple, ResolvedEntry> entries = new ArrayMap<>();
    // Key object kept between lookups so that a lookup need not allocate a new one.
    public final AtomicReference<ClassTriple> reusableKey = new AtomicReference<>();
    /**
     * Stored in place of a null entry, so a key cached as having nothing differs from a key never
     * cached. Lookup returns null for a key that was never cached.
     */
    public static final ResolvedEntry emptyResult = new ResolvedEntry(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new ResolvedBinding(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new DefaultFactory(), null)),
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
    public ResolvedEntry lookup(final Class<?> implementationClass,
                                final Class<?> parameterClass,
                                final Class<?> argumentClass) {
        ResolvedEntry result = null;
        final ClassTriple key = getKey(implementationClass, parameterClass, argumentClass);
        synchronized (entries) {
            result = entries.get(key);
        }
        // The key goes back for reuse only after the map read is done. A concurrent lookup finds
        // null in the meantime and builds its own key.
        reusableKey.set(key);
        return result;
    }

    public final ClassTriple getKey(final Class<?> class1, final Class<?> class2, final Class<?> class3) {
        // getAndSet(null) takes the key out, so two threads never mutate the same instance.
        ClassTriple key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new ClassTriple();
        }
        key.set(class1, class2, class3);
        return key;
    }

    // True when the given entry is the stored placeholder for a missing entry.
    public boolean isEmpty(ResolvedEntry result) {
        return emptyResult.equals(result);
    }

    /**
     * Puts the provided {@link ResolvedEntry} into the cache, overwriting any existing entry.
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
            final ResolvedEntry entry) {
        synchronized (entries) {
            // A fresh key is stored because the reused one is mutated by later lookups and would
            // change while inside the map.
            final ClassTriple key = new ClassTriple(implementationClass, parameterClass, argumentClass);
            entries.put(key, entry == null ? emptyResult : entry);
        }
    }
}
