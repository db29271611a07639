/*
 * Creates threads through the platform default factory, gives each one a numbered name, and wraps
 * its task so the thread first applies the configured priority and optional StrictMode policy.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy policy;
    /**
     * Shared by concurrent newThread calls; getAndIncrement gives each thread a distinct number
     * starting at 0.
     */
    public final AtomicLong threadCount = new AtomicLong();

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy policy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.policy = policy;
    }

    /**
     * Runs on the new thread itself, so the priority and policy change that thread and not the one
     * that created it.
     */
    public final void runPrioritized(Runnable r) {
        android.os.Process.setThreadPriority(priority);
        StrictMode.ThreadPolicy policy = this.policy;
        if (policy != null) {
            StrictMode.setThreadPolicy(policy);
        }
        r.run();
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = defaultFactory.newThread(() -> runPrioritized(r));
        // A prefix "Worker" yields "Worker Thread #0", then "#1"; Locale.ROOT keeps the number
        // format the same whatever the device locale.
        t.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCount.getAndIncrement()));
        return t;
    }
}
