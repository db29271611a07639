// Part of the Mintegral stand-in (com.mbridge.msdk.out), which no registry here serves: the network never has an ad,
// so every load is answered, on the main thread, with Mintegral's no-fill message through the listener of its kind.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    public static final String MESSAGE = "no fill";

    private NoFill() {
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
