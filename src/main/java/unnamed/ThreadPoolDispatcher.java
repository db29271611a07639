/*
 * Dispatches coroutine blocks onto a TaskScheduler built from the core size, maximum size,
 * keep-alive time and thread name given to the constructor. Both dispatch paths and submitTask
 * forward to that scheduler, which getExecutor also exposes as the Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine dispatcher backed by its own task scheduler.
 */
public abstract class ThreadPoolDispatcher extends ExecutorDispatcherBase {

    public final int corePoolSize;

    public final int maxPoolSize;

    public final long keepAliveMillis;

    public final String threadName;

    /**
     * pool is not final, so assigning a new scheduler redirects every later dispatch,
     * dispatchYield, submitTask and getExecutor call.
     */
    public TaskScheduler pool;

    public ThreadPoolDispatcher(
        int corePoolSize,
        int maxPoolSize,
        long keepAliveMillis,
        String threadName
    ) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveMillis = keepAliveMillis;
        this.threadName = threadName;

        // createPool reads the four fields, so it must run after they are assigned; because it is
        // final, a subclass cannot override it and read its own still-unset fields during this
        // call.
        this.pool = createPool();
    }

    
    @Override
    public void dispatch(
        CoroutineContext context,
        Runnable block
    ) {
        TaskScheduler.dispatchWithDefaults(
            this.pool,
            block,
            false,
            false,
            6,
            null
        );
    }

    
    @Override
    public void dispatchYield(
        CoroutineContext context,
        Runnable block
    ) {
        TaskScheduler.dispatchWithDefaults(
            this.pool,
            block,
            false,
            true,
            2,
            null
        );
    }

    
    @Override
    public Executor getExecutor() {
        return pool;
    }

    public final TaskScheduler createPool() {
        return new TaskScheduler(
            corePoolSize,
            maxPoolSize,
            keepAliveMillis,
            threadName
        );
    }

    public final void submitTask(
        Runnable task,
        boolean front,
        boolean priority
    ) {
        pool.dispatch(
            task,
            front,
            priority
        );
    }


}
