/*
 * Plays one recommended short video inside a pager of sibling fragments and reports viewing
 * statistics for it. The content bean is rebuilt from JSON arguments in getDataBindingConfig(),
 * which must run before onViewCreated() because initPlayer() and the bus observers read it;
 * initViewModel() must run earlier still, since getDataBindingConfig() writes to states. Lifecycle
 * changes, hidden changes, messenger events and taps all go through startPlayback() or
 * pausePlayback(), and startPlayback() defers a fresh start through playDelayTask. The flags
 * isPlayStopped, isStopped, isResumed and hasPlayerStarted coordinate these paths. When playback
 * starts, a bus event lets the fragment at the next position preload its first video without
 * auto-play.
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
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NavigationBarUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoPlayer;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.bean.VHBean;
import com.zennora.reader.wangshu.data.bean.WsLandSlideLocalBean;
import com.zennora.reader.wangshu.domain.event.Messages;
import com.zennora.reader.wangshu.domain.messenge.MainMessenger;
import com.zennora.reader.wangshu.domain.request.VideoPlayRequester;
import com.zennora.reader.wangshu.listener.BottomListener;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * Implements ShortVideoObserver so the player view registered in initPlayer() calls back into
 * onPlayStart(), onProgress(), onError() and the other hooks below.
 */
public class VideoPlayFragment extends BaseFragment implements ShortVideoObserver {

    public VideoPlayFragmentStates states;

    public MainMessenger mainMessenger;
    public RecommentContentBean contentBean;
    public ShortVideoView shortVideoView;
    public ClickProxy clickProxy;
    public LottieAnimationView loadingAnimation;
    public VideoPlayRequester videoPlayRequester;
    public InvestRequester investRequester;

    /**
     * Set only by onSeekComplete(); once true, startPlayback() and playDelayTask resume the
     * existing stream instead of starting it anew.
     */
    public boolean isStopped;

    /**
     * Vertical index in the parent pager, read from arguments and refreshed from
     * RecommentFragment.currentPosition in onResume(); compared in onPreplayVideo() and passed to
     * selectNext() on errors.
     */
    public int position;
    public boolean isLastTab;

    public long resumeTime;

    /**
     * Set by pausePlayback() and cleared by startPlayback(); playDelayTask checks it so a start
     * posted before a pause is dropped, and onSeekComplete() uses it to decide whether to pause.
     */
    public boolean isPlayStopped = false;
    /**
     * Bound to the looper of the thread that constructs the fragment; it carries playDelayTask and
     * is cleared and nulled in onDestroy().
     */
    public Handler handler = new Handler();
    /**
     * Milliseconds startPlayback() waits before running playDelayTask for a fresh, not resumed,
     * start.
     */
    private static final int PLAY_DELAY_MS = 1000;

    /**
     * 延迟播放任务：显示加载动画后开始或恢复播放
     */
    public final Runnable playDelayTask = new Runnable() {
        @Override
        public void run() {
            // Both guards make a late run harmless: a pause issued during the delay sets
            // isPlayStopped, and a fragment that is no longer added has no usable view.
            if (isPlayStopped) {
                return;
            }
            if (!isAdded()) {
                return;
            }

            // The spinner is started only if it isn't already running, so repeated runs don't
            // restart it; a repeat count of -1 makes it loop until onFirstFrame() or
            // pausePlayback() cancels it.
            if (loadingAnimation != null && !loadingAnimation.isAnimating()) {
                loadingAnimation.setVisibility(View.VISIBLE);
                loadingAnimation.setRepeatCount(-1);
                loadingAnimation.playAnimation();
            }

            shortVideoView.setPlayIconVisible(false);
            // Auto-play is turned back on here because playFirstVideo() may have prepared this
            // video with auto-play off.
            shortVideoView.setAutoPlay(true);

            // After a seek has set isStopped the stream already exists, so it is resumed;
            // otherwise the first entry of mShortVideoBean is started, which startPlayback() has
            // checked to be non-empty before posting this task.
            if (isStopped) {
                shortVideoView.resumePlay();
                states.isUserPaused.set(false);
            } else {
                shortVideoView.startPlay(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
            }
        }
    };

    /**
     * Bound to the layout as bottomlistener and nulled in onDestroyView().
     */
    public BottomListener bottomListener = new BottomListener() {
        @Override
        public void onBottomReached() {
            // Stats are recorded before the liveness check, so the click event is logged even when
            // the fragment can no longer open CollectionActivity.
            String eventId = "wkr33103";
            String eventKey = "wkr3310301";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", contentBean.collectionId);
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e){
            }

            NewStat.getInstance().recordClickEvent(null, "wkr331", eventId, eventKey, String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject);
            NewStat.getInstance().recordSrcPath(eventId);
            NewStat.getInstance().recordBookPath(eventId);
            if (!isFragmentAlive()) {
                return;
            }

            // Opens the collection with param_from 1 and the feed and collection ids; the centre
            // view click in initListener() sends the same extras.
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            intent.putExtra("param_from", 1);
            intent.putExtra("feed_id", contentBean.feedId);
            intent.putExtra("collection_id", contentBean.collectionId);
            startActivity(intent);
        }

        @Override
        public void onBottomVisibilityChanged(boolean isVisible) {
            // The toggle is reported first with type 1 or 0, then the local favorite record and
            // the server request are updated to match the new visibility.
            reportCollectToggle(isVisible);

            if (isVisible) {
                SaveFavoriteDetailUtils.saveRecommendFavorite(contentBean);
                // The collect request carries positionOrder as well, while uncollect needs only
                // the collection id.
                videoPlayRequester.collectWithCallback(contentBean.collectionId, contentBean.feedId, contentBean.positionOrder, true);
            } else {
                SaveFavoriteDetailUtils.cancelFavorite(contentBean.collectionId);
                videoPlayRequester.uncollect(contentBean.collectionId);
            }
        }

        @Override
        public void onBottomDismissed() {
            // Only the first recommendExtra entry is used; with an empty list or a null bookId
            // nothing is reported or opened.
            if (CollectionUtils.isEmpty(contentBean.recommendExtra)) {
                return;
            }
            RecommentContentBean.RecommendExtra recommendExtra
                    = contentBean.recommendExtra.get(0);
            if (recommendExtra.bookId != null) {
                String eventId = "wkr33105";
                String eventKey = "wkr3310501";
                NewStat.getInstance().recordBookPath(eventId);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
                    jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                    jsonObject.put("book_id", String.valueOf(contentBean.bookId));
                } catch (Exception e){
                }
                NewStat.getInstance().recordClickEvent(null, "wkr331", eventId, eventKey, null, System.currentTimeMillis(), jsonObject);
                // Navigates to the reader route with the recommended book id narrowed to int
                // through intValue().
                RouterHelper.getInstance().build("/reader/main/container").withInt("book_id", recommendExtra.bookId.intValue())
                        .navigation();
            }
        }
    };

    public VideoPlayFragment() {
    }

    /**
     * The bean travels as JSON in the arguments so that a recreated fragment can rebuild it in
     * getDataBindingConfig().
     */
    public static VideoPlayFragment newInstance(RecommentContentBean videoBean, int position, boolean isLastTab) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        // The keys content_bean, content_position and is_last_tab must match those read back in
        // getDataBindingConfig().
        String contentBeanJson = gson.toJson(videoBean);
        args.putString("content_bean", contentBeanJson);
        args.putInt("content_position", position);
        args.putBoolean("is_last_tab", isLastTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views are found through getRootView(), so the lookup searches the whole window
        // hierarchy, not only this fragment's layout.
        shortVideoView = view.getRootView().findViewById(R.id.svv_homepage_video);

        loadingAnimation = view.getRootView().findViewById(R.id.lav_video_loading);
        // The loading animation is drawn at half size.
        loadingAnimation.setScaleX(0.5f);
        loadingAnimation.setScaleY(0.5f);

        // initPlayer() attaches the player and registers this fragment as its observer before the
        // observers below can trigger playback or preloading.
        initPlayer();

        bindLiveData();
        observeVideoPlayRequester();
    }

    /**
     * Runs whenever this page becomes visible, from onResume() and onHiddenChanged(false): it
     * re-enables pager input, stores this feed in MMKV as the left-slide target with type 1, then
     * posts the container-change signal after the write so listeners reading MMKV see the new
     * value.
     */
    public final void updatePlayingStateFromBus() {
        LiveDataBus.getInstance().getLiveData("common_main_activity_vp_input_enabled")
                .postValue(true);

        CommonLandSlideLocalBean commonLandSlideLocalBean = new CommonLandSlideLocalBean(1, contentBean.feedId, contentBean.collectionId);
        MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data", new Gson().toJson(commonLandSlideLocalBean));
        LiveDataBus.getInstance().getLiveData("common_main_land_container_child_change").postValue(true);
    }

    public final void observeVideoPlayRequester() {
        // Observed with the view lifecycle owner, so the subscription ends with the view and a new
        // one is made when the view is recreated.
        videoPlayRequester.getCollectResult().observe(getViewLifecycleOwner(), this::onVideoPlayEvent);
    }

    public final void bindLiveData() {
        // The messenger is application scoped and shared between pages; onPlayerMessage() acts
        // only on codes 8 and 7.
        mainMessenger.output(this, this::onPlayerMessage);
        // The collected and uncollected keys are suffixed with this collection id, so only events
        // for this collection reach onFeedCollected() and onFeedUncollected(), which still compare
        // the id.
        LiveDataBus.getInstance()
                .getTypedLiveData("collection_feed_collected_success" + contentBean.collectionId, Long.class)
                .observe(getViewLifecycleOwner(), this::onFeedCollected);
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_uncollected_success" + contentBean.collectionId, Long.class)
                .observe(getViewLifecycleOwner(), this::onFeedUncollected);
        // Keeps this bean's unlockMaxSeqid current when another screen reports a new unlock number
        // for the same collection.
        LiveDataBus.getInstance().getTypedLiveData("mmkv_ws_sync_collection_unlock_number", WsLandSlideLocalBean.class).observe(getViewLifecycleOwner(), new Observer<WsLandSlideLocalBean>() {
            @Override
            public void onChanged(WsLandSlideLocalBean wsLandSlideLocalBean) {
                if (contentBean.collectionId == wsLandSlideLocalBean.getCollectionId()) {
                    contentBean.unlockMaxSeqid = wsLandSlideLocalBean.getUnLockNumber();
                }
            }
        });

        // The payload is a JSON array of collection ids; if any equals this collection, both the
        // bean and the bound collectStatus become 0, and the loop stops at the first match.
        LiveDataBus.getInstance().getTypedLiveData("ws_sync_remove_favorite_collection", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                List<Long> ids = new Gson().fromJson(s, new TypeToken<List<Long>>() {
                }.getType());
                for (Long id : ids) {
                    if (contentBean.collectionId == id.longValue()) {
                        contentBean.isCollect = 0;
                        states.collectStatus.set(0);
                        break;
                    }
                }
            }
        });

        // Every page listens for the preplay event posted by whichever page has just started
        // playing.
        LiveDataBus.getInstance().getTypedLiveData("homepage_video_v_preplay", VHBean.class).observe(getViewLifecycleOwner(), this::onPreplayVideo);
    }

    /**
     * Code 8 starts playback and code 7 pauses it; any other code is ignored.
     */
    private void onPlayerMessage(Messages messages) {
        int type = messages.eventCode;
        if (type == 8) {
            startPlayback();
        } else if (type == 7) {
            pausePlayback();
        }
    }

    private void onPreplayVideo(VHBean vhBean) {
        // Preloads only when the page directly above has started playing: a start at position 2
        // posts 2, and the fragment at position 3 matches because 3 - 1 equals 2.
        if (vhBean.getVerticalPosition() == position - 1) {
            playFirstVideo();
        }
    }

    /**
     * Called from onPlayStart() with this page's position so that the next page can preload.
     */
    public final void postPreplayEvent() {
        VHBean vhBean = new VHBean();
        vhBean.setVerticalPosition(position);
        LiveDataBus.getInstance().getLiveData("homepage_video_v_preplay").postValue(vhBean);
    }

    /**
     * 预加载：关闭自动播放后准备第一个视频
     */
    public final void playFirstVideo() {
        // Auto-play is switched off so the video is only prepared; playDelayTask turns it back on
        // later. Nothing happens before onViewCreated() has set shortVideoView.
        if (shortVideoView != null) {
            shortVideoView.setAutoPlay(false);
            shortVideoView.startPlay(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
        }
    }

    public final void remindMobileNetwork() {
        if (!isFragmentAlive()) {
            return;
        }
        // Returns without a toast when getNetworkType() reports 1; for any other value the current
        // day is stored first, so onResume() skips the reminder for the rest of that day.
        int netState = NetworkUtils.getNetworkType(mActivity);
        if (netState == 1) {
            return;
        }
        MMKVUtils.getInstance().putString("mmkv_key_ws_mobile_network_remind", TimeUtils.getToday().toString());
        ToastUtils.show(getResources().getString(R.string.ws_mobile_network_remind_toast_tips));
    }

    /**
     * The pair's first element is cast to boolean; only true triggers collectAndNotify with the
     * same ids used for collecting, and false does nothing.
     */
    private void onVideoPlayEvent(Pair pairEvent) {
        boolean isCollected = (boolean) pairEvent.first;
        if (isCollected) {
            videoPlayRequester.collectAndNotify(contentBean.collectionId, contentBean.feedId, contentBean.positionOrder);
        }
    }

    private void onFeedUncollected(Long collectionId) {
        // collectStatus uses 0 for uncollected and 1 for collected; it stays at -1 until one of
        // these events or a favorite removal sets it.
        if (contentBean.collectionId == collectionId) {
            states.collectStatus.set(0);
        }
    }

    private void onFeedCollected(Long collectionId) {
        if (contentBean.collectionId == collectionId) {
            states.collectStatus.set(1);
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The bean, tab flag and position are restored from the arguments on every call, so a
        // recreated fragment gets the same data it was built with.
        if (getArguments() != null) {
            Gson gson = new Gson();
            contentBean = gson.fromJson(getArguments().getString("content_bean"), RecommentContentBean.class);
            isLastTab = getArguments().getBoolean("is_last_tab");
            position = getArguments().getInt("content_position");
        }

        // 保存第一个推荐信息
        if (!CollectionUtils.isEmpty(contentBean.recommendExtra)) {
            // Only the first recommendation extra is exposed to the layout, the same one
            // onBottomDismissed() opens.
            states.firstExtra.set(contentBean.recommendExtra.get(0));
        }

        // The ClickProxy is created here and assigned to clickProxy, so initListener() can set its
        // listener only after this method has run.
        return new DataBindingConfig(R.layout.ws_fragment_recomment_video_play, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.bottomlistener, bottomListener)
                .addBindingParam(BR.seekBarChangeListener, seekBarListener)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        // states and both requesters are fragment scoped, while the messenger is application
        // scoped, so its events are shared across pages.
        states = getFragmentScopeViewModel(VideoPlayFragmentStates.class);
        videoPlayRequester = getFragmentScopeViewModel(VideoPlayRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);
        mainMessenger = getApplicationScopeViewModel(MainMessenger.class);
        // The requesters follow this fragment's lifecycle as observers; onDestroyView() calls
        // onStop(this) on them and removes them again.
        getLifecycle().addObserver(videoPlayRequester);
        getLifecycle().addObserver(investRequester);
    }

    public boolean isFirstLoad = true;

    @Override
    public void onPlayStart() {
        // Each start announces this position so that the next page preloads.
        postPreplayEvent();

        // The invest request for the feed is sent only on the first start in this fragment's life,
        // with 1 as the second argument.
        if (isFirstLoad) {
            isFirstLoad = false;
            // 上报第一个视频
            LogUtils.d("自动打开书", "上报当前合集的feedId：" + contentBean.feedId);
            investRequester.requestSubjectInvest(String.valueOf(contentBean.feedId), "1");
        }

        // The watch-time baseline used by onPlayPause() restarts at each play start.
        lastActiveTime = System.currentTimeMillis();
        // Exposure is reported once per play stretch: onPlayPause() and onCompletion() set
        // needReportExpose back to true, so the next start reports again.
        if (needReportExpose) {
            needReportExpose = false;
            String eventId = "wkr250101";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("bookid", String.valueOf(contentBean.feedId));
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
            }
            NewStat.getInstance().recordCustomEvent(null, "wkr331", null, eventId, System.currentTimeMillis(), jsonObject);
        }
    }

    /**
     * Limits the completion event in onCompletion() to the first completion.
     */
    public boolean isFirstShow = true;
    /**
     * Starts true so that the first onPlayStart() reports exposure.
     */
    public boolean needReportExpose = true;

    @Override
    public void initListener() {
        super.initListener();
        // NoDoubleClickListener filters rapid repeated clicks before onNoDoubleClick() runs.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!isAdded()) {
                    return;
                }
                if (!isFragmentAlive()) {
                    return;
                }
                // The centre view opens the collection like onBottomReached() does, but records
                // its click under a different event id than its book path.
                if (v.getId() == R.id.cl_center_view_positive) {
                    String eventId = "wkr33103";
                    NewStat.getInstance().recordBookPath(eventId);
                    String eventKey = "wkr3310202";
                    JSONObject extData = new JSONObject();
                    try {
                        extData.put("collection_id", contentBean.collectionId);
                        extData.put("feed_id", contentBean.feedId);
                    } catch (Exception e){
                    }
                    NewStat.getInstance().recordClickEvent(null, "wkr331", "wkr33102", eventKey, String.valueOf(contentBean.feedId), System.currentTimeMillis(), extData);

                    Intent intent = new Intent(mActivity, CollectionActivity.class);
                    intent.putExtra("param_from", 1);
                    intent.putExtra("feed_id", contentBean.feedId);
                    intent.putExtra("collection_id", contentBean.collectionId);
                    startActivity(intent);
                } else if (v.getId() == R.id.iv_recomment_player) {
                    // The play icon resumes the existing stream rather than starting it, and
                    // clears the user-paused flag.
                    if (shortVideoView != null) {
                        shortVideoView.resumePlay();   // 恢复播放
                        states.isUserPaused.set(false);  // 用户点击播放，取消暂停
                    }
                }
            }
        });
    }

    /**
     * Mirrors onHiddenChanged(); onResume() does nothing further while the fragment is hidden.
     */
    public boolean isHidden = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        // Hidden changes act only while resumed; otherwise onResume() starts playback later if the
        // page is visible, and onPause() has already paused it.
        if (isResumed) {
            if (hidden) {
                // 隐藏时暂停播放
                pausePlayback();
            } else {
                // 重新显示时恢复播放
                updatePlayingStateFromBus();
                startPlayback();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isResumed is set before the guards so onHiddenChanged(), onError() and onSeekComplete()
        // see the real lifecycle state even when the rest is skipped.
        isResumed = true;
        if (!isFragmentAlive()) {
            return;
        }
        if (isHidden) {
            return;
        }

        if (getParentFragment() instanceof RecommentFragment) {
            // The parent's current position replaces the one from the arguments, so onError() and
            // preplay matching use the page actually shown.
            this.position = ((RecommentFragment) getParentFragment()).currentPosition;
        }

        updatePlayingStateFromBus();
        NavigationBarUtils.applyNavigationBarStyle(mActivity);
        resumeTime = System.currentTimeMillis();

        // 每天只提示一次移动网络
        if (!MMKVUtils.getInstance().getString("mmkv_key_ws_mobile_network_remind").equals(TimeUtils.getToday().toString())) {
            remindMobileNetwork();
        }

        // While the update pop-up flag is set in MMKV, playback is not started here;
        // startPlayback() checks the same flag and pauses again.
        if (!MMKVUtils.getInstance().getBoolean("mmkv_ws_update_version_pop_isshow", false)) {
            startPlayback();
        }

        // 上报曝光
        String eventId = "wkr33102";
        String eventKey = "wkr3310201";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
            jsonObject.put("feed_id", contentBean.feedId);
        } catch (Exception e) {
        }
        // The show event is logged on every visible resume, whether or not playback starts.
        NewStat.getInstance().recordShowEvent(null, "wkr331", eventId, eventKey, String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject);
    }

    /**
     * 暂停视频播放
     */
    @Override
    public void onPause() {
        // isResumed is cleared before pausing so that playback callbacks such as onError() stop
        // reacting.
        super.onPause();
        isResumed = false;
        pausePlayback();
    }

    @Override
    public void onPlayPause() {
        // Each pause sends three reports: a pause event, an app-wide duration since
        // durationStartTime when that value is positive, and this video's watch time since
        // lastActiveTime.
        this.needReportExpose = true;

        String eventId = "wkr27010331";
        JSONObject jsonObject = new JSONObject();
        try {
            if (contentBean != null) {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
            }
        } catch (Exception e){
        }
        NewStat.getInstance().recordCustomEvent(null, "wkr331", null, eventId, System.currentTimeMillis(), jsonObject);

        // The app-wide timer restarts after each report, so consecutive pauses report separate
        // spans: a start at 10000 ms and a pause at 25000 ms report 15000 and move the start to
        // 25000.
        if (ReaderApplication.getInstance().durationStartTime > 0) {
            long currentResumeDura = System.currentTimeMillis() - ReaderApplication.getInstance().durationStartTime;
            // 上报时长
            eventId = "wkr27010854";
            JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put("duration", String.valueOf(currentResumeDura));
            } catch (Exception e){
            }
            NewStat.getInstance().recordCustomEvent(null, null, null, eventId, System.currentTimeMillis(), jsonObject2);
            ReaderApplication.getInstance().durationStartTime = System.currentTimeMillis();
        }

        // 上报本次观看时长
        eventId = "wkr27010824";
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("collection_id", String.valueOf(contentBean.collectionId));
            jsonObject1.put("duration", String.valueOf(System.currentTimeMillis() - lastActiveTime));
            jsonObject1.put("feed_id", contentBean.feedId);

            // Moving the baseline means each report covers only the time since the previous report
            // or the last onPlayResume() call.
            lastActiveTime = System.currentTimeMillis();
        } catch (Exception e){
        }

        NewStat.getInstance().recordCustomEvent(null, "wkr331", null, eventId, System.currentTimeMillis(), jsonObject1);
    }

    /**
     * Sets the two flags as opposites; the seek bar passes true when a drag starts and false when
     * it ends.
     */
    public final void updatePlayingState(boolean isPlaying) {
        states.isPlaying.set(isPlaying);
        states.isPaused.set(!isPlaying);
    }
    @Override
    public void onDestroyView() {
        bottomListener = null;
        seekBarListener = null;
        try {
            // With a view, the player is paused, released, its render view removed and its parent
            // emptied, then the requesters are stopped and unregistered; without one only
            // isViewReleased is set. Any Throwable is swallowed so that super.onDestroyView()
            // still runs.
            if (shortVideoView != null) {
                if (shortVideoView.isPlaying()) {
                    shortVideoView.pausePlay();
                }
                shortVideoView.release();
                shortVideoView.getTXCloudVideoView().removeVideoView();
                ((ViewGroup) shortVideoView.getParent()).removeAllViews();
                // With the field nulled, later startPlayback(), pausePlayback() and tap callbacks
                // skip the player.
                shortVideoView = null;

                videoPlayRequester.onStop(this);
                getLifecycle().removeObserver(videoPlayRequester);
                investRequester.onStop(this);
                getLifecycle().removeObserver(investRequester);
            } else {
                states.isViewReleased.set(true);
            }
        } catch (Throwable throwable) {
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending callback, including a playDelayTask posted by startPlayback(), so
        // no start runs after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(playDelayTask);
            handler = null;
        }
    }

    /**
     * Baseline for the per-video watch time in onPlayPause(); reset by onPlayStart(),
     * onPlayResume() and each report.
     */
    public long lastActiveTime = System.currentTimeMillis();

    @Override
    public void onPlayResume() {
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * True between onResume() and onPause(); it gates onHiddenChanged(), onError() and
     * onSeekComplete().
     */
    public boolean isResumed = false;

    @Override
    public void onError(int errorCode, String errorMsg) {

        // Errors on a page that isn't resumed, such as one being preloaded, are ignored; otherwise
        // the parent is asked to move past this position.
        if (!isResumed) {
            return;
        }

        if (getParentFragment() != null
                && getParentFragment() instanceof RecommentFragment) {
            ((RecommentFragment) getParentFragment()).selectNext(position);
        }
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onFirstFrame() {
        // The animation is stopped and reset to frame 0 so the next playDelayTask run starts it
        // from the beginning; isLoading is cleared in either case.
        if (loadingAnimation != null && loadingAnimation.isAnimating()) {
            loadingAnimation.setVisibility(View.GONE);
            loadingAnimation.cancelAnimation();
            loadingAnimation.clearAnimation();
            loadingAnimation.setProgress(0f);
        }

        states.isLoading.set(false);
    }

    @Override
    public void onSeekComplete() {
        // Marks the stream as existing so that later starts resume it. The player is paused unless
        // the page is resumed and playback hasn't been stopped, so a seek that finishes after
        // pausePlayback() leaves the video paused.
        isStopped = true;
        if (isResumed && !isPlayStopped) {
            return;
        }

        if (shortVideoView != null) {
            shortVideoView.pausePlay();   // 暂停播放
        }
    }

    /**
     * Makes sure the threshold event in onProgress() is sent only once.
     */
    public boolean isFirstPlay = true;

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onSingleTap() {
        // A tap toggles playback and records in isUserPaused whether the user paused it.
        if (shortVideoView != null) {
            if (!shortVideoView.isPlaying()) {
                shortVideoView.resumePlay();
                states.isUserPaused.set(false);
            } else {
                shortVideoView.pausePlay();
                states.isUserPaused.set(true);
            }
        }
    }

    public boolean isSeeking = false;
    public long lastProgressTime = 0L;
    @Override
    public void onProgress(long currentPosition, long totalDuration, int cachedPercent, int speed) {
        // The first callback with a position above 3 sets hasPlayedBeyondThreshold and sends a
        // one-time event; this check runs even while seeking.
        if (currentPosition > 3 && isFirstPlay) {
            states.hasPlayedBeyondThreshold.set(true);
            isFirstPlay = false;
            String eventId = "wkr27010849";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("bookid", String.valueOf(contentBean.feedId));
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e){
            }
            NewStat.getInstance().recordCustomEvent(null, "wkr331", null, eventId, System.currentTimeMillis(), jsonObject);
        }

        // During a drag the seek bar shows the dragged position, so player updates are skipped to
        // avoid overwriting it.
        if (isSeeking) {
            return;
        }

        // 进度刷新间隔至少500ms
        long processTime = System.currentTimeMillis();
        // With a 500 ms minimum gap, callbacks at 1000, 1200 and 1600 ms update the states only at
        // 1000 and 1600.
        long offset = Math.abs(processTime - lastProgressTime);

        if (offset < 500) {
            return;
        }

        lastProgressTime = processTime;
        try {
            // Math.toIntExact throws for values outside int range; the exception is caught and the
            // update stops at the first value that does not fit.
            states.totalDuration.set(Math.toIntExact(totalDuration));
            states.currentPosition.set(Math.toIntExact(currentPosition));
        } catch (Exception e) {
        }
    }

    @Override
    public void onCompletion() {
        // Completion rearms the exposure report in the same way a pause does, while the completion
        // event itself is sent only once.
        this.needReportExpose = true;
        if (isFirstShow) {
            isFirstShow = false;
            String eventId = "wkr27010851";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("bookid", String.valueOf(contentBean.feedId));
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e){
            }
            NewStat.getInstance().recordCustomEvent(null, "wkr331", null, eventId, System.currentTimeMillis(), jsonObject);
        }
    }

    /**
     * Records the refer path, then reports type 1 when collecting and 0 when cancelling.
     */
    public final void reportCollectToggle(boolean isCollect) {
        String eventId = "wkr33101";
        NewStat.getInstance().recordReferPath(eventId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", contentBean.collectionId);
            jsonObject.put("feed_id", contentBean.feedId);
            jsonObject.put("type", isCollect ? 1 : 0);  // 1：点亮，0：取消点亮
        } catch (Exception e){
        }
        NewStat.getInstance().recordCustomEvent(null, "wkr331", eventId, "wkr270101", System.currentTimeMillis(), jsonObject);
    }

    /**
     * Last position the user dragged to; it starts at -1 and is passed to seekTo() when the drag
     * ends.
     */
    public int seekProgress = -1;

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update seekProgress and the time labels; programmatic progress
            // changes are ignored here.
            if (fromUser) {
                seekProgress = progress;
                states.currentTime.set(TimeUtils.formatDuration(progress));
                states.totalTime.set(TimeUtils.formatDuration(seekBar.getMax()));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
            // Stops the parent from intercepting touches so an enclosing container does not take
            // over the drag; onStopTrackingTouch() releases it.
            seekBar.getParent().requestDisallowInterceptTouchEvent(true);
            updatePlayingState(true);
            seekBar.setProgressDrawableTiled(
                    ContextCompat.getDrawable(ReaderApplication.getInstance(),
                            R.drawable.ws_selector_seekbar_progress_enlarge));
            seekBar.setThumb(ContextCompat.getDrawable(ReaderApplication.getInstance(),
                    R.drawable.ws_selector_seekbar_thumb_enlarge));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seekBar.getParent().requestDisallowInterceptTouchEvent(false);
            // lastProgressTime is set to now, so onProgress() waits at least 500 ms before
            // overwriting the bar, which gives the seek time to take effect.
            lastProgressTime = System.currentTimeMillis();
            isSeeking = false;
            seekBar.setProgressDrawableTiled(
                    ContextCompat.getDrawable(ReaderApplication.getInstance(),
                            R.drawable.ws_selector_seekbar_progress_normal));
            seekBar.setThumb(ContextCompat.getDrawable(ReaderApplication.getInstance(),
                    R.drawable.ws_selector_seekbar_thumb_normal));
            updatePlayingState(false);
            if (shortVideoView != null) {
                // If onProgressChanged() never fired with fromUser, seekProgress still holds -1 or
                // the previous drag's value.
                shortVideoView.seekTo(seekProgress);
            }
        }
    };

    public final void initPlayer() {
        // Returns without attaching a player when there is no video entry; startPlayback() repeats
        // these checks and then also does nothing.
        if (contentBean == null) {
            return;
        }
        if (contentBean.mVideoBean == null) {
            return;
        }
        if (!CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) {
            return;
        }

        states.currentContent.set(contentBean);

        final ImageUrlUtils imageUrlUtils = new ImageUrlUtils(contentBean.collectionCover);
        // The cover is requested at screen width with 0 height and quality 75.
        String coverUrl = imageUrlUtils.resize(ScreenUtils.getScreenWidth(), 0).quality(75).build();
        states.coverUrl.set(coverUrl);
        states.isLoading.set(true);

        // The player is built on the application context and this fragment is registered as its
        // observer, so the ShortVideoObserver callbacks begin once playback starts.
        ShortVideoPlayer shortVideoPlayer = new ShortVideoPlayer(ReaderApplication.getInstance());
        shortVideoView.setShortVideoPlayer(shortVideoPlayer);
        shortVideoView.setObserver(this);
        shortVideoView.setRenderMode(0);
        shortVideoView.setPlayIconVisible(false);
    }

    /**
     * Restarts playback only when a view exists and is not already playing.
     */
    public void resumeIfPaused() {
        if (shortVideoView != null && !shortVideoView.isPlaying()) {
            startPlayback();
        }
    }

    /**
     * Observable state bound to ws_fragment_recomment_video_play as vm.
     */
    public static class VideoPlayFragmentStates extends StateHolder {
        /**
         * Written by onProgress() at most once every 500 ms.
         */
        public final State<Integer> totalDuration;
        public final State<Integer> currentPosition;

        public VideoPlayFragmentStates() {
            this.totalDuration = new State<>(0);
            this.currentPosition = new State<>(0);
        }

        /**
         * updatePlayingState() keeps these two as opposites.
         */
        public final State<Boolean> isPlaying = new State(false);
        public final State<Boolean> isPaused = new State(true);

        /**
         * Formatted labels written only while the user drags the seek bar.
         */
        public final State<String> currentTime = new State("00:00");
        public final State<String> totalTime = new State("00:00");

        public final State<Boolean> isLoading = new State<>(false);

        public final State<ImageView.ScaleType> scaleType = new State<>(ImageView.ScaleType.CENTER_CROP);

        public final State<String> coverUrl = new State<>("");

        public final State<RecommentContentBean> currentContent = new State<>(new RecommentContentBean());

        public final State<Boolean> isViewReleased = new State<>(false);

        public final State<Boolean> isReady = new State<>(false);

        /**
         * Holds -1 until a collect event, an uncollect event or a favorite removal sets it to 1 or
         * 0.
         */
        public final State<Integer> collectStatus = new State<>(-1);

        public final State<RecommentContentBean.RecommendExtra> firstExtra = new State<>(null);

        public final State<Boolean> hasPlayedBeyondThreshold = new State<>(false);

        public final State<Boolean> isUserPaused = new State<>(false);
    }

    /**
     * 恢复播放方法
     * 当用户从其他地方返回或者页面重新可见时调用
     */
    public final void startPlayback() {
        // isPlayStopped is cleared before the content check, so even a page without video counts
        // as not stopped.
        isPlayStopped = false;
        if (contentBean == null || contentBean.mVideoBean == null || !CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) {
            return;
        }
        if (shortVideoView != null) {
            shortVideoView.setLoop(true);
        }
        // An existing stream resumes at once. A fresh start goes through playDelayTask after
        // PLAY_DELAY_MS, so a pausePlayback() within that delay cancels it through isPlayStopped.
        if (isStopped) {
            if (shortVideoView != null) {
                shortVideoView.resumePlay();
                states.isUserPaused.set(false);
            }
        } else {
            if (shortVideoView != null) {
                // 延迟播放
                handler.postDelayed(playDelayTask, PLAY_DELAY_MS);
            }
        }
        // hasPlayerStarted lets pausePlayback() touch the player only after a start was requested.
        hasPlayerStarted = true;
        // 更新弹窗显示时不播放
        if (MMKVUtils.getInstance().getBoolean("mmkv_ws_update_version_pop_isshow", false)) {
            // Pausing here also sets isPlayStopped, which makes a just-posted playDelayTask return
            // without starting.
            pausePlayback();
        }
    }


    /**
     * 暂停播放方法
     * 当用户离开当前页面或者页面不可见时调用
     */
    public final void pausePlayback() {
        // isPlayStopped is set first so that a pending playDelayTask does nothing; the loading
        // spinner below is hidden even if the player never started.
        isPlayStopped = true;
        if (hasPlayerStarted && shortVideoView != null) {
            // 暂停播放
            if (shortVideoView.isPlaying()) {
                // The screen is allowed to sleep again only when something was actually playing.
                shortVideoView.pausePlay();
                shortVideoView.setKeepScreenOn(false);
            }
        }

        // 隐藏loading
        if (loadingAnimation != null && loadingAnimation.isAnimating()) {
            loadingAnimation.setVisibility(View.GONE);
            loadingAnimation.cancelAnimation();
            loadingAnimation.clearAnimation();
            loadingAnimation.setProgress(0f);
        }
    }

    /**
     * Set by startPlayback() and never cleared.
     */
    public boolean hasPlayerStarted = false;  // 是否已开始过播放
}
