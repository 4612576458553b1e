/*
 * Lazily creates one shared pool of three worker threads; tasks beyond three wait in its queue.
 */
package com.zenvidex.diction.apadlogin.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理
 */
public class ThreadManager {
    private static ExecutorService mNormalPool;

    /**
     * 普通任务线程池
     */
    public static synchronized ExecutorService getNormalPool() {
        // The method is synchronized, so two first callers cannot each create a pool.
        if (mNormalPool == null) {
            mNormalPool = Executors.newFixedThreadPool(3);
        }
        return mNormalPool;
    }
}
