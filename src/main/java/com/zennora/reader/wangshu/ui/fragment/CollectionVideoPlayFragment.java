/*
 * Plays one episode of a short-video collection as a page inside a parent CollectionFragment, and
 * drives its seek bar, bottom popup, collect and uncollect actions and event reporting.
 * newInstance stores the episode bean as JSON in the arguments, getDataBindingConfig reads it back
 * and syncs the collect status with the parent, and onViewCreated finds the ShortVideoView and
 * subscribes to LiveDataBus channels. Every playback command goes straight to the ShortVideoView
 * when it exists, and otherwise is written into the CollectionVideoFragmentStates holder that the
 * layout is bound to. onResume starts playback when the episode is unlocked or the user is a
 * member, and onPause pauses it through resumePlayback. The foreground flag is set to true by
 * resumePlayback and cleared by startAutoPlay; while it is true, the delayed autoplay runnable
 * does nothing and onSeekComplete pauses the player.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.AutoOpenDataBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NavigationBarUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.data.bean.CollectionItemClickBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.bean.WsLandSlideLocalBean;
import com.zennora.reader.wangshu.domain.request.CollectionPlayRequester;
import com.zennora.reader.wangshu.listener.BottomListener;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;
import com.zennora.reader.wangshu.view.CollectionPageBottomView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.lxj.xpopup.XPopup;

/**
 * Receives player callbacks through ShortVideoObserver, seek bar drags through
 * OnSeekBarChangeListener and bottom popup actions through BottomListener.
 */
public class CollectionVideoPlayFragment extends BaseFragment implements ShortVideoObserver, SeekBar.OnSeekBarChangeListener, BottomListener {
    /**
     * Assigned in onViewCreated and set to null in onDestroyView; once it is null, every playback
     * command falls back to the matching State in states.
     */
    public ShortVideoView shortVideoView;
    public RecommentContentBean contentBean;
    public CollectionVideoFragmentStates states;
    public CollectionPlayRequester requester;
    public CollectionPageBottomView bottomView;
    /**
     * Disposed in onDestroy when it is non-null.
     */
    public Disposable disposable;
    /**
     * Set to true only by onSeekComplete. While it is false, autoplay starts the first video
     * source; once it is true, autoplay resumes the loaded player instead.
     */
    public boolean playerReady;
    /**
     * Set on the first onResume. It limits preloadRewardAd to that first resume and keeps onError
     * from advancing a page that has never been resumed.
     */
    public boolean resumedOnce = false;
    /**
     * Set by startAutoPlay once the episode passes the lock check; resumePlayback only pauses when
     * it is true.
     */
    public boolean pendingPlay = false;
    public Disposable pendingDisposable;
    /**
     * Last position the user dragged the seek bar to; it stays at -1 until the first drag, and
     * onStopTrackingTouch sends it to the player.
     */
    public int seekProgress = -1;
    /**
     * Start of the current viewing span. onPlayPause reports the time elapsed since then, and
     * onPlayResume and onVisible move it forward.
     */
    public long lastResumeTime = System.currentTimeMillis();
    /**
     * Three-second timer started in onResume. It is disposed in onPause and when the bottom view
     * triggers a collect, so onTimerTick fires only after an uninterrupted stay.
     */
    public Disposable timerDisposable;
    /**
     * Makes onVisible send the invest request only once per fragment instance.
     */
    public boolean shouldReportAutoOpen = true;
    public InvestRequester investRequester;
    public boolean seeking = false;
    /**
     * Holds both the moment a drag ended and the moment of the last accepted progress update;
     * onProgress drops any tick within 500 ms of it.
     */
    public long lastSeekTime = 0;
    /**
     * One-shot flags for the report events. needExposureReport is reset by onPlayPause and
     * onCompletion; the other two are never reset, so each fires at most once per instance.
     */
    public boolean needPlayDurationReport = true;
    public boolean needCompletionReport = true;
    public boolean needExposureReport = true;
    public boolean foreground = false;
    /**
     * Created on the thread that builds the fragment and bound to that thread's looper. It runs
     * the delayed autoplay and is set to null in onDestroy.
     */
    public Handler handler = new Handler();
    /**
     * Posted with a one-second delay by startAutoPlay when the player is not ready yet, so that a
     * preload already started by onPrePlay has a chance to finish.
     */
    public final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the run if the page was paused after the post (foreground is true) or if the
            // fragment is detached.
            if (CollectionVideoPlayFragment.this.isForeground() || !CollectionVideoPlayFragment.this.isAdded()) {
                return;
            }
            if (getVideoView() != null) {
                getVideoView().setLoop(false);
                getVideoView().setMute(false);
                getVideoView().setPlayIconVisible(false);
                getVideoView().setAutoPlay(true);
                if (isPlayerReady()) {
                    getVideoView().resumePlay();
                } else {
                    // Index 0 exists here because startAutoPlay only posts this runnable after
                    // checking that mShortVideoBean is not empty.
                    getVideoView().startPlay(getContentBean().mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
                }
            } else {
                // With no view, the same unmute, no-loop and autoplay commands are sent as State
                // values that the bound layout observes.
                getStates().loop.set(false);
                getStates().mute.set(false);
                getStates().autoPlay.set(true);
                if (isPlayerReady()) {
                    getStates().resumePlay.set(true);
                } else {
                    getStates().playInfo.set(getContentBean().mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
                }
            }
        }
    };

    /**
     * Serializes the bean to JSON under "content_bean" so it survives fragment recreation;
     * getDataBindingConfig parses it back with Gson.
     */
    public static CollectionVideoPlayFragment newInstance(RecommentContentBean bean, int position) {
        CollectionVideoPlayFragment fragment = new CollectionVideoPlayFragment();
        Bundle bundle = new Bundle();
        String json = new Gson().toJson(bean);
        bundle.putString("content_bean", json);
        bundle.putInt("content_position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isForeground() {
        return foreground;
    }

    private ShortVideoView getVideoView() {
        return this.shortVideoView;
    }

    private boolean isPlayerReady() {
        return playerReady;
    }

    private RecommentContentBean getContentBean() {
        return contentBean;
    }

    private CollectionVideoFragmentStates getStates() {
        return states;
    }

    /**
     * Bound to the layout as BR.vm. Some fields are commands to the player, such as resumePlay,
     * pausePlay, seekTo, release and playInfo, and the others are display values. seekTo starts at
     * -1 and collectState at -1 until a collect or uncollect result arrives, which sets it to 1 or
     * 0.
     */
    public static class CollectionVideoFragmentStates extends StateHolder {
        public final State<Integer> alpha = new State<>(0);
        public final State<ImageView.ScaleType> scaleType = new State<>(ImageView.ScaleType.CENTER_CROP);
        public final State<Boolean> mute = new State<>(false);
        public final State<Boolean> autoPlay = new State<>(false);
        public final State<Boolean> resumePlay = new State<>(false);
        public final State<BaseMediaPlayInfo> playInfo = new State<>(new BaseMediaPlayInfo());
        public final State<Boolean> pausePlay = new State<>(false);
        public final State<Boolean> release = new State<>(false);
        public final State<Integer> seekTo = new State<>(-1);
        public final State<Boolean> singleTap = new State<>(false);
        public final State<Boolean> loop = new State<>(false);
        public final State<String> currentTimeText = new State<>("");
        public final State<String> totalTimeText = new State<>("");
        public final State<Boolean> trackingTouch = new State<>(false);
        public final State<Boolean> notTrackingTouch = new State<>(true);
        public final State<Integer> maxProgress = new State<>(0);
        public final State<Integer> progress = new State<>(0);
        public final State<Boolean> coverVisible = new State<>(false);
        public final State<String> coverUrl = new State<>("");
        public final State<RecommentContentBean> contentBean = new State<>(new RecommentContentBean());
        public final State<Boolean> destroyed = new State<>(false);
        public final State<Boolean> visible = new State<>(true);
        public final State<Integer> collectState = new State<>(-1);
        public final State<Boolean> selected = new State<>(false);
        public final State<String> countdownText = new State<>("10S");

        public final State<RecommentContentBean.RecommendExtra> recommendExtra = new State<>(null);

        public CollectionVideoFragmentStates() {
        }
    }

    @Override
    public void initViewModel() {
        // All three are fragment-scoped. Both requesters are added as lifecycle observers so they
        // follow the fragment's lifecycle, and onDestroyView removes requester again.
        states = getFragmentScopeViewModel(CollectionVideoFragmentStates.class);
        requester = getFragmentScopeViewModel(CollectionPlayRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);

        getLifecycle().addObserver(requester);
        getLifecycle().addObserver(investRequester);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The parent's collectState of -1 means no page has set it yet. The first page seeds it
        // from its own bean, and every later page takes the parent's value. For example, if the
        // parent holds -1 and the bean's isCollect is 1, the parent becomes 1, and the next page's
        // bean is then forced to 1 even if its JSON held 0.
        if (getArguments() != null) {
            contentBean = new Gson().fromJson(getArguments().getString("content_bean"), RecommentContentBean.class);
            if (getParentFragment() instanceof CollectionFragment) {
                int collectState = ((CollectionFragment) getParentFragment()).collectState;
                if (collectState == -1) {
                    ((CollectionFragment) getParentFragment()).collectState = contentBean.isCollect;
                } else {
                    contentBean.isCollect = ((CollectionFragment) getParentFragment()).collectState;
                }
            }
        }

        // Only the first recommendExtra entry is shown in the layout.
        if (!CollectionUtils.isEmpty(contentBean.recommendExtra)) {
            states.recommendExtra.set(contentBean.recommendExtra.get(0));
        }

        // The fragment is also passed to the layout as BR.listener, so the bound views can call
        // its seek bar and BottomListener methods.
        return new DataBindingConfig(R.layout.ws_fragment_collection_play, BR.vm, states)
                .addBindingParam(BR.listener, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // observeLiveData must run after this point, because it registers observers on
        // getViewLifecycleOwner, which only exists once the view has been created.
        shortVideoView = view.findViewById(R.id.svv_homepage_video);

        observeLiveData();
        initCover();
        observeCollectState();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!isFragmentAlive()) {
            return;
        }
        //禁止vp水平滑动
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        // The seeking flag makes onProgress stop writing player progress into the bar while the
        // user drags it; setSeeking switches the bound tracking states.
        seeking = true;
        setSeeking(true);
        seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_progress_enlarge));
        seekBar.setThumb(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_thumb_enlarge));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes not made by the user are ignored, so only a drag updates seekProgress and the
        // current and total time labels.
        if (fromUser) {
            seekProgress = progress;
            states.currentTimeText.set(TimeUtils.formatDuration(progress));
            states.totalTimeText.set(TimeUtils.formatDuration(seekBar.getMax()));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!isFragmentAlive()) {
            return;
        }
        // Stamping lastSeekTime makes onProgress drop player ticks for the next 500 ms, so the
        // position from before the seek is not written back over the dragged one.
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        lastSeekTime = System.currentTimeMillis();
        seeking = false;
        seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_progress_normal));
        seekBar.setThumb(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_thumb_normal));
        setSeeking(false);
        if (getVideoView() != null) {
            // Uses the same units as the seek bar, whose max and progress are filled from the
            // player's duration and current values in onProgress.
            getVideoView().seekTo(seekProgress);
        } else {
            getStates().seekTo.set(seekProgress);
        }
    }

    /**
     * Skips preloading while at least two episodes ahead are already unlocked. For example,
     * positionOrder 5 with unlockMaxSeqid 7 gives 5 + 2 <= 7, so nothing is loaded; with
     * unlockMaxSeqid 6 the preload proceeds. Members and detached fragments are also skipped.
     */
    public final void preloadRewardAd() {
        if (contentBean != null) {
            LogUtils.d("readerAdPreLoad", "当前短剧： " + contentBean.positionOrder + " 最大解锁：" + contentBean.unlockMaxSeqid);
        }
        if (contentBean != null && contentBean.positionOrder + 2 <= contentBean.unlockMaxSeqid) {
            return;
        }
        LogUtils.d("readerAdPreLoad", "当前短剧开始预加载激励视频！！！");
        if (!isFragmentAlive()) {
            return;
        }
        if (UserAccountUtils.isMember()) {
            return;
        }
        // The callback is the no-op doNothing, because nothing needs to happen when the preload
        // finishes.
        RewardCacheManager.getInstance().preloadAd("64", mActivity, CollectionVideoPlayFragment::doNothing);
    }

    @Override
    public void onPlayResume() {
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPlayPause() {
        // Rearms the exposure report, so the next onVisible reports again.
        needExposureReport = true;
        JSONObject jsonObject = new JSONObject();
        try {
            if (contentBean != null) {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
            }
        } catch (Exception e) {
            // ignored
        }
        NewStat.getInstance().recordCustomEvent(null, "wkr327", null, "wkr27010331", System.currentTimeMillis()  , jsonObject);
        // The duration since the app-wide lastPauseTime is reported only when that time is
        // positive, and the time is then moved to now, so the next report measures from this
        // pause. For example, a previous pause at 10000 ms and this one at 25000 ms report
        // "15000".
        if (ReaderApplication.getInstance().lastPauseTime > 0) {
            long dur = System.currentTimeMillis() - ReaderApplication.getInstance().lastPauseTime;
            JSONObject extraJson = new JSONObject();
            try {
                extraJson.put("duration", String.valueOf(dur));
            } catch (Exception e) {
                // ignored
            }
            NewStat.getInstance().recordCustomEvent(null, null, null, "wkr27010854", System.currentTimeMillis()  , extraJson);
            ReaderApplication.getInstance().lastPauseTime = System.currentTimeMillis();
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("collection_id", String.valueOf(contentBean.collectionId));
            // Reports how long this span played, then restarts the span at now, so spans are not
            // counted twice.
            obj.put("duration", String.valueOf(System.currentTimeMillis() - lastResumeTime));
            obj.put("feed_id", contentBean.feedId);
            lastResumeTime = System.currentTimeMillis();
        } catch (Exception e) {
            // ignored
        }
        NewStat.getInstance().recordCustomEvent(null, "wkr327", null, "wkr27010824", System.currentTimeMillis()  , obj);
    }

    @Override
    public void onVisible() {
        // contentBean must be non-null here, as it is dereferenced without a check.
        if (shouldReportAutoOpen) {
            shouldReportAutoOpen = false;
            LogUtils.d("自动打开书", "上报当前合集的feedId：" + contentBean.feedId);
            investRequester.requestSubjectInvest(String.valueOf(contentBean.feedId), "1");
        }
        lastResumeTime = System.currentTimeMillis();
        // Exposure is reported once per visible spell. onPlayPause and onCompletion rearm it.
        if (needExposureReport) {
            needExposureReport = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("bookid", String.valueOf(contentBean.feedId));
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
                // ignored
            }
            NewStat.getInstance().recordCustomEvent(null, "wkr327", null, "wkr250101", System.currentTimeMillis()  , jsonObject);
        }
        // On the last episode, the page asks the parent to request collection data with this
        // collection and feed id.
        if (isLastEpisode()) {
            if (getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
                ((CollectionFragment) getParentFragment()).requestCollectionIfNeeded(contentBean.collectionId, contentBean.feedId);
            }
        }
    }

    @Override
    public void onSingleTap() {
        states.singleTap.set(true);
    }

    @Override
    public void onFirstFrame() {
        // A one-shot persisted flag: it is cleared before the popup is shown, so only the first
        // rendered frame after it is set opens the popup.
        if (MMKVUtils.getInstance().getBoolean("mmkv_key_ws_from_recomment_collection", false)) {
            MMKVUtils.getInstance().putBoolean("mmkv_key_ws_from_recomment_collection", false);
            showBottomPopup();
        }
        // Hides the cover image from initCover once real video is on screen, then tells the next
        // page to preload through notifyPreplay.
        states.coverVisible.set(false);
        notifyPreplay();
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onProgress(long current, long duration, int startPercent, int progressPercent) {
        // The first tick whose current value is above 3 sends one play-duration report for this
        // instance, whatever the seek state.
        if (current > 3 && needPlayDurationReport) {
            needPlayDurationReport = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("bookid", String.valueOf(contentBean.feedId));
                jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
            } catch (Exception e) {
                // ignored
            }
            NewStat.getInstance().recordCustomEvent(null, "wkr327", null, "wkr27010849", System.currentTimeMillis(), jsonObject);
        }
        if (seeking) {
            return;
        }
        // Throttles bar updates to one per 500 ms. After an update at 1000 ms, a tick at 1300 ms
        // is dropped and one at 1550 ms is applied.
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastSeekTime) < 500) {
            return;
        }
        lastSeekTime = now;
        try {
            // maxProgress is filled only once, from the first accepted tick. toIntExact throws if
            // a value does not fit in an int, and the catch then drops that tick.
            if (states.maxProgress.get() == 0) {
                states.maxProgress.set(Math.toIntExact(duration));
            }
            states.progress.set(Math.toIntExact(current));
        } catch (Exception e) {

        }
    }

    @Override
    public void onCompletion() {
        // Completion rearms exposure and sends one completion report per instance. It then either
        // asks the parent for the next pending collection, on the last episode, or moves the
        // parent to the next page.
        needExposureReport = true;
        if (needCompletionReport) {
            needCompletionReport = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
            } catch (Exception e) {

            }
            NewStat.getInstance().recordCustomEvent(null, "wkr327", null, "wkr27010851", System.currentTimeMillis()  , jsonObject);
        }
        if (isLastEpisode()) {
            if (getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
                ((CollectionFragment) getParentFragment()).playNextPendingCollection();
            }
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
                ((CollectionFragment) getParentFragment()).goToNextPage(((CollectionFragment) getParentFragment()).currentPosition);
            }
        }
    }

    /**
     * The resumedOnce check keeps a page that has only been preloaded through onPrePlay, and never
     * resumed, from moving the parent to the next page on error.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        // 出错后跳到下一部短剧
        if (resumedOnce && getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
            ((CollectionFragment) getParentFragment()).goToNextPage(((CollectionFragment) getParentFragment()).currentPosition);
        }
    }

    @Override
    public void onSeekComplete() {
        // Marks the player ready, so later autoplay calls resumePlay instead of startPlay. If the
        // page was paused in the meantime, the player is paused at once.
        playerReady = true;
        if (isForeground()) {
            if (getVideoView() != null) {
                // 如果退后台，那么暂停
                getVideoView().pausePlay();
            }
        }
    }

    /**
     * Called after an unlock. It stores the new highest unlocked episode and, if the view is not
     * playing, retries startAutoPlay, which checks the lock again with the new value.
     */
    public void updateUnlockMaxSeqid(int maxSeqid) {
        if (contentBean != null) {
            contentBean.unlockMaxSeqid = maxSeqid;
        }
        if (getVideoView() != null && !getVideoView().isPlaying()) {
            startAutoPlay();
        }
    }

    /**
     * The show event is recorded on every call, even when the popup is already open. A non-null
     * bottomView means a popup is open, and its onDismiss clears the field so that the next call
     * builds a fresh view.
     */
    public final void showBottomPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (contentBean != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", contentBean.collectionId);
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
            }
            NewStat.getInstance().recordShowEvent(null, "wkr327", "wkr32701"
                    , "wkr3270102", String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject);
        }
        if (bottomView != null) {
            return;
        }
        bottomView = new CollectionPageBottomView(mActivity);
        bottomView.setRecommentContentBean(contentBean);
        new XPopup.Builder(getContext())
                .hasShadowBg(Boolean.TRUE)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        if (bottomView != null) {
                            bottomView = null;
                        }
                    }
                }).asCustom(bottomView).show();
    }

    /**
     * Records a click event, then opens the bottom popup.
     */
    @Override
    public void onBottomReached() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", contentBean.collectionId);
            jsonObject.put("feed_id", contentBean.feedId);
        } catch (Exception e) {
            // ignored
        }
        NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr32704", "wkr3270401"
                , String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject);
        showBottomPopup();
    }

    /**
     * True collects the feed: it also cancels the pending three-second timer, so onTimerTick does
     * not request a second collect. False cancels the locally saved favorite and uncollects on the
     * server. onResume also calls this with true for auto-collect.
     */
    @Override
    public void onBottomVisibilityChanged(boolean visible) {
        if (visible) {
            NewStat.getInstance().recordReferPath("wkr32703");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", contentBean.collectionId);
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
                // ignored
            }
            NewStat.getInstance().recordCustomEvent(null, "wkr327", "wkr32703"
                    , "wkr270101", System.currentTimeMillis()  , jsonObject);
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            requester.collectFeedWithResult(contentBean.collectionId, contentBean.feedId, contentBean.positionOrder, true);
        } else {
            SaveFavoriteDetailUtils.cancelFavorite(contentBean.collectionId);
            requester.uncollectFeed(contentBean.collectionId);
        }
    }

    /**
     * Only the first recommendExtra entry matters; when it has a bookId, a click is reported and
     * the reader route "/reader/main/container" opens with that id as an int.
     */
    @Override
    public void onBottomDismissed() {
        if (CollectionUtils.isEmpty(contentBean.recommendExtra)) {
            return;
        }
        RecommentContentBean.RecommendExtra recommendExtra = contentBean
                .recommendExtra.get(0);
        if (recommendExtra.bookId != null) {
            NewStat.getInstance().recordBookPath("wkr33105");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("book_id", String.valueOf(contentBean.bookId));
            } catch (Exception e) {
            }
            NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr32708"
                    , "wkr3270801", null, System.currentTimeMillis(), jsonObject);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/reader/main/container").withInt("book_id", recommendExtra.bookId.intValue()).navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFragmentAlive()) {
            return;
        }
        NavigationBarUtils.applyNavigationBarStyle(mActivity);
        // Pulls the parent's current maxUnlockNumber into the bean before the lock check below, so
        // an unlock made on another page is seen here.
        if (getParentFragment() instanceof CollectionFragment) {
            ((CollectionFragment) getParentFragment()).feedId = contentBean.feedId;
            contentBean.unlockMaxSeqid = ((CollectionFragment) getParentFragment()).maxUnlockNumber;
        }
        long current = System.currentTimeMillis();
        // The reward ad is preloaded only on the first resume of this instance.
        if (!resumedOnce) {
            preloadRewardAd();
        }
        resumedOnce = true;
        // Everything in this block needs the episode to be unlocked, or the user to be a member.
        if (contentBean.unlockMaxSeqid >= contentBean.positionOrder
                || UserAccountUtils.isMember()) {
            String remindTime = MMKVUtils.getInstance().getString("mmkv_key_ws_mobile_network_remind");
            // The reminder fires at most once a day, because showMobileNetworkRemind stores
            // today's date when it shows the toast and this comparison skips it on a matching
            // date.
            if (!remindTime.equals(TimeUtils.getToday().toString())) {
                showMobileNetworkRemind();
            }

            // Autoplay is held back while the parent is showing its lock popup.
            if (getParentFragment() instanceof CollectionFragment && !((CollectionFragment) getParentFragment()).lockShowing) {
                startAutoPlay();
            }
            // Persists the current episode and collection details under a fixed key, overwriting
            // them on each playable resume.
            MMKVUtils.getInstance().putParcelable("mmkv_key_ws_crash_collection_info", new WsLandSlideLocalBean(contentBean.feedId, contentBean.collectionId
                    , contentBean.positionOrder, contentBean.unlockMaxSeqid, contentBean.episodeTotalNumber, contentBean.collectionCover, contentBean.collectionTitle));
            int autoCollectNumber = MMKVUtils.getInstance().getInt("mmkv_key_favorite_auto_playlet_number");
            // Auto-collect applies when a positive threshold is stored, the parent knows its start
            // episode, the collection is not yet collected, and the user has advanced at least the
            // threshold number of episodes past the start. For example, threshold 3 and start 2
            // trigger at episode 5, since 5 - 2 = 3.
            if (autoCollectNumber > 0 && getParentFragment() instanceof CollectionFragment
                    && ((CollectionFragment) getParentFragment()).startPositionOrder != null
                    && contentBean.isCollect == 0
                    && contentBean.positionOrder - ((CollectionFragment) getParentFragment()).startPositionOrder >= autoCollectNumber) {
                onBottomVisibilityChanged(true);
                // Marks the bean, the parent and the bound state as collected together, then
                // broadcasts the collection id with true to local receivers.
                contentBean.isCollect = 1;
                ((CollectionFragment) getParentFragment()).collectState = 1;
                states.collectState.set(1);
                ToastUtils.show(getResources().getString(R.string.ws_collected_success));
                if (contentBean != null) {
                    Intent intent = new Intent("com.action.video.collect.status.change");
                    intent.putExtra("COLLECT_ID_KEY", contentBean.collectionId);
                    intent.putExtra("IS_COLLECT_KEY", true);
                    LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
                }
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
            jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
        } catch (Exception e) {
            // ignored
        }
        NewStat.getInstance().recordShowEvent(null, "wkr327", "wkr32705"
                , "wkr3270501", String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject);
        // After three seconds on the page, onTimerTick sends a non-bottom collect. onPause
        // disposes the timer, so leaving earlier sends nothing.
        timerDisposable = Observable.timer(3, TimeUnit.SECONDS).subscribe(this::onTimerTick);
    }

    /**
     * Clears the foreground flag so that a posted autoplay runnable and onSeekComplete will not
     * pause. It requires at least one video and the same unlock-or-member check as onResume.
     */
    public final void startAutoPlay() {
        foreground = false;
        if (contentBean != null && contentBean.mVideoBean != null && CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) {
            if (contentBean.unlockMaxSeqid >= contentBean.positionOrder || UserAccountUtils.isMember()) {
                // Saves this episode as the last played one, keyed by collection id and user id.
                MMKVUtils.getInstance().putInt("mmvk_key_ws_lastplayorder_" + contentBean.collectionId + "_" + UserAccountUtils.getUserId(), contentBean.positionOrder);
                SaveFavoriteDetailUtils.deleteFavorite(contentBean.collectionId);
                if (playerReady) {
                    if (getVideoView() != null) {
                        getVideoView().setLoop(false);
                        getVideoView().setPlayIconVisible(false);
                        getVideoView().resumePlay();
                        getVideoView().setMute(false);
                    } else {
                        getStates().loop.set(false);
                        getStates().mute.set(false);
                        getStates().resumePlay.set(true);
                    }
                } else {
                    // When the player is not ready yet, autoplay waits one second and then checks
                    // the foreground flag again, so a pause during the wait cancels it.
                    handler.postDelayed(autoPlayRunnable, 1000);
                }
                // Set even on the delayed path, so an onPause during the wait still issues a
                // pause.
                pendingPlay = true;
            }
        }
    }


    /**
     * No-op callback handed to the reward ad preload.
     */
    public static void doNothing() {
    }

    public final void showMobileNetworkRemind() {
        if (!isFragmentAlive()) {
            return;
        }
        // Any network type other than 1 shows the toast and stores today's date. With type 1 no
        // date is stored, so the check repeats on later resumes.
        if (NetworkUtils.getNetworkType(mActivity) != 1) {
            MMKVUtils.getInstance().putString("mmkv_key_ws_mobile_network_remind", TimeUtils.getToday().toString());
            ToastUtils.show(getResources().getString(R.string.ws_mobile_network_remind_toast_tips));
        }
    }

    @Override
    public void onPause() {
        // Pauses playback and sets the foreground flag before the base class pauses.
        resumePlayback();
        super.onPause();
        //保存杀进程时的断点数据
        if (contentBean != null && contentBean.collectionId > 0 && contentBean.feedId > 0) {
            AutoOpenDataBean autoOpenDataBean = new AutoOpenDataBean();
            autoOpenDataBean.type = 1;
            autoOpenDataBean.collectionId = contentBean.collectionId;
            autoOpenDataBean.feedId = contentBean.feedId;
            LogUtils.d("杀进程打开书", "合集播放页保存的进度信息：" + autoOpenDataBean);
            MMKVUtils.getInstance().putParcelable("mmkv_common_key_pre_kill_app_data", autoOpenDataBean);
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private void onTimerTick(Long aLong) throws Exception {
        // The lock is checked again at tick time, and the non-bottom collect runs only if the
        // episode is still unlocked or the user is a member.
        if (contentBean.positionOrder <= contentBean.unlockMaxSeqid
                || UserAccountUtils.isMember()) {
            requester.collectFeedWithResult(contentBean.collectionId, contentBean.feedId, contentBean.positionOrder, false);
        }
    }

    public final void resumePlayback() {
        // Despite the name, this pauses: the flag blocks pending autoplay and makes onSeekComplete
        // pause, and a pause command is sent only if startAutoPlay armed pendingPlay.
        foreground = true;
        if (pendingPlay) {
            if (shortVideoView != null && shortVideoView.isPlaying()) {
                shortVideoView.pausePlay();
            } else {
                // Reached when the view is missing or not playing, so the bound state receives the
                // pause command instead.
                states.pausePlay.set(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player and detaches its video surface before the view goes away, and sets
        // the field to null so later commands go through states. Any error is swallowed, so
        // super.onDestroyView always runs.
        try {
            if (getVideoView() != null) {
                if (getVideoView().isPlaying()) {
                    getVideoView().pausePlay();
                }
                getVideoView().release();
                getVideoView().getTXCloudVideoView().removeVideoView();
                ((ViewGroup)getVideoView().getParent()).removeAllViews();
                shortVideoView = null;
                requester.onStop(this);
                getLifecycle().removeObserver(requester);
                System.gc();
            }
        } catch (Throwable e) {

        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending message, including a delayed autoplay, before the handler is set to
        // null.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(autoPlayRunnable);
        handler = null;
        // The view is normally null by now after onDestroyView, so the release usually goes
        // through the bound release state.
        if (getVideoView() != null) {
            getVideoView().release();
        } else {
            states.release.set(true);
        }
        states.destroyed.set(true);
        if (disposable != null) {
            disposable.dispose();
        }
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
    }

    public final void setSeeking(boolean seeking) {
        // Keeps the two bound flags opposite to each other.
        getStates().trackingTouch.set(seeking);
        getStates().notTrackingTouch.set(!seeking);
    }

    public final void observeLiveData() {
        // The lock and unlock channels are shared by all pages, and each page reacts only when the
        // event's old position equals its own positionOrder. The collect channels are keyed by
        // collection id, and the preplay channel by this page's feed id, which the previous page
        // posts to through notifyPreplay.
        LiveDataBus.getInstance().getTypedLiveData("collection_lock_item_click", CollectionItemClickBean.class).observe(getViewLifecycleOwner(), this::onLockItemClick);
        LiveDataBus.getInstance().getTypedLiveData("collection_unlock_item_click", CollectionItemClickBean.class).observe(getViewLifecycleOwner(), this::onUnlockItemClick);
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_collected_success" + contentBean.collectionId, Long.class).observe(getViewLifecycleOwner(), this::onFeedCollected);
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_uncollected_success" + contentBean.collectionId, Long.class).observe(getViewLifecycleOwner(), this::onFeedUncollected);
        LiveDataBus.getInstance().getTypedLiveData("collection_video_v_preplay_" + contentBean.feedId, Boolean.class).observe(getViewLifecycleOwner(), this::onPrePlay);
    }

    public final void initCover() {
        if (contentBean != null && contentBean.mVideoBean != null && CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) {
            states.contentBean.set(contentBean);
            // Requests the cover resized to screen width, with height 0, at quality 75. The cover
            // stays visible until onFirstFrame hides it.
            String coverUrl = new ImageUrlUtils(contentBean.collectionCover).resize(ScreenUtils.getScreenWidth(), 0).quality(75).build();
            states.coverUrl.set(coverUrl);
            states.coverVisible.set(true);
        }
    }

    /**
     * The posted value is ignored; any post starts the preload.
     */
    private void onPrePlay(Boolean preplay) {
        playFirstEpisode();
    }

    public final void playFirstEpisode() {
        if (getVideoView() != null) {
            // Loads the first video source with autoplay off, so the page is prepared before it is
            // shown; startAutoPlay later resumes it.
            getVideoView().setAutoPlay(false);
            getVideoView().startPlay(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
        } else {
            getStates().autoPlay.set(false);
            getStates().playInfo.set(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
        }
    }

    public final void notifyPreplay() {
        if (getParentFragment() instanceof CollectionFragment) {
            // Posts true on the channel of the parent's next feed id, which wakes that page's
            // onPrePlay.
            LiveDataBus.getInstance()
                    .getLiveData("collection_video_v_preplay_" + ((CollectionFragment) getParentFragment()).getNextFeedId())
                    .postValue(true);
        }
    }

    public final void observeCollectState() {
        requester.getCollectResult().observe(getViewLifecycleOwner(),this::onCollectStateChanged);
    }

    /**
     * The pair's first value is read as a Boolean success flag. On success the favorite is saved
     * locally, then collectFeed is called with the same ids and position.
     */
    private void onCollectStateChanged(Pair result) {
        boolean succeed = (Boolean) result.first;
        if (succeed) {
            SaveFavoriteDetailUtils.saveRecommendFavorite(contentBean);
            requester.collectFeed(contentBean.collectionId, contentBean.feedId, contentBean.positionOrder);
        }
    }

    public final boolean isLastEpisode() {
       // True only when the position equals the total, for example episode 20 of 20.
       return contentBean.positionOrder == contentBean.episodeTotalNumber;
    }


    private void onLockItemClick(CollectionItemClickBean bean) {
        // Closes any open bottom popup before the parent's lock popup appears over this page.
        if (bean.getOldPositionOrder() == contentBean.positionOrder) {
            if (bottomView != null && bottomView.isShow()) {
                bottomView.dismiss();
                bottomView = null;
            }
            pauseAndShowLockPop(contentBean,  bean.getOldPositionOrder(), bean.getNewPositionOrder());
        }
    }

    private void onUnlockItemClick(CollectionItemClickBean bean) {
        // Closes any open popup, then asks the parent to jump to the chosen episode.
        if (bean.getOldPositionOrder() == contentBean.positionOrder) {
            if (bottomView != null && bottomView.isShow()) {
                bottomView.dismiss();
                bottomView = null;
            }
            if (getParentFragment() instanceof CollectionFragment) {
                ((CollectionFragment) getParentFragment()).selectPlayOrder(bean.getNewPositionOrder());
            }
        }
    }

    /**
     * Pauses through the view or the bound state, then asks the parent to show its lock popup with
     * both positions and true. The parent is cast to CollectionFragment without a type check.
     */
    public final void pauseAndShowLockPop(RecommentContentBean contentBean,  int oldPosition, int newPosition) {
        if (getParentFragment() == null) {
            return;
        }
        if (getVideoView() != null) {
            getVideoView().pausePlay();
        } else {
            states.pausePlay.set(true);
        }
        CollectionFragment fragment = (CollectionFragment) getParentFragment();
        fragment.showLockPop(contentBean,  oldPosition, newPosition, true);
    }

    private void onFeedCollected(Long collectionId) {
        // A match sets the bound collect state to 1 (collected); onFeedUncollected sets it to 0.
        if (contentBean.collectionId == collectionId) {
            states.collectState.set(1);
        }
    }

    private void onFeedUncollected(Long collectionId) {
        if (contentBean.collectionId == collectionId) {
            states.collectState.set(0);
        }
    }

}
