/*
 * Provides one eagerly created runner, which getInstance and instance both return. execute and
 * asyncTask both hand the Runnable straight to ThreadManager, so the threads and ordering are
 * whatever that pool provides.
 */
package app.dialog2;

import cn.org.dalrifen.solterex.engine.manager.ThreadManager;

/**
 * Runs work off the main thread on the app's shared pool (ThreadManager).
 */
public final class AsyncTaskRunner {

    private static final AsyncTaskRunner INSTANCE = new AsyncTaskRunner();

    private AsyncTaskRunner() {
    }

    public static AsyncTaskRunner getInstance() {
        return INSTANCE;
    }

    public static AsyncTaskRunner instance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        ThreadManager.getInstance().execute(runnable);
    }

    public void asyncTask(Runnable runnable) {
        execute(runnable);
    }
}
