/*
 * Drives a single audio card in a home feed. It reads a content bean from the fragment arguments,
 * copies its fields into bound State holders, and starts, pauses or resumes playback through a
 * ShortVideoView looked up from the root view; when that view is absent, playAudio and pauseAudio
 * only set pending flags on AudioContentStates for the bound layout to act on. Playback follows
 * the lifecycle: onResume and onHiddenChanged(false) play only while resumed and not hidden, and
 * onPause and onHiddenChanged(true) pause. The started flag splits a first play, which reports the
 * chapter and starts the stream, from later resumes, and onError clears it. Click callbacks record
 * stat events and route to the reader, a profile page or a collection page whose result can insert
 * a new card into the parent container.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.constant.MediaPlayStatus;
import com.zennora.reader.jinshu.lib_ui.data.bean.AudioBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.CollectionPageActivity;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.homepage.utils.HomePageInteratUtils;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.novelapi.NovelApiUtil;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.PointSeekBar;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Random;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.homepage.BR;
import com.google.gson.reflect.TypeToken;

/**
 * Receives player callbacks, interaction and bottom bar clicks, and seek bar drags, and nearly
 * every handler reports its outcome by writing to contentStates, which the layout observes.
 */
public class HomePageAudioFragment extends BaseFragment implements ShortVideoObserver, HomePageInteractView.HomePageInteractViewClickListener,
        HomePageBottomView.HomePageBottomListener, PointSeekBar.OnSeekBarChangeListener {
    /**
     * Filled in initData from the arguments; most handlers dereference it without a null check, so
     * they rely on initData having found a bean.
     */
    public HomePageContentBean contentBean;
    public AudioContentStates contentStates;
    public HomeContentDataRequester contentRequester;
    /**
     * Mirrors the last onHiddenChanged value; together with resumed it decides whether showing or
     * pausing the card should touch playback.
     */
    public boolean hidden = false;
    /**
     * True only between onResume and onPause; onHiddenChanged ignores visibility changes while it
     * is false.
     */
    public boolean resumed = false;
    /**
     * Set by playAudio once an audio item exists, cleared by onError; pauseAudio does nothing
     * while it is false.
     */
    public boolean started = false;
    /**
     * Obtained in onResume and used in onPause to abandon audio focus.
     */
    public AudioManager audioManager;

    /**
     * Looked up in onViewCreated and set to null in onDestroyView; when null, play and pause fall
     * back to the pending-state flags.
     */
    public ShortVideoView videoView;
    public InvestRequester investRequester;
    public boolean lastTab;
    public ActivityResultLauncher<Intent> resultLauncher;
    public boolean seeking = false;
    /**
     * Last user-dragged seek value, -1 until the first drag.
     */
    public int progress = -1;
    /**
     * Cleared in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores the bean, the position and the last-tab flag under the keys that initData reads back;
     * initData reads only the bean and the flag.
     */
    public static HomePageAudioFragment newInstance(HomePageContentBean bean, int position, boolean isLastTab) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("homepage_content_bean", bean);
        bundle.putInt("homepage_content_position", position);
        bundle.putBoolean("homepage_tab_is_last_tab", isLastTab);
        HomePageAudioFragment fragment = new HomePageAudioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDoubleTap() {

    }


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds both the states and this fragment as layout variables, so layout expressions can
        // reach the fragment's public members.
        return new DataBindingConfig(R.layout.homepage_content_audio_fragment, BR.contentStates, contentStates).addBindingParam(BR.fragment, this);
    }

    @Override
    public void initViewModel() {
        // Fragment-scoped view models; investRequester is registered as a lifecycle observer so it
        // follows this fragment's lifecycle.
        contentStates = getFragmentScopeViewModel(AudioContentStates.class);
        contentRequester = getFragmentScopeViewModel(HomeContentDataRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);
        getLifecycle().addObserver(investRequester);
    }



    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            contentBean = getArguments().getParcelable("homepage_content_bean");
            lastTab = getArguments().getBoolean("homepage_tab_is_last_tab");
            // States are filled only when the bean carries audio; otherwise they keep their
            // defaults, but observeViewModels still runs below.
            if (contentBean != null && contentBean.mAudioBean != null) {
                contentStates.contentBean.set(contentBean);
                // Cover comes from the first audio item's bookCover when the list is non-empty and
                // the cover is non-empty; for example, an empty item list falls back to
                // backgroundUrl.
                if (contentBean.mAudioBean != null && CollectionUtils.isNotEmpty(contentBean.mAudioBean.mAudioContentBeans) && contentBean.mAudioBean.mAudioContentBeans.get(0) != null
                        && contentBean.mAudioBean.mAudioContentBeans.get(0).bookCover != null &&
                        !TextUtils.isEmpty(contentBean.mAudioBean.mAudioContentBeans.get(0).bookCover)) {
                    contentStates.coverUrl.set(contentBean.mAudioBean.mAudioContentBeans.get(0).bookCover);
                } else {
                    if (contentBean.mAudioBean != null) {
                        contentStates.coverUrl.set(contentBean.mAudioBean.backgroundUrl);
                    }
                }

                contentStates.audioBean.set(contentBean.mAudioBean);
                contentStates.bookName.set(contentBean.bookName);
                contentStates.title.set(contentBean.title);
                // pendingStatus and extraStatus carry the comment count and forward count.
                contentStates.pendingStatus.set(contentBean.commentCount);
                contentStates.extraStatus.set(contentBean.forwardCount);

                if (contentBean.mBookDetail != null && !TextUtils.isEmpty(contentBean.mBookDetail.author_name)) {
                    contentStates.authorName.set(contentBean.mBookDetail.author_name);
                } else {
                    contentStates.authorName.set("");
                }
                // nextInt(3) yields 0 to 2, so cardStyle is 1 to 3; a draw of 2 gives style 3,
                // chosen afresh each time initData runs.
                Random random = new Random();
                int style = random.nextInt(3);
                contentStates.cardStyle.set(style + 1);
            }
        }
        observeViewModels();
    }

    @Override
    public void onFollowClick() {
        // User ids below 1 are ignored; the loadCount result arrives through getCountResult and
        // applyCollectResult, and any exception from the call is swallowed.
        long uid = contentBean.userId;
        if (uid < 1L) {
            return;
        }

        try {
            contentRequester.loadCount(uid);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCollectStatusChanged(long bookId, int status) {
        // The numeric id is compared as text against the string bookId, so 1024 matches "1024" but
        // not "01024".
        if (String.valueOf(bookId).equals(contentBean.bookId)) {
            contentBean.isCollect = status;
            contentStates.collectStatus.set(status);
        }

    }

    @Override
    public void onSingleTap() {
        // Only PLAY flips to PAUSE; every other status, including DEFAULT and STOP, becomes PLAY.
        if (contentStates.playStatus.get() == MediaPlayStatus.PLAY) {
            contentStates.playStatus.set(MediaPlayStatus.PAUSE);
        } else {
            contentStates.playStatus.set(MediaPlayStatus.PLAY);
        }
        contentStates.userClicked.set(true);
    }

    @Override
    public void onError(int type, String msg) {
        // The toast appears only while the card is resumed and shown; clearing started makes the
        // next playAudio take the first-play path again.
        if (resumed && !hidden) {
            ToastUtils.show("播放失败，划到下一个试试~");
        }
        started = false;
        contentStates.playStatus.set(MediaPlayStatus.STOP);
    }

    @Override
    public void onFirstFrame() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onProgress(long progress, long duration, int total, int videoWidth) {
        try {
            // Math.toIntExact throws ArithmeticException past int range and the catch drops the
            // update; if only progress overflows, totalDuration has already been set.
            contentStates.totalDuration.set(Math.toIntExact(duration));
            contentStates.playPosition.set(Math.toIntExact(progress));
        } catch (Exception e) {
        }
    }

    @Override
    public void onSeekComplete() {

    }

    public void onVideoError() {

    }

    @Override
    public void onCompletion() {
        // Completion stops the card and returns the seek position to 0.
        contentStates.playStatus.set(MediaPlayStatus.STOP);
        contentStates.seekProgress.set(0);
    }

    @Override
    public void onPlayPause() {
        contentStates.playStatus.set(MediaPlayStatus.PAUSE);
    }

    @Override
    public void onPlayResume() {
        contentStates.playStatus.set(MediaPlayStatus.PLAY);
    }

    @Override
    public void onPlayStart() {
        contentStates.playStatus.set(MediaPlayStatus.PLAY);
    }

    @Override
    public void onShareClick() {
        // Records a click with type 2, then opens the reader at the audio book id and chapter; a
        // null book detail or non-numeric chapterId throws inside the try and skips navigation.
        NewStat.getInstance().recordBookPath("wkr34101");
        JSONObject params = new JSONObject();
        try {
            params.put("book_id", contentBean.bookId);
            params.put("feed_id", contentBean.feedId);
            params.put("card_type", 2);
            params.put("type", 2);
        } catch (Exception e) {

        }
        NewStat.getInstance().recordClickEvent(null, "wkr341", "wkr34101",
                "wkr3410101",
                String.valueOf(contentBean.feedId), System.currentTimeMillis(), params);

        if (!StringUtils.isEmpty(contentBean.bookId)) {
            try {
                RouterHelper.getInstance().build("/reader/main/container")
                        .withInt("param_from", 1)
                        .withInt("book_id", contentBean.mBookDetail.audio_book_id)
                        .withInt("chapter_id", Integer.parseInt(contentBean.chapterId)).navigation(getActivity());
            } catch (Exception e) {
            }
        }

    }


    @Override
    public void onCollectionClick(long feedId) {
        // Acts only with positive feed and user ids from contentBean and a collection bean; type 3
        // opens the reader like share with stat type 3, any other type opens the collection page.
        if (contentBean.feedId >= 1L && contentBean.userId >= 1L && contentBean.mContentCollectionBean != null) {
            if (contentBean.mContentCollectionBean.type == 3) {
                NewStat.getInstance().recordBookPath("wkr34101");
                JSONObject params = new JSONObject();
                try {
                    params.put("book_id", contentBean.bookId);
                    params.put("feed_id", contentBean.feedId);
                    params.put("card_type", 2);
                    params.put("type", 3);
                } catch (Exception e) {

                }
                NewStat.getInstance().recordClickEvent(null, "wkr341", "wkr34101",
                        "wkr3410101",
                        String.valueOf(contentBean.feedId), System.currentTimeMillis(), params);
                try {
                    RouterHelper.getInstance().build("/reader/main/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", contentBean.mBookDetail.audio_book_id)
                            .withInt("chapter_id", Integer.parseInt(contentBean.chapterId)).navigation(getActivity());
                } catch (Exception e) {
                }
            } else {
                Intent intent = new Intent(mActivity, CollectionPageActivity.class);
                Bundle bd = new Bundle();
                bd.putLong("extra_feed_id", contentBean.feedId);
                bd.putParcelable("collection_page_bean", contentBean.mContentCollectionBean);
                intent.putExtras(bd);
                // Launched through resultLauncher so that onCollectionResult receives what the
                // collection page returns.
                resultLauncher.launch(intent);
            }
        }
    }

    @Override
    public void onCollectClick(int status) {
        // Status 0 removes the book locally and sends submitAction; any other status adds it to
        // the bookshelf and sends requestAction, and the outcome arrives through the
        // getActionResult observer. A parse failure of bookId throws and is swallowed, so no
        // request is sent.
        if (contentBean != null && contentBean.userId >= 1L && contentBean.feedId >= 1L && contentBean.mBookDetail != null) {
            try {
                if (status == 0) {
                    reportCollectStat(false);
                    NovelApiUtil.removeNovelDetail(Integer.parseInt(contentBean.bookId));
                    contentRequester.submitAction(contentBean);
                } else {
                    reportCollectStat(true);
                    HomePageInteratUtils.addToBookshelf(contentBean.mBookDetail);
                    contentRequester.requestAction(contentBean);
                    // 收藏小说

                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * The stat param type is 1 for collecting and 0 for removing.
     */
    public final void reportCollectStat(boolean collect) {
        NewStat.getInstance().recordReferPath("wkr34102");
        JSONObject params = new JSONObject();
        try {
            params.put("book_id", contentBean.bookId);
            params.put("feed_id", contentBean.feedId);
            params.put("card_type", 2);
            params.put("type", collect ? 1 : 0);
        } catch (Exception e) {

        }
        NewStat.getInstance().recordCustomEvent(null, "wkr341", "wkr34102", "wkr270101", System.currentTimeMillis(), params);
    }

    @Override
    public void onCommentClick() {

        // Opens the personal page route with the card's user id as a string.
        RouterHelper.getInstance().build("/mine/container/personal")
                .withString("userId", String.valueOf(contentBean.userId))
                .navigation(mActivity);
    }


    @Override
    public void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are stored, so playback-driven updates never overwrite the chosen
        // position.
        if (fromUser) {
            this.progress = progress;
            contentStates.seekProgress.set(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(PointSeekBar seekBar) {
        // While dragging, looping is disabled, the bar shrinks to 4dp with the small thumb, and
        // audio pauses; pauseAudio has no effect before the first play.
        contentStates.loop.set(false);
        seeking = true;
        int height = ScreenUtils.dpToPx(4f);
        seekBar.setBarHeight(height);
        seekBar.setProgressBackgroundColor(getResources().getColor(R.color.color_4dffffff));
        seekBar.setProgressColor(getResources().getColor(R.color.color_b3ffffff));
        // 获取资源文件的 Drawable
        Drawable circleDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.homepage_shape_circle_point_seekbar_thumb_6r, null);
        seekBar.setThumbDrawable(circleDrawable);
        seekBar.setStartEndIgnoreThumb(true);
        pauseAudio();
    }

    @Override
    public void onStopTrackingTouch(PointSeekBar seekBar) {
        // On release, looping returns, the bar grows to 8dp with the large thumb, the final
        // position is published, and playAudio resumes, or starts if nothing has played yet.
        contentStates.loop.set(true);
        seeking = false;
        int height = ScreenUtils.dpToPx(8f);
        seekBar.setProgressBackgroundColor(getResources().getColor(R.color.color_4dffffff));
        seekBar.setProgressColor(getResources().getColor(R.color.color_b3ffffff));
        seekBar.setBarHeight(height);
        // 获取资源文件的 Drawable
        Drawable circleDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.homepage_shape_circle_point_seekbar_thumb_10r, null);
        seekBar.setThumbDrawable(circleDrawable);
        seekBar.setStartEndIgnoreThumb(true);
        contentStates.seekProgress.set(seekBar.getProgress());
        playAudio(true);
    }


    public final void observeViewModels() {
        // Observers use the view lifecycle owner, so they stop when the view is destroyed; because
        // initData calls this method, a view lifecycle owner must already exist at that point.
        contentRequester.getCountResult().observe(getViewLifecycleOwner(), dataResult -> applyCollectResult(dataResult));
        contentRequester.getActionResult().observe(getViewLifecycleOwner(), new Observer<DataResult<Integer>>() {
            @Override
            public void onChanged(DataResult<Integer> integerDataResult) {
                // A result of 1 shows the collected toast and any other value the uncollect tip;
                // the value is then stored as collectStatus.
                if (integerDataResult.getData() == 1) {
                    ToastUtils.show(getResources().getString(R.string.homepage_collected_success));
                } else {
                    ToastUtils.show(getResources().getString(R.string.homepage_book_uncollect_tip));
                }
                contentStates.collectStatus.set(integerDataResult.getData());
            }
        });
        // The key is suffixed with this card's user id, so only follow changes for that author
        // reach followStatus.
        LiveDataBus.getInstance().getTypedLiveData("common_author_follow_status_sync" + contentBean.userId, Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer followStatus) {
                contentStates.followStatus.set(followStatus);
            }
        });
        LiveDataBus.getInstance().getTypedLiveData("novel_sync_remove_favorite_novel", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String cancelBookIds) {
                Gson gson = new Gson();
                // The payload is parsed as a JSON list of integers; for example, "[5,1024]" with
                // bookId "1024" resets the collect state to 0 and stops at the first match.
                List<Integer> bookList = gson.fromJson(cancelBookIds, new TypeToken<List<Integer>>() {
                }.getType());
                for (Integer bookId : bookList) {
                    if (String.valueOf(bookId).equals(contentBean.bookId)) {
                        contentBean.isCollect = 0;
                        contentStates.collectStatus.set(0);
                        break;
                    }
                }

            }
        });
    }

    private void applyCollectResult(DataResult<Integer> dataResult) {
        // collected becomes true exactly when the count result equals 0.
        contentStates.collected.set(dataResult.getData() == 0);
    }

    public final void pauseAudio() {
        // With a player it pauses, mutes and releases keep-screen-on; without one it only marks
        // the state as preparing and muted.
        if (started) {
            if (videoView != null) {
                videoView.pausePlay();
                videoView.setMute(true);
                videoView.setKeepScreenOn(false);
            } else {
                contentStates.preparing.set(true);
                contentStates.muted.set(true);
            }
        }
    }

    public void resumeAudio() {
        playAudio(true);
    }


    public final void playAudio(boolean autoStart) {
        // Without at least one audio item nothing happens, and started stays unchanged.
        if (contentBean != null && contentBean.mAudioBean != null && CollectionUtils.isNotEmpty(contentBean.mAudioBean.mAudioContentBeans)) {
            // A started card resumes the existing player, or marks playPending for the layout when
            // no player is attached.
            if (started) {
                if (videoView != null) {
                    // 播放器已经创建，直接播放
                    videoView.setPlayIconVisible(false);
                    videoView.setLoop(true);
                    videoView.setMute(false);
                    videoView.resumePlay();
                } else {
                    // 播放器没有创建，置为待播放状态
                    contentStates.preparing.set(false);
                    contentStates.playPending.set(true);
                }
            } else {
                // 首次播放，先上报章节再开始播放
                if (contentBean != null && !TextUtils.isEmpty(contentBean.chapterId)) {
                    LogUtils.d("自动打开书", "上报当前音频卡片的chapterId：" + contentBean.chapterId);
                    investRequester.requestSubjectInvest(String.valueOf(contentBean.chapterId), "3");
                }

                if (videoView != null) {
                    videoView.setPlayIconVisible(false);
                    videoView.setMute(false);
                    videoView.setAutoPlay(true);
                    videoView.startPlay(contentBean.mAudioBean.mAudioContentBeans.get(0).toBaseMediaPlayInfo());
                } else {
                    contentStates.autoPlayPending.set(true);
                    contentStates.preparing.set(false);
                    contentStates.playInfo.set(contentBean.mAudioBean.mAudioContentBeans.get(0).toBaseMediaPlayInfo());
                }
            }
            // Set after either branch, so subsequent calls resume rather than restart.
            started = true;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);


        // Registering in onAttach places the registration before the fragment is created, as the
        // Activity Result API requires.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onCollectionResult(result)
        );
    }

    private void onCollectionResult(ActivityResult result) {
        // Only a RESULT_OK result with data is handled; the returned bean is inserted into the
        // parent container when the parent is that container type.
        if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            if (getParentFragment() instanceof HomePageContentContainerFragment) {
                HomePageContentBean bean = result.getData().getParcelableExtra("homepage_content_home_tab_bean");
                ((HomePageContentContainerFragment) getParentFragment()).insertContentBean(bean);
            }
            // The follow status falls back to the current value when the result has no such extra.
            contentBean.isFollow = result.getData().getIntExtra("homepage_collection_isfollow_status", contentBean.isFollow);
            contentStates.followStatus.set(contentBean.isFollow);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the card destroyed and stopped and sets hasCover, so bound views can drop playback
        // state.
        disposables.clear();
        contentStates.destroyed.set(true);
        contentStates.playStatus.set(MediaPlayStatus.STOP);
        contentStates.hasCover.set(true);
    }

    @Override
    public void onDestroyView() {
        // Pauses if playing, releases the player, detaches its view, nulls the field so later
        // calls use the pending path, and detaches contentRequester; any throwable is swallowed so
        // super.onDestroyView always runs.
        try {
            if (videoView != null) {
                // 重置播放器
                if (videoView.isPlaying()) {
                    videoView.pausePlay();
                }
                videoView.release();
                videoView.getTXCloudVideoView().removeVideoView();
                ((ViewGroup) videoView.getParent()).removeAllViews();
                videoView = null;
                contentRequester.onStop(this);
                getLifecycle().removeObserver(contentRequester);
            }
        } catch (Throwable throwable) {
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Visibility changes are acted on only while resumed; showing the card records the
        // left-slide data before playing.
        if (resumed) {
            if (hidden) {
                pauseAudio();
            } else {
                // 首页上报左滑卡片
                saveLeftSlideData();
                playAudio(true);
            }
        }
    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Searches from the root view, so the player may sit anywhere in the window hierarchy
        // rather than only in this fragment's view.
        videoView = view.getRootView().findViewById(R.id.svv_homepage_video);
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed is cleared before pausing, so onHiddenChanged stays inert until the next
        // onResume.
        resumed = false;
        // 播放器如果正在播放，暂停。
        pauseAudio();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Playback starts only when the page is visible and not hidden; the last tab also records
        // left-slide data, and on API 26 and later audio focus is requested with AUDIOFOCUS_GAIN.
        if (isPageVisible()) {
            if (!hidden) {
                StatusBarStyleUtil.setStatusBarStyle(getActivity(), 1);
                playAudio(true);
                LiveDataBus.getInstance().getTypedLiveData("homepage_tab_refresh_textcolor", Boolean.class).postValue(true);
                if (lastTab) {
                    saveLeftSlideData();
                }
                if (getContext() != null) {
                    audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build();
                    audioManager.requestAudioFocus(audioFocusRequest);
                }
            }
        }
    }

    /**
     * Records a show event, then stores this card in MMKV as a CommonLandSlideLocalBean JSON,
     * using 0 for the book id when no book detail exists and 0 for an empty chapterId; a
     * non-numeric chapterId makes Long.parseLong throw out of this method.
     */
    public final void saveLeftSlideData() {
        JSONObject params = new JSONObject();
        try {
            params.put("book_id", contentBean.bookId);
            params.put("feed_id", contentBean.feedId);
            params.put("card_type", 2);
        } catch (Exception e) {

        }

        NewStat.getInstance().recordShowEvent(null, "wkr341", "wkr34101",
                "wkr3410101",
                String.valueOf(contentBean.feedId), System.currentTimeMillis(), params);

        // 存入左滑卡片
        MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data",
                new Gson().toJson(new CommonLandSlideLocalBean(
                        2,
                        2,
                        contentBean.feedId,
                        contentBean.userId,
                        contentBean.mBookDetail == null ? 0L : contentBean.mBookDetail.audio_book_id,
                        StringUtils.isEmpty(contentBean.chapterId) ? 0L : Long.parseLong(contentBean.chapterId))));
        // Notifies listeners that the stored left-slide card changed.
        LiveDataBus.getInstance().getLiveData("common_main_land_container_child_change").postValue(true);
    }


    /**
     * Observable state for the card layout; -1 marks counts, statuses and seek position not yet
     * known.
     */
    public static class AudioContentStates extends StateHolder {
        public final State<HomePageContentBean> contentBean = new State<>(null);
        public final State<Boolean> collected = new State(false);
        public final State<Integer> followStatus = new State(-1);
        public final State<Integer> collectStatus = new State(-1);
        public final State<Integer> pendingStatus = new State(-1);
        public final State<Integer> extraStatus = new State<>(-1);
        public final State<Boolean> hasCover = new State(false);
        public final State<String> coverUrl = new State("");
        public final State<AudioBean> audioBean = new State<>(null);
        public final State<String> bookName = new State("");
        public final State<String> title = new State("");
        public final State<String> authorName = new State("");
        /**
         * Starts as DEFAULT, which onSingleTap treats as not playing.
         */
        public final State<MediaPlayStatus> playStatus = new State<>(MediaPlayStatus.DEFAULT);
        public final State<Boolean> preparing = new State<>(true);
        public final State<Boolean> autoPlayPending = new State<>(false);
        public final State<Boolean> playPending = new State<>(false);
        public final State<Boolean> extraFlag = new State(false);
        public final State<BaseMediaPlayInfo> playInfo = new State<>(null);
        public final State<Boolean> muted = new State<>(false);
        public final State<Boolean> destroyed = new State<>(false);
        /**
         * Stays at -1 until a drag or a completion writes a real position.
         */
        public final State<Integer> seekProgress = new State<>(-1);
        public final State<Boolean> userClicked = new State<>(false);
        public final State<Boolean> touching = new State<>(false);
        public final State<Boolean> videoReady = new State<>(true);
        public final State<Integer> totalDuration = new State<>(0);
        public final State<Integer> playPosition = new State<>(0);
        public final State<Boolean> loop = new State<>(true);

        public final State<Integer> cardStyle = new State<>(1);
    }
}
