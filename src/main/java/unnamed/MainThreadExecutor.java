/*
 * A singleton Executor that posts each Runnable to the main looper's handler, so tasks run later
 * on the main thread in posting order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Low-overhead main-thread Executor.
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable r) {
        mainHandler.post(r);
    }
}
