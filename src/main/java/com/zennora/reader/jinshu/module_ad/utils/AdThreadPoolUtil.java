/*
 * Holds the module's shared executors as static instances created when the class loads; execute
 * hands work to the fixed pool.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * CORE_POOL_SIZE is half the CPU count, capped at 4 and at least 1: 8 cores give 4, 6 give 3, and
 * 1 core gives 0, which becomes 1. The other pool keeps CPU_COUNT core threads with a maximum of
 * twice that, and idle threads above the core stay for 1 second.
 */
public class AdThreadPoolUtil {

    /**
     * 获取CPU核心数量
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 核心线程池数量，计算规则：核心池数为CPU数的一半，最大设置4
     */
    public static final int CORE_POOL_SIZE = Math.max(1, CPU_COUNT / 2 < 4 ? CPU_COUNT / 2 : 4);

    /**
     * 固定大小的线程池
     */
    public static final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(CORE_POOL_SIZE);

    /**
     * 空余线程保留时间单位
     */
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    /**
     * 任务缓冲队列
     */
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    /**
     * 用APIs ThreadPoolExecutor创建一个线程池
     */
    public static final ExecutorService threadPool = new ThreadPoolExecutor(
            CPU_COUNT,
            CPU_COUNT * 2,
            1L,
            keepAliveUnit,
            workQueue,
            new ThreadPoolExecutor.DiscardOldestPolicy());

    public static void execute(Runnable runnable) {
        // A null runnable is ignored.
        if (runnable != null) {
            fixedThreadPool.execute(runnable);
        }
    }
}
