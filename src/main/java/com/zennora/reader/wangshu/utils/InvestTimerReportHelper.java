/*
 * Counts seconds with a one-second RxJava interval and reports stay duration in 60-second chunks
 * through InvestCallBackRepository, logging a custom stat event with each report. startTimer
 * begins counting, endTimer stops it and reports the remainder, and releaseTimer stops it and
 * drops the count. A stored stop flag blocks counting in startTimer and the remainder report in
 * endTimer. The shared instance holds the counter and both disposables.
 */
package com.zennora.reader.wangshu.utils;

import com.zennora.reader.jinshu.lib_common.data.repository.InvestCallBackRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 激活时长上报管理类
 */
public class InvestTimerReportHelper {

    /**
     * Created eagerly; getInstance always returns this one object.
     */
    public static final InvestTimerReportHelper instance = new InvestTimerReportHelper();

    public Disposable intervalDisposable;
    public Disposable reportDisposable;
    /**
     * Seconds not yet reported. Each tick leaves it between 0 and 59, endTimer and releaseTimer
     * reset it, and startTimer keeps any leftover value.
     */
    public int seconds;

    public static InvestTimerReportHelper getInstance() {
        return instance;
    }

    /**
     * Stops counting, cancels the latest report request, and drops the counted seconds without
     * reporting them, unlike endTimer.
     */
    public void releaseTimer() {
        LogUtils.d("激活时长上报", "releaseTimer");
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
        if (reportDisposable != null) {
            reportDisposable.dispose();
            reportDisposable = null;
        }
        seconds = 0;
    }

    public void startTimer() {
        LogUtils.d("激活时长上报", "startTimer");
        // The old interval is disposed first, so a second startTimer call does not make two
        // intervals count at once.
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }

        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_stop_invest_callback", false)) {
            LogUtils.d("激活时长上报", "接收不了到停止上报，上报结束");
            return;
        }
        // Ticks are produced on the io scheduler but handled on the main thread, where seconds is
        // updated.
        intervalDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        seconds++;
                        // Example: at the 60th tick seconds becomes 0 and 60 is reported; the 61st
                        // tick starts the next chunk at 1.
                        if (seconds >= 60) {
                            seconds -= 60;
                            LogUtils.d("激活时长上报", "上报时间60");
                            reportStayStat();
                            reportDisposable = InvestCallBackRepository.getInstance().reportStayDuration("stay", 60);
                        }
                    }
                });
    }

    public void endTimer() {
        LogUtils.d("激活时长上报", "endTimer");
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
        // When the stop flag is set, seconds is kept rather than reset, so a later endTimer
        // without the flag would report it.
        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_stop_invest_callback", false)) {
            LogUtils.d("激活时长上报", "接收不了到停止上报，上报结束");
            return;
        }
        // Reports the remainder under 60 seconds, e.g. 95 seconds of use gives one 60 report
        // during the run and 35 here. seconds then goes back to 0, so the same seconds are not
        // reported again.
        if (seconds > 0) {
            LogUtils.d("激活时长上报", "上报时间" + seconds);
            reportStayStat();
            reportDisposable = InvestCallBackRepository.getInstance().reportStayDuration("stay", seconds);
            seconds = 0;
        }
    }

    /**
     * Records the same custom event for every report, with no page, time span or params.
     */
    public final void reportStayStat() {
        NewStat.getInstance().recordCustomEvent(null,
                null,
                null,
                "wkr27010862",
                System.currentTimeMillis(), null);
    }
}
