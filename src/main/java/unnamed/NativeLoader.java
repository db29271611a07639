/*
 * Loads a native library at most once per process: a lazily created AtomicBoolean is flipped by
 * compareAndSet, so only the first caller reaches System.loadLibrary.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NativeLoader {

    public static final NativeLoader INSTANCE = new NativeLoader();
    public static final Lazy loadedFlag = LazyKt.lazy(NativeLoader::createLoadFlag);

    public static final AtomicBoolean createLoadFlag() {
        return new AtomicBoolean(false);
    }

    public final void loadNativeLibrary() {
        AtomicBoolean flag = (AtomicBoolean) loadedFlag.getValue();
        // If loading throws, the flag stays set and later calls do not retry.
        if (flag.compareAndSet(false, true)) {
            System.loadLibrary(AltStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
