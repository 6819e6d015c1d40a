/*
 * Runs submitted work on one process-wide pool of five threads, created on the first getInstance
 * call; once all five are busy, further tasks wait in the pool's queue.
 */
package cn.org.dalrifen.solterex.engine.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *
 * @description 线程管理类
 */
public class ThreadManager {

    private static ThreadManager instance;
    private ExecutorService executor;

    private ThreadManager() {
        executor = Executors.newFixedThreadPool(5);
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    /**
     * A Thread passed here is only run as a Runnable on a pool thread; its own start() is never
     * called.
     */
    public void execute(Thread thread) {
        executor.execute(thread);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
