/*
 * Runs listen-to-book playback as an Android service. Commands arrive as intents through
 * onStartCommand or the registered receiver, and handleCommandIntent routes them to next,
 * previous, toggle or shutdown. Playback requests go through playAudioInfo, which asks
 * AudioPresenter for chapter audio and hands a PlayDataSource to MediaManager through
 * startPlayback and playSource. MediaManager reports back through the OnMediaPlaybackCallback
 * methods, which become numeric codes passed to dispatchStatus; the matching onStatus handler
 * stores the code, refreshes the foreground notification and fans the event out to serviceCallback
 * and innerCallbacks. The playlist, playIndex, currentAudioInfo and pendingAudioInfo are shared
 * state that every navigation path reads and rewrites, and onCreate must run initComponents before
 * any playback call.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.service;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.event.AppWholeMessage;
import com.zennora.reader.jinshu.lib_common.proxy.AppWholeManage;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.audioreader.media.MediaManager;
import com.zennora.reader.jinshu.module_reader.audioreader.media.OnMediaPlaybackCallback;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayData;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayDataSource;
import com.zennora.reader.jinshu.module_reader.audioreader.notification.AudioNotification;
import com.zennora.reader.jinshu.module_reader.audioreader.presenter.AudioPresenter;
import com.zennora.reader.jinshu.module_reader.audioreader.presenter.AudioProgressPresenter;
import com.zennora.reader.jinshu.module_reader.audioreader.receiver.AudioCustomReceiver;
import com.zennora.reader.jinshu.module_reader.audioreader.utils.AudioReaderSetting;
import com.zennora.reader.jinshu.module_reader.audioreader.utils.GlobalMediaPlayer;
import com.zennora.reader.jinshu.module_reader.audioreader.utils.ServiceUtils;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ResourceLoadSuccessCallback;
import com.zennora.reader.jinshu.module_tts.core.TtsSpeechEngine;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

/**
 * 听书音频播放服务
 */
public class AudioService extends Service implements OnMediaPlaybackCallback, IAudioReaderInterface {
    private static final String TAG = "AudioService";
    /**
     * Receives broadcasts matching the filter built in initComponents; the super call runs the
     * base receiver's handling before the action is routed.
     */
    public AudioCustomReceiver commandReceiver = new AudioCustomReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            // fromReceiver is true on this path, while onStartCommand passes false.
            handleCommandIntent(true, intent);
        }
    };
    /**
     * 状态相关
     */
    public int status = -1;
    /**
     * Single external listener set through setServiceCallback; every call to it is null-checked,
     * so the service also runs with no listener attached.
     */
    public OnServiceCallback serviceCallback;
    /**
     * Chapters of the book being played. play and setPlayList replace it, playAudioInfo clears it
     * when moving to a different book, and playIndex indexes into it.
     */
    public List<AudioInfo> playList = new ArrayList<>();
    /**
     * Position of the current chapter in playList; start changes it only from the success
     * callback, and locatePlayIndex keeps the old value when no entry matches.
     */
    public int playIndex;
    /**
     * Chapter that startPlayback last committed; it stays null until a first response arrives,
     * which is why the notification, toggle and voice paths check it.
     */
    public AudioInfo currentAudioInfo;
    /**
     * Chapter most recently requested, set before its response arrives; togglePlayPause falls back
     * to it when there is neither a current chapter nor a valid playlist index.
     */
    public AudioInfo pendingAudioInfo;
    /**
     * Written by setAutoPlay, by the toggle when it pauses, and by handleAutoCompletion when a
     * countdown is active.
     */
    public boolean autoPlay = true;
    public int counter = 0;
    public AudioNotification notification;
    /**
     * Created once in initComponents and passed to both requestAudioFocus and abandonAudioFocus,
     * so the same instance must be kept for an abandon call to match the earlier request.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Called from onCreate after the presenter and inner callbacks exist. The focus listener must
     * exist before requestAudioFocus hands it to AudioManager, and mediaManager receives this
     * service as its playback callback, so onPrepared, onError, onCompletion and the others arrive
     * here.
     */
    public final void initComponents() {
        //监听audio焦点变化
        audioFocusListener = new ReaderOnAudioFocusChangeListener();
        //通知
        notification = new AudioNotification(this);

        //音频播放管理
        mediaManager = new MediaManager();
        mediaManager.setPlaybackCallback(this);

        //申请音频焦点
        requestAudioFocus();


        // handleCommandIntent acts only on NEXT, PLAY_STATE_CHANED, PREVIOUS and SHUTDOWN; the
        // media button, wired headset and Bluetooth headset actions match none of its branches.
        IntentFilter commandFilter = new IntentFilter();
        commandFilter.addAction("reader.android.intent.action.NEXT");
        // Senders of the play/pause command must use this exact string, because
        // handleCommandIntent compares against the same literal.
        commandFilter.addAction("reader.android.intent.action.PLAY_STATE_CHANED");
        // This action has an empty suffix and matches no branch in handleCommandIntent.
        commandFilter.addAction("reader.android.intent.action.");
        commandFilter.addAction("reader.android.intent.action.PREVIOUS");
        commandFilter.addAction("reader.android.intent.action.SHUTDOWN");
        commandFilter.addAction(Intent.ACTION_MEDIA_BUTTON);//监听线控
        commandFilter.addAction(Intent.ACTION_HEADSET_PLUG);//监听有线耳机的插拔
        commandFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);


        //注册广播接受器
        ContextCompat.registerReceiver(this, commandReceiver, commandFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Fetches chapter audio and playlists for playAudioInfo and supplies the value read by
     * getPresenterProgress; built in onCreate and released in onDestroy.
     */
    public AudioPresenter audioPresenter;

    /**
     * The field is written only through setStatus by the onStatus handlers, and it starts at -1
     * before any dispatch.
     */
    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Holds both the system player and the TTS player; playSource chooses one per chapter
     * depending on whether the source has a URL.
     */
    public MediaManager mediaManager;
    /**
     * Internal listeners, with an AudioProgressPresenter added in onCreate. Every fan-out loop
     * walks the list from the last index down and skips null entries.
     */
    public List<OnServiceInnerCallback> innerCallbacks;


    @Override
    public void notifyServiceLoading() {
        // Only restarts the external progress timer; the status is left unchanged.
        if (serviceCallback != null)
            serviceCallback.startProgressTimer();
    }

    @Override
    public void notifyServiceStop() {
        // Reports the current status as it stands and does not stop playback itself.
        if (serviceCallback != null)
            serviceCallback.onStatusChanged(status);

    }

    /**
     * playNow is true, so on success locatePlayIndex realigns playIndex with the requested
     * chapter; no caller callback is passed.
     */
    @Override
    public void playWithInfo(AudioInfo audioInfo) {
        //这里请求数据
        playAudioInfo(audioInfo, true, null);

    }

    @Override
    public void next() {
        playNext();
    }

    @Override
    public void previous() {
        playPrevious();
    }

    @Override
    public void pause() {
        // Only code 3 triggers the toggle, so calling pause while loading, preparing or already
        // paused does nothing. The toggle also leaves autoPlay set to true.
        if (isPlaying()) {
            togglePlayPause();
        }
    }

    @Override
    public void onPlayToggle() {
        togglePlayPause();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        // When paused, nothing changes, including the autoPlay field. While playing, the toggle
        // pauses and records the flag; in any other state the player is released and the status
        // returns to 0. The field is then set in both of those cases: for example,
        // setAutoPlay(false) while loading (code 8) releases the player and leaves autoPlay false.
        if (isPaused()) {
            //已经暂停了就不用触发切换到暂停了
            return;
        }
        if (isPlaying()) {
            togglePlaybackFromNotification(autoPlay);
        } else {
            //释放资源 恢复服务到空闲状态
            resetToIdle();
        }
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    @Override
    public AudioInfo getCurrentAudioInfo() {
        return currentAudioInfo;
    }

    @Override
    public boolean onListenDuration(int duration) {
        // Accepts every duration; no limit is checked here.
        return true;
    }

    public boolean isPlaying() {
        return getStatus() == 3;
    }

    public boolean isPaused() {
        return getStatus() == 5;
    }

    public final boolean isPlayerReady() {
        // Always true, which makes oldReady true in startPlayback.
        return true;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "onBind()");
        // Each bind returns a new AudioServiceStub wrapping this service.
        return new AudioServiceStub(this);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.d(TAG, "onUnbind()");
        // Returning false means onRebind is not called when clients bind again later.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The list and presenter are built before initComponents, so any callback fired while
        // components start up finds them non-null.
        innerCallbacks = new ArrayList<>();
        audioPresenter = new AudioPresenter(this);
        innerCallbacks.add(new AudioProgressPresenter(this));
        LogUtils.d(TAG, "onCreate()");
        initComponents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy()");


        // The external callback hears the final status first. Inner callbacks are then torn down
        // in reverse order, the receiver is unregistered both through its own helper and from the
        // context, and the player and focus are released; onPlayStop is reported only after all of
        // that.
        if (serviceCallback != null) {
            serviceCallback.onStatusChanged(status);
        }
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onDestroy();
            }
        }
        commandReceiver.unregister();
        unregisterReceiver(commandReceiver);
        releaseMediaManager();
        abandonAudioFocus();
        if (serviceCallback != null) {
            serviceCallback.onPlayStop();
        }

        audioPresenter.release();
        releaseMediaPlayers();
    }

    /**
     * 清理资源
     */
    public void releaseMediaPlayers() {
        // A null map means there is nothing to release; because a pass clears and nulls the map, a
        // second call returns here.
        if (mediaPlayers == null) {
            return;
        }
        // Each player goes through releasePlayer, which ignores null values.
        for (String key : mediaPlayers.keySet()) {
            MediaPlayer mediaPlayer = mediaPlayers.get(key);
            releasePlayer(mediaPlayer);
        }
        mediaPlayers.clear();
        mediaPlayers = null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Rebuilds the notification for the new night mode. With no current chapter or no
        // notification object, nothing happens.
        if (newConfig != null) {
            if (currentAudioInfo == null)
                return;
            if (notification == null) {
                return;
            }
            // uiMode is masked with UI_MODE_NIGHT_MASK, so only the night bits decide: a value
            // whose night bits equal UI_MODE_NIGHT_YES gives true, and any other setting gives
            // false.
            boolean isNight = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            Log.e("听书通知栏", "收到事件，当前的深色模式是：" + isNight);

            // When the notification's resources finish loading, the callback rebuilds it through
            // updateNotification.
            Notification foregroundNotification = this.notification.buildNotification(currentAudioInfo, this, isNight, new ResourceLoadSuccessCallback() {
                @Override
                public void onLoadSuccess() {
                    updateNotification();
                }
            });
            // Posting again with the same id replaces the existing foreground notification instead
            // of adding a second one.
            startForeground(AudioNotification.getNotificationId(), foregroundNotification);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        // Player info codes are logged and forwarded unchanged to the external callback.
        LogUtils.d(TAG, "onInfo() >> [" + what + ", " + extra + "]");
        if (serviceCallback != null) {
            serviceCallback.onInfo(what, extra);
        }
    }

    @Override
    public void onError(int what, int extra) {
        LogUtils.d(TAG, "onError() >> [" + what + ", " + extra + "]");
        // Error path: pause, dispatch 7, show the network toast, forward to the external callback,
        // then resetToIdle dispatches 0 and releases the player. Listeners therefore see the error
        // code followed by idle. playAudioInfo also calls this with 901, 901 when a request fails
        // and no local fallback is possible.
        mediaManager.pause();
        dispatchStatus(7);
        ToastUtils.show(ReaderApplication.getInstance().getString(R.string.reader_network_exception_tips));
        if (serviceCallback != null) {
            serviceCallback.onError(what, extra);
        }
        resetToIdle();
        updateNotification();
    }

    @Override
    public void onPrepared() {
        // 9 is dispatched before 3, so the prepared handler, which seeks to the saved offset, is
        // queued ahead of the playing handler.
        dispatchStatus(9);
        dispatchStatus(3);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (serviceCallback != null) {
            serviceCallback.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete() {
        LogUtils.d(TAG, "onSeekComplete()");
        // The position has jumped, so the external progress timer is restarted before inner
        // callbacks are told.
        if (serviceCallback != null) {
            serviceCallback.startProgressTimer();
        }
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onSeekComplete();
            }
        }
    }

    @Override
    public void onCompletion() {
        LogUtils.d(TAG, "onAutoCompletion()");
        // Completion of a chapter is handled by handleAutoCompletion, which decides whether to
        // advance.
        handleAutoCompletion();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent does nothing and asks the system not to restart the service.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        final String action = intent.getAction();
        LogUtils.d(TAG, "onStartCommand() >> [" + action + ", " + flags + ", " + startId + "]");
        // SHUTDOWN is handled before the general router and returns START_NOT_STICKY, so the
        // system does not recreate the stopped service. Every other action returns
        // START_STICKY_COMPATIBILITY, which does not guarantee that onStartCommand runs again
        // after a restart.
        if ("reader.android.intent.action.SHUTDOWN".equals(action)) {
            shutdownService();
            return START_NOT_STICKY;
        }
        handleCommandIntent(false, intent);
        return START_STICKY_COMPATIBILITY;
    }


    /**
     * Routes on the exact action string; an unknown or null action falls through every branch
     * without effect.
     */
    public final void handleCommandIntent(final boolean fromReceiver, final Intent intent) {
        final String action = intent.getAction();
        LogUtils.d(TAG, "handleCommandIntent() >> [" + action + "]");

        if ("reader.android.intent.action.PLAY_STATE_CHANED".equals(action)) {
            togglePlayPause();
        } else if ("reader.android.intent.action.NEXT".equals(action)) {
            playNext();
        } else if ("reader.android.intent.action.PREVIOUS".equals(action)) {
            playPrevious();
        } else if ("reader.android.intent.action.SHUTDOWN".equals(action)) {
            shutdownService();
        }

    }


    /**
     * Within the playlist it moves by index. At the last entry it asks getNextAudioInfo, which can
     * still build the following chapter from the current one, and it reports the end only when
     * that returns null. For example, with 5 entries and playIndex 4, start is skipped and the
     * chapter after the current one is tried.
     */
    public final void playNext() {
        if (playIndex < playList.size() - 1) {
            start(playIndex + 1);
        } else {
            AudioInfo audioInfo = getNextAudioInfo();
            if (audioInfo != null) {
                playAudioInfo(audioInfo, false, null);
            } else {
                onPlaylistEnded();
            }
        }
    }

    /**
     * At index 0 it falls back to the chapter before currentAudioInfo, and reports the start only
     * when none exists.
     */
    public final void playPrevious() {
        if (playIndex > 0) {
            start(playIndex - 1);
        } else {
            AudioInfo audioInfo = getPreviousAudioInfo();
            if (audioInfo != null) {
                playAudioInfo(audioInfo, false, null);
            } else {
                onReachedStart();
            }
        }
    }


    /**
     * Passes true, so a pause made through here always leaves autoPlay true.
     */
    public final void togglePlayPause() {
        togglePlaybackFromNotification(true);
    }

    /**
     * Decides on the stored status: 3 pauses and records the flag, and 5 regains focus, restarts
     * and reapplies the saved speed. Otherwise, 8 and 1 are ignored, and any other status starts
     * over from currentAudioInfo, then from playIndex in playList, then from pendingAudioInfo.
     */
    public final void togglePlaybackFromNotification(boolean isAutoPlay) {
        if (isPlaying()) {
            mediaManager.pause();
            dispatchStatus(5);
            autoPlay = isAutoPlay;
        } else if (isPaused()) {
            requestAudioFocus();
            mediaManager.start();
            // Speed is stored as a count of quarter steps, so a stored 6 gives 6 × 0.25 = 1.5×
            // playback. currentAudioInfo is dereferenced here, so it must be non-null when
            // resuming.
            mediaManager.setSpeed(AudioReaderSetting.getInstance().getSpeedInQuarterTimes(currentAudioInfo.getBookId()) * 0.25f);
            dispatchStatus(3);
        } else {
            // Code 8 means a request is already in flight, so a second one is not started.
            if (getStatus() == 8) {
                LogUtils.d("AudioService", "doPlayStateChaned() -> already request url ");
            } else if (getStatus() == 1) {

                return;
            } else {
                if (currentAudioInfo != null) {
                    playWithInfo(currentAudioInfo);
                } else if ((hasPlayList() && playIndex >= 0 && playIndex <= playList.size() - 1)) {
                    start(playIndex);
                } else if (pendingAudioInfo != null) {
                    playWithInfo(pendingAudioInfo);
                }
            }
        }
    }


    public final void shutdownService() {
        // The notification is removed before AudioApi is asked to stop the service.
        notification.cancelNotification();
        AudioApi.stopService();
    }


    @Override
    public void play(List<AudioInfo> audioInfoList, int index) {
        // A null or empty list is ignored and the old playlist is kept. Otherwise the list is
        // replaced and playback starts at index, which start checks against the new size.
        if (ServiceUtils.isEmpty(audioInfoList)) {
            return;
        }
        if (hasPlayList()) {
            playList.clear();
        }
        playList.addAll(audioInfoList);
        start(index);
    }

    @Override
    public void start(int index) {
        // Indexes outside the list are logged and ignored; three entries accept 0 to 2 and drop 3.
        // playIndex moves only when the success callback runs, which playAudioInfo also calls on
        // its local fallback path, so a request ending in onError leaves it unchanged.
        if (hasPlayList() && index < playList.size() && index >= 0) {
            playAudioInfo(playList.get(index), false, new AudioPresenter.OnRespCallbackWraper() {

                @Override
                public void onRespSuccess(AudioInfo audioInfo, AudioResp resp, int bookReadStatus, BookReadStatusEntity readStatusEntity) {
                    playIndex = index;
                }
            });

        } else {
            LogUtils.d(TAG, "start(index) >> 没有找到指定数据 index = " + index);
        }
    }


    //只重置当前的状态，用于状态切换
    public void resetToIdle() {
        // Dispatches 0 and releases the player; the playlist, the current chapter and the
        // notification are left as they are.
        dispatchStatus(0);
        mediaManager.release();
    }


    /**
     * A null or empty list leaves the playlist empty. The index is then derived again: 0 with no
     * current chapter, otherwise the position of the matching entry.
     */
    public void setPlayList(List<AudioInfo> audioInfoList) {
        if (hasPlayList()) {
            playList.clear();
        }
        if (!ServiceUtils.isEmpty(audioInfoList)) {
            playList.addAll(audioInfoList);
        }
        if (currentAudioInfo == null) {
            playIndex = 0;
        } else {
            locatePlayIndex(currentAudioInfo);
        }
    }

    public boolean hasPlayList() {
        return !ServiceUtils.isEmpty(playList);
    }


    @Override
    public void changeVoiceType(String voiceType) {
        // The current chapter's voice type is changed in place and requested again with playNow
        // false, so playIndex is not recomputed. With no current chapter nothing happens.
        AudioInfo audioInfo = getCurrentAudioInfo();
        if (audioInfo != null) {
            audioInfo.setVoiceType(voiceType);
            playAudioInfo(audioInfo, false, null);
        }

    }

    /**
     * Linear search using ServiceUtils.isSameAudio in which the first match wins; with no match
     * playIndex keeps its old value, and an empty list resets it to 0.
     */
    public final void locatePlayIndex(AudioInfo currentAudioInfo) {
        if (!hasPlayList()) {
            playIndex = 0;
            return;
        }
        for (int i = 0; i < playList.size(); i++) {
            if (ServiceUtils.isSameAudio(currentAudioInfo, playList.get(i))) {
                playIndex = i;
                return;
            }
        }
    }

    /**
     * Main request path: it warns inner callbacks of the switch, records the request as pending,
     * dispatches 8 so toggles do not start another request, pauses the player and asks the
     * presenter for audio. audioInfo is dereferenced in the first line, so it must be non-null.
     */
    public final void playAudioInfo(final AudioInfo audioInfo, final boolean playNow, AudioPresenter.OnRespCallback respCallback) {
        LogUtils.d("ttsSpeechOakXkx", "audio start: " + audioInfo.getVoiceType());
        notifyAudioSwitching(currentAudioInfo);
        pendingAudioInfo = audioInfo;
        dispatchStatus(8);
        if (serviceCallback != null) {
            serviceCallback.onAudioSwitched(audioInfo);
        }
        // The playlist is dropped only when the book changes and the list's first entry belongs to
        // a different book than the request. For example, current book 12 and request book 40 with
        // a list for book 12: setPlayList(null) clears the list, and because currentAudioInfo is
        // non-null, locatePlayIndex finds it empty and sets playIndex to 0.
        if (currentAudioInfo != null
                && currentAudioInfo.getBookId() != audioInfo.getBookId()
        ) {
            if (hasPlayList()) {
                AudioInfo preInfo = playList.get(0);
                if (preInfo.getBookId() != audioInfo.getBookId()) {
                    //设置null 置空播放列表
                    setPlayList(null);
                }
            }

        }
        //停止播放
        mediaManager.pause();
        //请求获取数据
        audioPresenter.requestAudio(audioInfo, new AudioPresenter.OnRespCallback() {
            @Override
            public void onPlayListLoaded(int bookId, int chapterId, List<AudioInfo> list) {
                // A freshly loaded list replaces the old one, and inner callbacks are reset to
                // match it.
                setPlayList(list);
                notifyInnerReset();
            }

            @Override
            public void onRespSuccess(AudioInfo audioInfo, AudioResp resp, int bookReadStatus, BookReadStatusEntity readStatusEntity) {
                LogUtils.d(TAG, "handleRespSuccess >> ");
                // The caller's callback runs first, so start can set playIndex before
                // locatePlayIndex overrides it when playNow is true.
                if (respCallback != null) {
                    respCallback.onRespSuccess(audioInfo, resp, bookReadStatus, readStatusEntity);
                }
                subscribeEmpty(audioInfo);
                AudioResp.DataBean audioData = resp.getResult();
                LogUtils.d(TAG, "jdoe getAudio voiceType:" + audioData.getVoice_type());
                if (playNow) {
                    locatePlayIndex(audioInfo);
                }

                //构建数据源
                PlayData playData = PlayData.create(audioData);
                // A saved read status supplies the listening offset within the chapter; without
                // one, playback begins at 0. In both cases autoCharge is true only when the
                // response marks the audio free with 1, and sameAudio is false, so playSource
                // runs.
                if (readStatusEntity != null) {
                    PlayDataSource playDataSource = PlayDataSource.create(playData, readStatusEntity.ting_chapter_offset);
                    LogUtils.d("ttsSpeechOakXkx", "handle success: " + playDataSource.getTtsVoiceType() + " "
                            + playDataSource.getTtsVoiceType() + " " + playDataSource.getCurrentUrl());
                    startPlayback(audioInfo, playDataSource, audioData.getIs_free_audio() == 1, false);
                } else {

                    PlayDataSource playDataSource = PlayDataSource.create(playData, 0L);
                    LogUtils.d("ttsSpeechOakXkx", "handle success: " + playDataSource.getTtsVoiceType() + " "
                            + playDataSource.getTtsVoiceType() + " " + playDataSource.getCurrentUrl());
                    startPlayback(audioInfo, playDataSource, audioData.getIs_free_audio() == 1, false);
                }


            }

            @Override
            public void onRespError(AudioInfo audioInfo, AudioResp resp, int errorCode, BookReadStatusEntity readStatusEntity) {
                LogUtils.d("ttsSpeechOakXkx", "handleRespError() >> " + errorCode + " ");
                // Falling back to local data needs the chapter and book models on the request and
                // a connected network. In that case the chapter is played as if the request had
                // succeeded; otherwise the caller hears the error and onError(901, 901) moves the
                // service to error and then idle.
                if (audioInfo == null || audioInfo.getCurrentchapterModel() == null || audioInfo.getBookDetailModel() == null || !NetworkUtils.isNetworkConnected()) {
                    if (respCallback != null) {
                        respCallback.onRespError(audioInfo, resp, errorCode, readStatusEntity);
                    }
                    String errorMsg = "";
                    if (audioInfo != null && resp != null && !TextUtils.isEmpty(resp.getMessage())) {
                        errorMsg = resp.getMessage();
                    }
                    onError(901, 901);

                } else {
                    if (respCallback != null) {
                        respCallback.onRespSuccess(audioInfo, resp, errorCode, readStatusEntity);
                    }
                    if (playNow) {
                        locatePlayIndex(audioInfo);
                    }

                    //构建数据源
                    PlayData playData = PlayData.create(audioInfo, readStatusEntity != null ? readStatusEntity.ting_chapter_offset : 0);

                    // Both the play data and the source receive the saved offset, or 0 without a
                    // read status.
                    PlayDataSource playDataSource = PlayDataSource.create(playData, readStatusEntity != null ? readStatusEntity.ting_chapter_offset : 0);
                    LogUtils.d("ttsSpeechOakXkx", "switchVoice -2222222: ");
                    // sameAudio is true, so startPlayback skips playSource and only commits the
                    // chapter, status and notification.
                    startPlayback(audioInfo, playDataSource, false, true);


                }

            }
        });

    }

    public final void subscribeEmpty(final AudioInfo audioInfo) {
        ThreadUtil.subscribeOnIoObserveMain(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
            }
        }, null);
    }


    @Override
    public AudioInfo getPendingAudioInfo() {
        return pendingAudioInfo;
    }


    /**
     * Commits a loaded chapter. It stops the global player, sends message 24 with the chapter id
     * on the app-wide messenger when the id is positive, and plays the source unless sameAudio is
     * set. It then makes info current, dispatches 1, notifies listeners, checks the navigation
     * ends and requests focus. isSameChapter compares book and chapter ids with the previous
     * chapter and reaches playSource as its third argument.
     */
    public final void startPlayback(final AudioInfo info, final PlayDataSource playSource, boolean autoCharge, boolean sameAudio) {
        boolean isSameChapter = false;
        if (currentAudioInfo != null
                && currentAudioInfo.getBookId() == info.getBookId()
                && currentAudioInfo.getChapterId() == info.getChapterId()
        ) {
            isSameChapter = true;
        }
        // Kept so notifyAudioChanged can report both the old and the new chapter after
        // currentAudioInfo is overwritten.
        AudioInfo oldAudioInfo = currentAudioInfo;

        GlobalMediaPlayer.getInstance().stop();

        boolean oldReady = isPlayerReady();

        if (info != null && info.getChapterId() > 0) {
            AppWholeManage.getInstance().getMessenger().input(new AppWholeMessage(24, String.valueOf(info.getChapterId())));
        }

        // Because isPlayerReady returns true, this branch runs whenever sameAudio is false.
        if ((oldReady || autoCharge)
                && !sameAudio
        ) {
            // For the same book the source is played directly; for a different book the player is
            // paused first.
            if (currentAudioInfo != null && currentAudioInfo.getBookId() == info.getBookId()) {
                LogUtils.d("ttsSpeechOakXkx", "switchVoice5555: ");
                playSource(info, playSource, isSameChapter);
            } else {//播放过程中切换书籍
                LogUtils.d("ttsSpeechOakXkx", "bookname: " + info.getBookname());
                mediaManager.pause();
                try {
                    playSource(info, playSource, isSameChapter);
                } catch (Throwable e) {
                    LogUtils.d("ttsSpeechOakXkx", "switchVoice5555: ");
                    playSource(info, playSource, isSameChapter);

                }
            }

        }
        //准备开始播放

        currentAudioInfo = info;

        // Code 1 makes onStatusPreparing report onAudioLoaded with currentAudioInfo, so the
        // assignment above must come before this dispatch.
        dispatchStatus(1);


        notifyAudioChanged(oldAudioInfo, currentAudioInfo);


        // Can report the playlist end or start right away when this chapter has no neighbour,
        // which also refreshes the notification.
        updateNavigationState();

        //这里获取焦点
        requestAudioFocus();
        if (!oldReady && !autoCharge && !sameAudio) onPlayToggle2();
    }

    /**
     * A pending page-play bean from GlobalPlayerStatus takes priority: it is published and
     * cleared, and nothing is loaded into mediaManager. Otherwise a non-empty URL selects the
     * system player and a prepare. An empty URL selects the TTS player, where a true third
     * argument sends a TTS update in place of a full prepare.
     */
    public final void playSource(AudioInfo info, PlayDataSource playSource, boolean autoCharge) {
        if (GlobalPlayerStatus.getInstance().getPagePlayBean() != null) {
            GlobalPlayerStatus.getInstance().getAudioObservable()
                    .publishPage(GlobalPlayerStatus.getInstance().getPagePlayBean());
            //置空
            GlobalPlayerStatus.getInstance().setPagePlayBean(null);

            LogUtils.d("ttsSpeechOakXkx", "player bean bingo ");
            return;
        }
        mediaManager.pause();
        TtsSpeechEngine.getInstance().setListener(null);


        if (!StringUtils.isEmpty(playSource.getCurrentUrl())) {
            mediaManager.switchToSystemPlayer();
            mediaManager.setAudioInfo(info);
            mediaManager.setDataSource(playSource);
            mediaManager.prepare();
            LogUtils.d(TAG, "jdoe: bookid :" + info.getBookId() + "getSpeedInQuaterTimes ");
            // The per-book quarter-step speed is applied after prepare; for example, a stored 5
            // gives 1.25×.
            mediaManager.setSpeed(AudioReaderSetting.getInstance().getSpeedInQuarterTimes(info.getBookId()) * 0.25f);
        } else {
            mediaManager.switchToTtsPlayer();
            mediaManager.setAudioInfo(info);
            mediaManager.setDataSource(playSource);
            if (autoCharge) {
                mediaManager.sendTtsUpdate();
            } else {
                mediaManager.prepare();
            }
            LogUtils.d("ttsSpeechOakXkx", "jdoe: bookid tts :" + info.getBookId() + "getSpeedInQuaterTimes ");
            mediaManager.setSpeed(AudioReaderSetting.getInstance().getSpeedInQuarterTimes(info.getBookId()) * 0.25f);
        }
    }


    //获取下一首
    public AudioInfo getNextAudioInfo() {
        // Prefers the next playlist entry. Past the end, it builds the next chapter from
        // currentAudioInfo when its next-chapter id is positive; for example, with 3 entries and
        // playIndex 2, a next-chapter id of 0 gives null.
        if (playIndex >= 0 && hasPlayList() && playIndex < playList.size() - 1) {
            //可以直接返回列表中的下一首
            return playList.get(playIndex + 1);
        } else if (currentAudioInfo != null && currentAudioInfo.getNextChapterId() > 0) {
            return currentAudioInfo.nextAudioInfo();
        }
        return null;
    }

    public AudioInfo getPreviousAudioInfo() {
        // The list branch needs playIndex from 1 to size-1; otherwise a positive previous-chapter
        // id on the current chapter is used.
        if (playIndex > 0 && hasPlayList() && playIndex < playList.size()) {
            return playList.get(playIndex - 1);
        } else if (currentAudioInfo != null && currentAudioInfo.getPreChapterId() > 0) {
            return currentAudioInfo.prevAudioInfo();
        }
        return null;
    }

    @Override
    public void seek(long playPosition) {
        // Seeking is allowed only while playing (3), paused (5), prepared (9) or completed (6);
        // loading, preparing and idle states ignore it.
        if (!isPlaying() && !isPaused() && getStatus() != 9 && getStatus() != 6) {
            return;
        }
        mediaManager.seekTo(playPosition);
    }

    @Override
    public long getDuration() {
        return mediaManager.getDuration();
    }

    public int getPresenterProgress() {
        return audioPresenter.getProgress();
    }

    @Override
    public void setServiceCallback(OnServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    @Override
    public long getPlayPosition() {
        // Outside those same four states 0 is returned. The player's position is capped at the
        // duration, so position 61000 with duration 60000 returns 60000.
        if (!isPlaying() && !isPaused() && getStatus() != 9 && getStatus() != 6) {
            return 0L;
        }
        long duration = getDuration();

        long position = mediaManager.getCurrentPosition();


        if (position <= duration) {
            return position;
        } else {
            return duration;
        }
    }


    @Override
    public void setSpeed(int speed) {

        // Takes a quarter-step count, so 4 gives 1.0×. Only the running player is changed and
        // nothing is stored, and the call is ignored when not playing.
        if (isPlaying()) {
            LogUtils.d(TAG, "jdoe: bookid :" + currentAudioInfo.getBookId() + "getSpeedInQuaterTimes " + speed);
            mediaManager.setSpeed(speed * 0.25f);
        }
    }

    //UI展示相关
    public final void dispatchStatus(int status) {
        // The status is applied on the main thread, not in this call, so getStatus() can still
        // return the old value right after dispatchStatus(); isPlaying() and isPaused() read that
        // field. Codes handled: -1/0 idle, 1/2 preparing, 3 playing, 5 paused, 6 completed, 7
        // error, 8 loading source, 9 prepared, 10 source error. Any other value only reaches the
        // LiveData bus.
        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                switch (status) {
                    case -1:
                    case 0:
                        onStatusNormal();
                        break;
                    case 1:
                    case 2:
                        onStatusPreparing();
                        break;
                    case 3:
                        onStatusPlaying();
                        break;
                    case 5:
                        onStatusPause();
                        break;
                    case 7:
                        onStatusError();
                        break;
                    case 6:
                        onStatusAutoComplete();
                        break;
                    case 8:
                        onStatusPreparingSource();
                        break;
                    case 9:
                        onStatusPrepared();
                        break;
                    case 10:
                        onStatusSourceError();
                        break;
                }
                // Every code is posted to the LiveData bus after its handler, including codes that
                // no case handles. postValue can merge rapid posts, so observers may see only the
                // last one.
                LiveDataBus.getInstance().getLiveData("key_reader_audio_status_change").postValue(status);
            }
        });

    }

    /**
     * Stores 3, refreshes the notification, starts the external progress timer, and announces the
     * start to external and then inner listeners.
     */
    public final void onStatusPlaying() {
        setStatus(3);
        LogUtils.d(TAG, "onStatusPlaying() >> currentStatus:" + getStatus());
        updateNotification();

        if (serviceCallback != null) {
            serviceCallback.startProgressTimer();
            serviceCallback.onPlayStart();
        }
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onPlaying();
            }
        }
    }


    /**
     * Stores 7 and reports only to the external callback; inner callbacks are not told, and
     * onError continues on to resetToIdle.
     */
    public final void onStatusError() {
        setStatus(7);
        LogUtils.d(TAG, "onStatusError() >> currentStatus:" + getStatus());
        if (serviceCallback != null) {
            serviceCallback.onStatusChanged(status);

        }
    }

    /**
     * Stores 10 without any callbacks; only the LiveData post in dispatchStatus carries it.
     */
    public final void onStatusSourceError() {
        setStatus(10);
        LogUtils.d("ttsSpeechOakXkx", "onStatusError() >> currentStatus:" + getStatus());
    }


    public final void onStatusPrepared() {
        // Stored before the seek so that seek's state check passes. The seek then jumps to the
        // data source's offset, such as a chapter offset restored from the read status.
        setStatus(9);
        LogUtils.d(TAG, "onStatusPrepared() >> currentStatus:" + getStatus());
        if (serviceCallback != null) {
            serviceCallback.onPlayPrepared();

        }

        PlayDataSource playDataSource = mediaManager.getDataSource();
        LogUtils.d("AudioPresenter", "seek -> " + playDataSource.getOffset());
        seek(playDataSource.getOffset());

    }

    public final void onStatusPreparing() {
        // While 1 is stored, togglePlayPause ignores presses until the chapter is prepared.
        setStatus(1);
        LogUtils.d(TAG, "onStatusPreparing() >> currentStatus:" + getStatus());
        if (serviceCallback != null) {
            serviceCallback.onAudioLoaded(currentAudioInfo);
        }
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onPreparing();
            }
        }
    }


    public final void onStatusPreparingSource() {
        // Stores 8 without callbacks; togglePlayPause treats it as a request already in flight.
        setStatus(8);
    }


    public final void onStatusPause() {
        // Stores 5 and refreshes the notification so its controls show the paused state, then
        // tells external and inner listeners.
        setStatus(5);
        LogUtils.d(TAG, "onStatusPause() >> currentStatus:" + getStatus());
        updateNotification();
        if (serviceCallback != null) {
            serviceCallback.onStatusChanged(status);
            serviceCallback.onPause();
        }
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onPause();
            }
        }
    }


    public final void onStatusNormal() {
        // Stores 0 and reports it externally; inner callbacks are not told about idle.
        setStatus(0);
        LogUtils.d(TAG, "onStatusNormal() >> currentStatus:" + getStatus());
        if (serviceCallback != null) {
            serviceCallback.onStatusChanged(status);
        }
    }


    public final void onStatusAutoComplete() {
        // Stores 6 and tells external and inner listeners that the chapter finished.
        setStatus(6);
        LogUtils.d(TAG, "onStatusAutoComplete() >> currentStatus:" + getStatus());
        updateNotification();
        if (serviceCallback != null) {
            serviceCallback.onStatusChanged(status);
            serviceCallback.onPlayComplete();

        }
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onCompletion();
            }
        }

    }


    public void onPlayToggle2() {
    }


    public final void setStatus(int st) {
        // The only writer of status, called from the handlers that dispatchStatus runs.
        status = st;
    }

    /**
     * Both checks run independently, so a single chapter with no neighbours fires both
     * onPlaylistEnded and onReachedStart.
     */
    public final void updateNavigationState() {
        final boolean hasNextAudio = hasNext();
        final boolean hasPreviousAudio = hasPrevious();
        if (!hasNextAudio) {
            onPlaylistEnded();
        }
        if (!hasPreviousAudio) {
            onReachedStart();
        }
    }

    /**
     * 播放列表播放结束
     */
    public final void onPlaylistEnded() {
        // Reached from playNext at the end and from updateNavigationState; it does not change the
        // status and only informs listeners and the presenter.
        updateNotification();
        if (serviceCallback != null) {
            serviceCallback.onPlayEnd();
        }
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onPlaylistEnded();
            }
        }
        audioPresenter.onPlaylistEnded();
    }

    /**
     * 播放到第一首
     */
    public final void onReachedStart() {
        // Inner callbacks receive onReachedEnd here, while the external callback gets only the
        // current status.
        updateNotification();
        if (serviceCallback != null) {
            serviceCallback.onStatusChanged(status);
        }
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onReachedEnd();
            }
        }
        audioPresenter.onReachedStart();
    }


    public final void handleAutoCompletion() {
        // When no countdown model exists or its status is not 1, completion moves straight on to
        // the next chapter. With an active countdown, it only marks completion and sets autoPlay
        // true.
        if (serviceCallback == null || serviceCallback.getCountDownModel() == null
                || serviceCallback.getCountDownModel().getStatus() != 1) {
            dispatchStatus(6);
            next();
        } else {
            dispatchStatus(6);
            autoPlay = true;
        }

    }

    public boolean hasNext() {
        return getNextAudioInfo() != null;
    }

    public boolean hasPrevious() {
        return getPreviousAudioInfo() != null;
    }


    //更新通知栏
    public final void updateNotification() {
        LogUtils.d(TAG, "updateNotification(0 >> " + currentAudioInfo);
        // Nothing can be shown before a chapter is current. The load callback calls this method
        // again once notification resources arrive, so the rebuilt notification includes them.
        if (currentAudioInfo == null) return;

        final Notification foregroundNotification = notification.createNotification(currentAudioInfo, this, new ResourceLoadSuccessCallback() {
            @Override
            public void onLoadSuccess() {
                updateNotification();
            }
        });


        // Each update posts again under the same id as the foreground notification, keeping the
        // service in the foreground.
        startForeground(AudioNotification.getNotificationId(), foregroundNotification);
    }


    public final void notifyAudioChanged(AudioInfo oldInfo, AudioInfo newInfo) {
        // The notification is refreshed before listeners hear of the change, so it already shows
        // the new chapter.
        updateNotification();
        if (serviceCallback != null) {
            serviceCallback.onAudioChanged(oldInfo, newInfo);
        }
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onAudioChanged(oldInfo, newInfo);
            }
        }
    }

    /**
     * Used after a new playlist loads so that inner listeners drop state tied to the old list.
     */
    public final void notifyInnerReset() {
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onReset();
            }
        }
    }


    /**
     * Called before the new request with the outgoing chapter, so listeners see what is being
     * left.
     */
    public final void notifyAudioSwitching(AudioInfo audioInfo) {
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onAudioSwitching(audioInfo);
            }
        }
    }

    /**
     * Passes the progress value to inner listeners only; the external callback is not involved.
     */
    @Override
    public void notifyInnerProgress(int duration) {
        for (int i = innerCallbacks.size() - 1; i >= 0; --i) {
            OnServiceInnerCallback callback = innerCallbacks.get(i);
            if (callback != null) {
                callback.onProgress(duration);
            }
        }
    }


    //音频聚焦相关

    public final void requestAudioFocus() {
        // Any earlier request is released first; the service then asks for full, non-transient
        // focus on the music stream using the shared listener.
        abandonAudioFocus();
        LogUtils.d(TAG, "requestAudioFocus >>> ");
        // Focus is left untouched when the application instance is unavailable.
        if (ReaderApplication.getInstance() != null) {
            AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    public final void abandonAudioFocus() {
        LogUtils.d(TAG, "abandonAudioFocus >>>");
        if (ReaderApplication.getInstance() != null) {
            AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.abandonAudioFocus(audioFocusListener);
            }
        }
    }

    public final void releaseMediaManager() {
        // The callback is detached before release so that teardown events do not reach this
        // service; after release, the player's handler thread is stopped.
        if (mediaManager != null) {
            mediaManager.setPlaybackCallback(null);
            mediaManager.release();
            mediaManager.quitHandlerThread();
        }
    }

    public HashMap<String, MediaPlayer> mediaPlayers;


    public final void releasePlayer(MediaPlayer mp) {
        // Clears the completion listener, then stops, resets and releases the player; a null
        // player is ignored.
        if (mp != null) {
            mp.setOnCompletionListener(null);
            mp.stop();
            mp.reset();
            mp.release();
        }
    }

    /** Another app takes the audio: pause; a short loss that ends gives playback back. */
    public class ReaderOnAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        /**
         * Set only when a transient loss interrupts active playback, so a later gain resumes only
         * what focus loss paused, not a pause the user made.
         */
        private boolean pausedByLoss;

        @Override
        public void onAudioFocusChange(int focusChange) {
            // A permanent loss also pauses but clears the flag, so focus gained later does not
            // resume. For example, a transient loss while playing sets the flag; a later GAIN with
            // status 5 then toggles playback back on.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                pausedByLoss = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && isPlaying();
                pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && pausedByLoss && isPaused()) {
                pausedByLoss = false;
                togglePlayPause();
            }
        }
    }
}
