/*
 * run is one tick. It checks the run budget, takes an exclusive file lock, and reads the last run
 * time. Only if the interval has passed does it record the current time and then call hookRun
 * after the lock is released. mCount caps how many times hookRun runs in this process.
 */
package com.zennora.reader.jinshu.module_ad.base.task;

import com.zennora.reader.jinshu.module_ad.utils.AdFileUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * A repeating task that runs in one process at a time, at most once per interval. A file lock in
 * getDir() keeps other processes out; a time lock file holds the last run, and cleanTimeLock()
 * lets the next tick run again (after a failed run).
 */
public abstract class SingleProcessInvokeTask implements Runnable {
    private final String mName;
    private long mIntervalTime;
    /**
     * Runs left in this process; at 0 or below, run does nothing.
     */
    private int mCount = 1;

    public SingleProcessInvokeTask(String name, long intervalTime) {
        mName = name;
        mIntervalTime = intervalTime;
    }

    public abstract void hookRun();

    public abstract void singleRun();

    public abstract String getDir();

    public void setIntervalTime(long intervalTime) {
        mIntervalTime = intervalTime;
    }

    public void setCount(int count) {
        mCount = count;
    }

    @Override
    public void run() {
        if (mCount <= 0) {
            return;
        }
        File dir = new File(getDir());
        AdFileUtils.makeDirs(dir);
        File timeLock = new File(dir, mName + ".time");
        try (FileChannel channel = new RandomAccessFile(new File(dir, mName + ".lock"), "rw").getChannel();
             FileLock lock = channel.tryLock()) {
            if (lock == null) {
                return;
            }
            long now = System.currentTimeMillis();
            // A missing file counts as never run. A file whose content is not a number throws into
            // the catch, and the tick is skipped.
            long last = timeLock.exists() ? Long.parseLong(AdFileUtils.readFileToString(timeLock).trim()) : 0;
            // A stored time later than now does not block a run. For example, with last 1000, now
            // 2000 and an interval of 3600000 the tick returns; once now reaches 3601000 it runs.
            if (last <= now && now - last < mIntervalTime) {
                return;
            }
            // Written while the lock is still held, so another process cannot start the same run
            // in between.
            AdFileUtils.writeFile(timeLock, String.valueOf(now));
        } catch (Exception e) {
            AdLogUtils.logDebug(mName + " 任务锁失败: " + e.getMessage());
            return;
        }
        // The run is counted before hookRun, so a hookRun that throws still uses up one run.
        mCount--;
        hookRun();
    }

    public void cleanTimeLock() {
        // Deleting the time file makes the next tick treat the task as never run.
        AdFileUtils.delete(new File(getDir(), mName + ".time"));
    }
}
