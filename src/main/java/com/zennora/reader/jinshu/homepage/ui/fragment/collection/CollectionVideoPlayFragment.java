/*
 * Shows one collection item as a short-video page. The content bean arrives as JSON in the
 * arguments and is parsed when the binding config is built. onViewCreated then loads the cover,
 * prepares the first short video without autoplay, and subscribes to requester results and bus
 * events. After that, onResume starts or resumes playback, onPause pauses it, and view and
 * fragment teardown release it. Each player command goes straight to the ShortVideoView when one
 * was found; otherwise it is written into the states holder, which the layout receives as its
 * contentStates variable.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionItemClickBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.view.CollectionBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.NavigationBarUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import io.reactivex.disposables.Disposable;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Playback bookkeeping uses three flags. resumed mirrors onResume and onPause. playing is set once
 * playback starts and is never cleared in this class. paused is set when a seek completes.
 * resumeVideo reads playing and paused to choose between resuming the loaded video and starting it
 * again.
 */
public class CollectionVideoPlayFragment extends BaseFragment implements
        ShortVideoObserver,
        SeekBar.OnSeekBarChangeListener,
        CollectionBottomView.BottomListener,
        HomePageInteractView.HomePageInteractViewClickListener {
    public HomePageContentBean contentBean;
    public int position;
    public ShortVideoView videoView;
    public CollectionVideoFragmentStates states;
    public boolean resumed = false;
    public boolean playing = false;
    public boolean seekBarTouched = false;
    /**
     * Last seek bar value set by a user drag, initially -1; onStopTrackingTouch seeks to it once
     * more when the finger lifts.
     */
    public int progress = -1;
    public long resumeTime;
    public boolean paused;
    public HomeContentDataRequester requester;
    public Disposable disposable;
    public long lastInteractionTime = System.currentTimeMillis();
    /**
     * True while the finger is on the seek bar; onProgress ignores player updates meanwhile so
     * they do not overwrite the dragged position.
     */
    public boolean seeking = false;
    /**
     * Time of the last progress update that was applied, used by the 500 ms throttle in
     * onProgress.
     */
    public long lastProgressTime = 0L;

    /**
     * The bean is stored as Gson JSON rather than as an object, so getDataBindingConfig rebuilds
     * its own copy from the arguments. position is the index later handed to the parent's
     * goToNextItem.
     */
    public static CollectionVideoPlayFragment newInstance(HomePageContentBean contentBean, int position) {
        Bundle args = new Bundle();
        args.putString("content_bean", new Gson().toJson(contentBean));
        args.putInt("content_position", position);
        CollectionVideoPlayFragment fragment = new CollectionVideoPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onShareClick() {
        // With no book id nothing happens. parseInt throws for a non-numeric bookId or chapterId
        // (an empty chapterId, for example); the exception is swallowed, so the click is dropped
        // without feedback.
        if (StringUtils.isEmpty(contentBean.bookId)) {
            return;
        }
        try {
            RouterHelper.getInstance().build("/reader/audio/container")
                    .withInt("param_from", 1)
                    .withInt("book_id", Integer.parseInt(contentBean.bookId))
                    .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                    .navigation(getActivity());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCollectClick(int engageStatus) {
        // Needs a positive user id and feed id. An engageStatus of 0 calls submitAction, and every
        // other value calls requestAction.
        if (contentBean.userId < 1L) {
            return;
        }
        if (contentBean.feedId < 1L) {
            return;
        }
        try {
            if (engageStatus == 0) {
                requester.submitAction(contentBean);
            } else {
                requester.requestAction(contentBean);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCommentClick() {
        // Opens the personal page of the item's author, passing userId as a string.
        RouterHelper.getInstance().build("/mine/container/personal")
                .withString("userId", String.valueOf(contentBean.userId))
                .navigation(mActivity);
    }

    @Override
    public void onFollowClick() {
        // The result does not come back here; it arrives through getCountResult and is handled by
        // onFollowStatusResult.
        if (contentBean.userId < 1L) {
            return;
        }
        try {
            requester.loadCount(contentBean.userId);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSeekComplete() {
        // Marking paused makes the next resumeVideo take the resume branch. Playback only restarts
        // when resumed is true, so a seek that finishes after onPause leaves the video stopped.
        paused = true;
        if (resumed) {
            playing = true;
            if (videoView != null) {
                videoView.resumePlay();
            } else {
                states.playRequest.set(true);
            }
        }
    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayResume() {
        lastInteractionTime = System.currentTimeMillis();
    }

    @Override
    public void onProgress(long position, long duration, int speedKbps, int percent) {
        // Player progress is ignored while the user drags, so the thumb follows the finger.
        if (seeking) {
            return;
        }
        long time = System.currentTimeMillis();
        // Throttle progress updates to at most one every 500 ms
        if (Math.abs(time - lastProgressTime) < 500) {
            return;
        }
        lastProgressTime = time;
        try {
            // duration is filled only while it is still 0, so the first accepted update fixes it.
            // If a value exceeds the int range, Math.toIntExact throws, the exception is
            // swallowed, and neither state changes. Throttle example: updates at 1000 and 1300 ms
            // keep only the first (300 < 500), and one at 1600 passes.
            if (states.duration.get() == 0) {
                states.duration.set(Math.toIntExact(duration));
            }
            states.playedTime.set(Math.toIntExact(position));
        } catch (Exception ignored) {
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Arguments are parsed here, before onViewCreated reads contentBean. states must already
        // have been set by initViewModel, otherwise the layout is bound to null.
        if (getArguments() != null) {
            String contentJson = getArguments().getString("content_bean");
            contentBean = new Gson().fromJson(contentJson, HomePageContentBean.class);
            position = getArguments().getInt("content_position");
        }
        return new DataBindingConfig(R.layout.homepage_fragment_collection_play, BR.contentStates, states)
                .addBindingParam(BR.fragment, this);
    }

    @Override
    public void initViewModel() {
        // Both holders are fragment-scoped. The requester is registered as a lifecycle observer
        // here and removed again in onDestroyView.
        states = getFragmentScopeViewModel(CollectionVideoFragmentStates.class);
        requester = getFragmentScopeViewModel(HomeContentDataRequester.class);
        getLifecycle().addObserver(requester);
    }

    public final void observeRequester() {
        // The follow-count result drives the followed flag, and the action result drives the
        // comment count. Both observers use the view lifecycle owner, so they stop with the view.
        requester.getCountResult().observe(getViewLifecycleOwner(), result -> {
            onFollowStatusResult(result);
        });
        requester.getActionResult().observe(getViewLifecycleOwner(), result -> {
            onCommentCountResult(result);
        });
    }

    public final void observeEventBus() {
        // Every page fragment listens on the same key; onCollectionItemClick filters so that only
        // the matching page reacts.
        LiveDataBus.getInstance().getTypedLiveData("collection_page_item_click", CollectionItemClickBean.class).observe(
                getViewLifecycleOwner(), collectionEvent -> onCollectionItemClick(collectionEvent)
        );
        // The key is per author, made by appending contentBean.userId, so contentBean must be
        // parsed before this runs. A status of 0 means followed, and any other value means not
        // followed.
        LiveDataBus.getInstance().getTypedLiveData("common_author_follow_status_sync" + contentBean.userId, Integer.class)
                .observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer followStatus) {
                        if (followStatus == 0) {
                            states.followed.set(true);
                        } else {
                            states.followed.set(false);
                        }
                    }
                });
    }

    private void onFollowStatusResult(DataResult<Integer> dataResult) {
        // The result is also posted on the shared key and on the per-author key. That second post
        // reaches the observer registered in observeEventBus, including this fragment's own, so
        // every page of the same author stays in sync.
        if (dataResult.getData() == 0) {
            states.followed.set(true);
        } else {
            states.followed.set(false);
        }
        LiveDataBus.getInstance().getLiveData("common_author_follow_status_sync")
                .postValue(dataResult.getData());
        LiveDataBus.getInstance().getLiveData("common_author_follow_status_sync" + contentBean.userId)
                .postValue(dataResult.getData());
    }

    private void onCommentCountResult(DataResult<Integer> dataResult) {
        states.commentCount.set(dataResult.getData());
    }

    private void onCollectionItemClick(CollectionItemClickBean clickBean) {
        // Only the page whose positionOrder equals the event's old order reacts. For example, old
        // order 3 with this page at 5 is ignored, and with this page at 3 the parent locates the
        // item at the new order.
        if (clickBean.getOldPositionOrder() != contentBean.mContentCollectionBean.positionOrder) {
            return;
        }
        if (getParentFragment() instanceof CollectionPageFragment) {
            CollectionPageFragment pageFragment = (CollectionPageFragment) getParentFragment();
            pageFragment.locateItem(clickBean.getNewPositionOrder());
        }
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The lookup starts at the hierarchy's root view and may return null. A null videoView
        // sends every later player command through the states branch. observeEventBus runs after
        // the arguments were parsed, because its key needs the author id.
        videoView = rootView.getRootView().findViewById(R.id.svv_homepage_video);
        observeEventBus();
        loadCover();
        observeRequester();
    }

    @Override
    public void onError(int code, String message) {
        // Errors are ignored while not resumed, so only the visible page asks the parent to move
        // past this position.
        if (!resumed) {
            return;
        }
        if (getParentFragment() == null) {
            return;
        }
        if (getParentFragment() instanceof CollectionPageFragment) {
            CollectionPageFragment pageFragment = (CollectionPageFragment) getParentFragment();
            pageFragment.goToNextItem(position);
        }
    }

    @Override
    public void onFirstFrame() {
        // ready stays true from loadCover until the first frame arrives.
        states.ready.set(false);
        releasePlayer();
    }

    public final void releasePlayer() {
    }

    @Override
    public void onPlayStart() {
        playing = true;
    }

    public void onPlayEnd() {
        // Only records the end in state; moving to the next item is done by onCompletion.
        states.videoEnded.set(true);
    }

    @Override
    public void onCompletion() {
        // Unlike onError, completion advances the parent even when this page is not resumed.
        if (getParentFragment() == null) {
            return;
        }
        if (getParentFragment() instanceof CollectionPageFragment) {
            CollectionPageFragment pageFragment = (CollectionPageFragment) getParentFragment();
            pageFragment.goToNextItem(position);
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onDoubleTap() {

    }

    @Override
    public void onSingleTap() {
        lastInteractionTime = System.currentTimeMillis();
    }

    public final void loadCover() {
        // Without a video bean or a non-empty short video list nothing is shown. The guard also
        // ensures that the get(0) calls in prepareVideo find an element, since only the first
        // entry is ever played.
        if (contentBean == null || contentBean.mVideoBean == null) {
            return;
        }
        if (!CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) {
            return;
        }
        states.contentState.set(contentBean);
        // The cover comes from the collection cover, resized to the screen width at quality 75.
        String coverUrl = new ImageUrlUtils(contentBean.mContentCollectionBean.collectionCover)
                .resize(ScreenUtils.getScreenWidth(), 0)
                .quality(75)
                .build();
        states.coverUrl.set(coverUrl);
        states.ready.set(true);
        prepareVideo();
    }

    public final void prepareVideo() {
        if (videoView != null) {
            // With autoplay off, startPlay loads the first video without starting it. The first
            // resumeVideo then starts it with autoplay on.
            videoView.setAutoPlay(false);
            videoView.startPlay(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
        } else {
            states.autoPlay.set(false);
            states.mediaInfo.set(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
        }
    }

    public final void pauseVideo() {
        // Nothing is paused unless playback has started. playing is left true, so the next
        // resumeVideo resumes instead of reloading.
        if (!playing) {
            return;
        }
        if (videoView != null) {
            videoView.pausePlay();
        } else {
            states.pauseRequest.set(true);
        }
    }

    @Override
    public void onBottomClick() {
        if (getParentFragment() instanceof CollectionPageFragment) {
            CollectionPageFragment pageFragment = (CollectionPageFragment) getParentFragment();
            pageFragment.showRecommendPopup(contentBean);
        }
    }

    public final void resumeVideo() {
        if (contentBean == null || contentBean.mVideoBean == null) {
            return;
        }
        if (!CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) {
            return;
        }
        // After a seek or earlier playback, the loaded video is resumed with loop off, sound on
        // and the play icon hidden.
        if (paused || playing) {
            if (videoView != null) {
                videoView.setLoop(false);
                videoView.setPlayIconVisible(false);
                videoView.resumePlay();
                videoView.setMute(false);
            } else {
                states.muted.set(false);
                states.loopEnabled.set(false);
                states.playRequest.set(true);
            }
        } else {
            // On the first resume, the first short video is started again with autoplay on.
            if (videoView != null) {
                videoView.setLoop(false);
                videoView.setMute(false);
                videoView.setPlayIconVisible(false);
                videoView.setAutoPlay(true);
                videoView.startPlay(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
            } else {
                states.muted.set(false);
                states.loopEnabled.set(false);
                states.autoPlay.set(true);
                states.mediaInfo.set(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
            }
        }
        // Set after either branch, so later pauseVideo calls act and later resumes take the resume
        // branch.
        playing = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When onDestroyView has already nulled videoView, only the releaseRequest flag is raised
        // here.
        if (videoView != null) {
            videoView.release();
        } else {
            states.releaseRequest.set(true);
        }
        states.destroyed.set(true);
    }

    @Override
    public void onDestroyView() {
        // Order matters: pause, release, detach the cloud view, then clear the container and null
        // the reference. The requester is stopped and unregistered only when a view existed. Any
        // Throwable is swallowed so super.onDestroyView still runs.
        try {
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pausePlay();
                }
                videoView.release();
                videoView.getTXCloudVideoView().removeVideoView();
                ((ViewGroup) videoView.getParent()).removeAllViews();
                videoView = null;
                requester.onStop(this);
                getLifecycle().removeObserver(requester);
                System.gc();
            }
        } catch (Throwable ignored) {
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // resumed is cleared before pausing, so a seek completing afterwards does not restart
        // playback.
        resumed = false;
        pauseVideo();
        super.onPause();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count. Each move seeks live and stores the value for
        // onStopTrackingTouch. The seek bar's max serves as the total time text.
        if (fromUser) {
            this.progress = progress;
            if (videoView != null) {
                videoView.seekTo(progress);
            } else {
                states.seekProgress.set(progress);
            }
            states.currentTimeText.set(TimeUtils.formatDuration(progress));
            states.totalTimeText.set(TimeUtils.formatDuration(seekBar.getMax()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the fragment is not alive, resumed stays false and nothing plays.
        if (!isFragmentAlive()) {
            return;
        }
        NavigationBarUtils.applyNavigationBarStyle(mActivity);
        resumeTime = System.currentTimeMillis();
        resumed = true;
        // The stored date is compared with today's string, so the reminder is considered at most
        // once per day.
        String remindDate = MMKVUtils.getInstance().getString("mmkv_key_mobile_network_remind");
        String currentDate = TimeUtils.getToday().toString();
        boolean same = remindDate.equals(currentDate);
        if (!same) {
            showMobileNetworkRemind();
        }
        resumeVideo();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!isFragmentAlive()) {
            return;
        }
        // Keeps the parent containers from taking the drag away from the seek bar while the finger
        // is down.
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        seeking = true;
        seekBarTouched = true;
        updateSeekState(true);
        seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(mActivity, R.drawable.homepage_selector_seekbar_progress_enlarge));
        seekBar.setThumb(ContextCompat.getDrawable(mActivity, R.drawable.homepage_selector_seekbar_thumb_enlarge));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!isFragmentAlive()) {
            return;
        }
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        seekBarTouched = false;
        // Resetting the throttle clock makes onProgress ignore callbacks for the next 500 ms after
        // release, so a position reported before the seek does not snap the thumb back.
        lastProgressTime = System.currentTimeMillis();
        seeking = false;
        seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(mActivity, R.drawable.homepage_selector_seekbar_progress_normal));
        seekBar.setThumb(ContextCompat.getDrawable(mActivity, R.drawable.homepage_selector_seekbar_thumb_normal));
        updateSeekState(false);
        if (videoView != null) {
            // Seeks once more to the last dragged value after the enlarged drawables are swapped
            // back.
            videoView.seekTo(progress);
        } else {
            states.seekProgress.set(progress);
        }
    }

    public final void updateSeekState(boolean isTouching) {
        // With an empty or "0" total time the seek info stays hidden even while touching.
        // seekHidden is always the inverse of isTouching.
        if ("".equals(states.totalTimeText.get()) || "0".equals(states.totalTimeText.get())) {
            states.seekVisible.set(false);
        } else {
            states.seekVisible.set(isTouching);
        }
        states.seekHidden.set(!isTouching);
    }

    public final void showMobileNetworkRemind() {
        if (!isFragmentAlive()) {
            return;
        }
        // For network type 1, no date is stored, so the check repeats on every resume.
        boolean onWifi = NetworkUtils.getNetworkType(mActivity) == 1;
        if (onWifi) {
            return;
        }
        // Today's date is stored before the toast, so later resumes on the same day skip the
        // reminder.
        MMKVUtils.getInstance().putString("mmkv_key_mobile_network_remind", TimeUtils.getToday().toString());
        ToastUtils.show(getResources().getString(R.string.homepage_mobile_network_remind_toast_tips));
    }


    /**
     * Holds what the layout binds to: display values, plus request flags that stand in for player
     * calls whenever videoView is null. The count states start at -1, and seekProgress starts at
     * -1 until a drag sets it.
     */
    public static class CollectionVideoFragmentStates extends StateHolder {
        public final State<Integer> index = new State<>(0);
        public final State<ImageView.ScaleType> scaleType = new State<>(ImageView.ScaleType.CENTER_CROP);
        public final State<Boolean> loopEnabled = new State<>(false);
        public final State<Boolean> autoPlay = new State<>(false);
        public final State<Boolean> playRequest = new State<>(false);
        public final State<BaseMediaPlayInfo> mediaInfo = new State<>(new BaseMediaPlayInfo());
        public final State<Boolean> pauseRequest = new State<>(false);
        public final State<Boolean> releaseRequest = new State<>(false);
        public final State<Integer> seekProgress = new State<>(-1);
        public final State<Boolean> videoEnded = new State<>(false);
        public final State<Boolean> muted = new State<>(false);
        public final State<String> currentTimeText = new State<>("");
        public final State<String> totalTimeText = new State<>("");
        public final State<Boolean> seekVisible = new State<>(false);
        public final State<Boolean> seekHidden = new State<>(true);
        public final State<Integer> duration = new State<>(0);
        public final State<Integer> playedTime = new State<>(0);
        public final State<Boolean> ready = new State<>(false);
        public final State<String> coverUrl = new State<>("");
        public final State<HomePageContentBean> contentState = new State<>(new HomePageContentBean());
        public final State<Boolean> destroyed = new State<>(false);
        public final State<Boolean> followed = new State<>(false);
        public final State<Integer> shareCount = new State<>(-1);
        public final State<Integer> commentCount = new State<>(-1);
        public final State<Integer> collectCount = new State<>(-1);
        public final State<Integer> likeCount = new State<>(-1);
    }
}
