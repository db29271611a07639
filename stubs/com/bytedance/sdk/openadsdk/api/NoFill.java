// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: the network never
// has an ad, so every load is answered, on the main thread, with Pangle's no-fill error (20001) through the
// load listener of its kind.
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    public static final int CODE = 20001;
    public static final String MESSAGE = "no fill";

    private NoFill() {
    }

    public static void post(final PAGLoadListener<?> listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(CODE, MESSAGE));
    }
}
