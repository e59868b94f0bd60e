/*
 * Relays playback events from the audio service to three lazily created listener lists: audio,
 * progress and sleep timer. It also runs two timers. A java.util.Timer polls AudioApi every 500 ms
 * and reports progress on the main thread. An Android CountDownTimer, built from the current
 * CountDownModel, counts down and ends looping when it finishes. Each dispatch loop null-checks
 * its list and walks it from the last index down, so a listener that removes itself mid-callback
 * does not make the next one be skipped. startProgressTimer and setCountDownModel each cancel
 * their previous timer before starting a new one.
 */
package com.zennora.reader.jinshu.module_reader.audioreader;

import android.content.ComponentName;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;
import com.zennora.reader.jinshu.module_reader.audioreader.service.OnServiceCallback;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Audio事件监听业务，朗读事件管理
 * <p>
 */
public class OnServiceCallbackImpl implements OnServiceCallback {

    /**
     * Stays null until the first addAudioListener call, which is why every dispatch method checks
     * for null before looping.
     */
    public List<OnReaderAudioInterface> audioListeners;
    public List<OnReaderProgressInterface> progressListeners;
    public List<OnReaderTimerInterface> timerListeners;
    /**
     * Current sleep-timer setting; setCountDownModel is the path that notifies timer listeners and
     * restarts the countdown when it changes.
     */
    public CountDownModel countDownModel;
    /**
     * Created by startProgressTimer and cancelled and nulled by cancelTimers, so a non-null value
     * means progress polling is active.
     */
    public Timer progressTimer;
    public ProgressTimerTask progressTimerTask;
    /**
     * cancelCountDown stops this timer but keeps the reference, so it may point at a finished or
     * cancelled timer.
     */
    public CountDownTimer countDownTimer;

    public OnServiceCallbackImpl() {
    }


    @Override
    public boolean onStatusChanged(int newStatus) {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onStatusChanged(newStatus);
            }
        }
        return true;
    }

    /**
     * 回调监听，播放进度更新
     */
    public class ProgressTimerTask extends TimerTask {
        /**
         * Track captured when startProgressTimer builds the task, passed on unchanged to
         * notifyProgressListeners on each tick.
         */
        public final AudioInfo audioInfo;

        @Override
        public void run() {
            // run executes on the Timer's background thread, so the AudioApi reads and the
            // listener calls are posted to the main thread.
            ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    // 7: 缓冲中
                    if (AudioApi.isPaused() || AudioApi.isPlaying() || AudioApi.getPlayState() == 7) {

                        // Position is clamped to the duration so the percentage below never goes
                        // above 100.
                        long currentPosition = AudioApi.getCurrentPosition();
                        long duration = AudioApi.getDuration();
                        if (currentPosition > duration)
                            currentPosition = duration;

                        // Multiplying by 100L first keeps the integer division from truncating to
                        // 0; e.g. 30000 of 120000 gives 3000000 / 120000 = 25. A zero duration
                        // divides by 1 instead, and the clamp has already made the position 0, so
                        // the result is 0.
                        int percentage = (int) (100L * currentPosition / (duration == 0L ? 1L : duration));

                        notifyProgressListeners(percentage, currentPosition, duration, audioInfo);
                    }
                }
            });

        }

        private ProgressTimerTask(AudioInfo audioInfo) {
            this.audioInfo = audioInfo;
        }
    }

    /**
     * 回调监听，添加回调监听接口
     */
    public void addProgressListener(OnReaderProgressInterface listener) {
        // The list is created on first use; the remove methods return early while it is empty.
        if (progressListeners == null) {
            progressListeners = new ArrayList<>();
        }

        // contains uses equals, so adding an equal listener a second time does nothing.
        if (!CollectionUtils.isEmpty(progressListeners) && progressListeners.contains(listener))
            return;

        progressListeners.add(listener);
    }

    /**
     * 回调监听，移除回调监听接口
     */
    public void removeProgressListener(OnReaderProgressInterface listener) {
        if (CollectionUtils.isEmpty(progressListeners))
            return;

        progressListeners.remove(listener);
    }

    /**
     * 定时器，回调接口
     */
    public void addTimerListener(OnReaderTimerInterface listener) {
        if (timerListeners == null) {
            timerListeners = new ArrayList<>();
        }

        if (!CollectionUtils.isEmpty(timerListeners) && timerListeners.contains(listener))
            return;

        timerListeners.add(listener);
    }

    /**
     * 定时器，移除回调接口
     */
    public void removeTimerListener(OnReaderTimerInterface listener) {
        if (CollectionUtils.isEmpty(timerListeners))
            return;

        timerListeners.remove(listener);
    }

    /**
     * Audio，添加回调接口
     */
    public void addAudioListener(OnReaderAudioInterface listener) {
        if (audioListeners == null) {
            audioListeners = new ArrayList<>();
        }

        if (!CollectionUtils.isEmpty(audioListeners) && audioListeners.contains(listener))
            return;

        audioListeners.add(listener);
    }

    /**
     * Audio，移除回调监听
     */
    public void removeAudioListener(OnReaderAudioInterface listener) {
        if (CollectionUtils.isEmpty(audioListeners))
            return;

        audioListeners.remove(listener);
    }

    @Override
    public void onPlayStart() {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onPlayStart();
            }
        }
    }

    @Override
    public void onPlayComplete() {
        // Runs on the main thread, like the progress ticks, so listeners get completion on the
        // same thread as progress.
        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                //播放进度
                if (progressListeners != null) {
                    for (int i = progressListeners.size() - 1; i >= 0; i--) {
                        // Completion is reported as 100 percent, with both position and duration
                        // set to the reported duration.
                        long duration = AudioApi.getDuration();
                        progressListeners.get(i).onProgress(100, duration, duration);
                    }
                }
                if(audioListeners != null){
                    for (int i = audioListeners.size() - 1; i >= 0; i--) {
                        audioListeners.get(i).onPlayComplete();
                    }
                }

                if (countDownModel != null) {
                    // A model with status 1 is cleared when playback completes; going through
                    // setCountDownModel(null) notifies timer listeners and cancels the countdown.
                    if (countDownModel.getStatus() == 1) {
                        setCountDownModel(null);
                    }
                }
            }
        });

    }

    @Override
    public void onPlayResume() {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onPlayResume();
            }
        }
    }

    @Override
    public void onPlayStop() {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onPlayStop();
            }
        }
    }

    @Override
    public void onPlayPrepared() {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onPrepared();
            }
        }
    }

    @Override
    public void onAudioChanged(AudioInfo oldInfo, AudioInfo currentAudioInfo) {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                // Only the new track is forwarded; oldInfo is dropped.
                audioListeners.get(i).onAudioChanged(currentAudioInfo);
            }
        }
    }

    @Override
    public void onPlayBuffered() {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                // Reports a buffering percentage of 100 through the same callback that
                // onBufferingUpdate uses.
                audioListeners.get(i).onBufferingUpdate(100);
            }
        }
    }

    @Override
    public void onPlayEnd() {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                // The end of playback reaches listeners as onPlayStop, the same callback
                // onPlayStop sends.
                audioListeners.get(i).onPlayStop();
            }
        }
    }

    @Override
    public void cancelTimers() {
        if (progressTimer != null) {
            // Timer.cancel discards any scheduled tasks and ends the timer thread; a cancelled
            // Timer cannot be reused, so the field is nulled.
            progressTimer.cancel();
            progressTimer = null;
        }

        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;

            AudioApi.getAudioInfo();
        }


    }

    @Override
    public void startProgressTimer() {
        // Cancelling first keeps a single polling timer alive even when this is called repeatedly.
        cancelTimers();
        AudioApi.getAudioInfo();
        progressTimer = new Timer();
        progressTimerTask = new ProgressTimerTask(AudioApi.getAudioInfo());
        // Zero initial delay gives an immediate first reading, then one every 500 ms.
        progressTimer.schedule(progressTimerTask, 0, 500);

    }

    @Override
    public void onAudioLoaded(AudioInfo audio) {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onAudioPrepared(audio);
            }
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onBufferingUpdate(percent);
            }
        }
    }

    @Override
    public void onError(int errorType, int errorCode) {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onError(errorType, errorCode);
            }
        }
    }

    @Override
    public void onInfo(int type, int code) {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onInfo(type, code);
            }
        }
    }

    @Override
    public void onPause() {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onPause();
            }
        }
    }

    /**
     * Not an override; it forwards the service binding to audio listeners.
     */
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onServiceConnected(name, service);
            }
        }
    }


    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Written only in onTick and never reset, so after a cancel or finish it still holds the last
     * tick's value.
     */
    public long remainingTime;//剩余时间

    /**
     * 获取剩余时间
     */
    public long getRemainingTime() {
        return remainingTime;
    }

    @Override
    public void onAudioSwitched(AudioInfo audioInfo) {
        // The progress timer stops and listeners get onAudioChanged with the new track, then
        // onPlayPause.
        resetPlayback(audioInfo);
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onPlayPause();
            }
        }
    }

    public final void resetPlayback(AudioInfo audioInfo) {
        cancelTimers();
        if (audioListeners != null) {
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                audioListeners.get(i).onAudioChanged(audioInfo);
            }
        }
    }

    /**
     * The audioInfo argument does not reach the listeners; they receive only the percentage,
     * position and duration.
     */
    public final void notifyProgressListeners(final int percentage, final long current, final long duration, AudioInfo audioInfo) {
        if (progressListeners != null) {
            for (int i = progressListeners.size() - 1; i >= 0; i--) {
                progressListeners.get(i).onProgress(percentage, current, duration);
            }
        }

        // The 500 passed here matches the progress timer's period.
        AudioApi.notifyInnerProgress(500);
    }

    @Override
    public CountDownModel getCountDownModel() {
        return countDownModel;
    }

    /**
     * Listeners hear of a change only when the reference differs (identity, not equals). The
     * countdown is still cancelled and restarted on every call, so passing the same model restarts
     * it from getMillisInFuture.
     */
    public void setCountDownModel(CountDownModel countDownModel) {
        //值变化时回调外面
        if (this.countDownModel != countDownModel) {
            if (timerListeners != null) {
                for (int i = timerListeners.size() - 1; i >= 0; i--) {
                    OnReaderTimerInterface listener = timerListeners.get(i);
                    if (listener != null) {
                        listener.onCountDownChanged(countDownModel);
                    }
                }
            }
        }
        this.countDownModel = countDownModel;

        cancelCountDown();
        if (this.countDownModel != null) {
            if(this.countDownModel.isEnableCountdownTimer()){
                // Ticks once per second. Inside this timer, countDownModel is the method
                // parameter, not the field, so each tick refers to the model this timer was built
                // for.
                countDownTimer = new CountDownTimer(countDownModel.getMillisInFuture(), 1000) {
                    @Override
                    public void onFinish() {
                        // Looping is turned off first. Then clearing the model sends
                        // onCountDownChanged(null) to listeners, before their onFinish below.
                        AudioApi.setLooping(false);
                        setCountDownModel(null);

                        if (timerListeners != null) {
                            for (int i = timerListeners.size() - 1; i >= 0; i--) {
                                OnReaderTimerInterface listener = timerListeners.get(i);
                                if (listener != null) {
                                    listener.onFinish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Kept so getRemainingTime can return the latest countdown value without a
                        // listener.
                        remainingTime = millisUntilFinished;
                        if (timerListeners != null) {
                            for (int i = timerListeners.size() - 1; i >= 0; i--) {
                                OnReaderTimerInterface listener = timerListeners.get(i);
                                if (listener != null) {
                                    listener.onTick(countDownModel, millisUntilFinished);
                                }
                            }
                        }
                    }
                };

                // Only started when the model enables the countdown timer; otherwise the model is
                // stored with no countdown running.
                countDownTimer.start();
            }
        }
    }

}
