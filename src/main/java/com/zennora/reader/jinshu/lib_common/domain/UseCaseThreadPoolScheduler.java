/*
 * Holds a Handler bound to the Looper of the thread that constructs the scheduler, and a fixed
 * pool of four threads with an unbounded queue.
 */
package com.zennora.reader.jinshu.lib_common.domain;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 持有线程池与 Handler 的用例调度器。
 */
public class UseCaseThreadPoolScheduler implements UseCaseScheduler {
    public final Handler mainHandler = new Handler();
    public final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
}
