/*
 * Plays one entry of a post's short video list while keeping the text card's follow, collect and
 * navigation behaviour. All bound values live in VideoContentStates, and the parent's status
 * setters are overridden to write there. Playback is driven by flags: the first onResume hands the
 * prepared play info to mediaPlayInfo, and later resumes and pauses toggle resumePlay and
 * pauseVideo. Player callbacks from ShortVideoObserver update the cover, the play icon and the
 * progress.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.data.bean.ShortVideoBean;
import com.zennora.reader.jinshu.homepage.domain.states.VideoContentStates;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.PointSeekBar;

/**
 * Feed card of a short video: plays one of the card's videos (subIndex) with the text card's
 * actions; inside a video list it starts only when its page is shown.
 */
public class HomePageVideoFragment extends HomePagePureTextFragment implements ShortVideoObserver, PointSeekBar.OnSeekBarChangeListener {
    public VideoContentStates videoStates;
    public boolean inList;

    /**
     * subIndex and inList are added to the bundle built by withArgs, so all five values travel
     * together in the arguments.
     */
    public static HomePageVideoFragment newInstance(HomePageContentBean bean, int subIndex, int position, boolean inList, boolean isLastTab) {
        HomePageVideoFragment fragment = withArgs(new HomePageVideoFragment(), bean, position, isLastTab);
        fragment.requireArguments().putInt("homepage_video_sub_index", subIndex);
        fragment.requireArguments().putBoolean("homepage_video_in_list", inList);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.homepage_content_video_fragment, BR.contentStates, videoStates).addBindingParam(BR.fragment, this);
    }

    @Override
    public void initViewModel() {
        // The parent fills contentBean and its own contentStates; the same values are copied into
        // videoStates below because this layout binds videoStates.
        videoStates = getFragmentScopeViewModel(VideoContentStates.class);
        super.initViewModel();
        inList = requireArguments().getBoolean("homepage_video_in_list");
        // subIndex must be a valid index into the post's video list, or get throws.
        ShortVideoBean video = contentBean.mVideoBean.mShortVideoBean.get(requireArguments().getInt("homepage_video_sub_index"));
        videoStates.contentBean.set(contentBean);
        videoStates.title.set(contentBean.title);
        videoStates.coverUrl.set(video.videoCover);
        // Inside a video list the action column is hidden.
        videoStates.interactVisible.set(!inList);
        videoStates.authorFollowStatus.set(contentBean.isFollow);
        videoStates.bookFollowStatus.set(contentBean.isCollect);
        videoStates.commentNumber.set(contentBean.commentCount);
        videoStates.shareNumber.set(contentBean.forwardCount);
        videoStates.playInfo.set(video.toBaseMediaPlayInfo());
    }

    @Override
    public void setAuthorFollowStatus(int status) {
        videoStates.authorFollowStatus.set(status);
    }

    @Override
    public void setBookFollowStatus(int status) {
        videoStates.bookFollowStatus.set(status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume starts playback by handing over playInfo; each later resume clears the
        // pause flag and asks playback to resume.
        if (videoStates.mediaPlayInfo.get() == null) {
            videoStates.mediaPlayInfo.set(videoStates.playInfo.get());
        } else {
            videoStates.pauseVideo.set(false);
            videoStates.resumePlay.set(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoStates.resumePlay.set(false);
        videoStates.pauseVideo.set(true);
    }

    @Override
    public void onDestroyView() {
        // Set before super.onDestroyView(), so the flag is raised while the view still exists.
        videoStates.releaseVideo.set(true);
        super.onDestroyView();
    }

    @Override
    public void onFirstFrame() {
        videoStates.coverVisible.set(false);
    }

    @Override
    public void onPlayPause() {
        videoStates.playIconVisible.set(true);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        videoStates.coverVisible.set(true);
    }

    @Override
    public void onPlayResume() {
        videoStates.playIconVisible.set(false);
    }

    @Override
    public void onProgress(long progress, long total, int bufferSecond, int playableSecond) {
        videoStates.seekMax.set((int) total);
        videoStates.seekProgress.set((int) progress);
        // total is read as milliseconds: 125000 gives 125000/60000 = 2 minutes and 125 % 60 = 5
        // seconds, shown as "02:05".
        videoStates.totalTime.set(String.format(java.util.Locale.US, "%02d:%02d", total / 60000, total / 1000 % 60));
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onPlayStart() {
        videoStates.playIconVisible.set(false);
    }

    @Override
    public void onSingleTap() {
        // A null or false pauseVideo counts as playing, so a tap pauses; the next tap sets
        // pauseVideo to false and resumePlay to true.
        boolean pause = !Boolean.TRUE.equals(videoStates.pauseVideo.get());
        videoStates.resumePlay.set(!pause);
        videoStates.pauseVideo.set(pause);
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(PointSeekBar seekBar) {
        // ignoreThumb is false while the user drags and becomes true again once the touch ends.
        videoStates.ignoreThumb.set(false);
    }

    @Override
    public void onStopTrackingTouch(PointSeekBar seekBar) {
        videoStates.ignoreThumb.set(true);
    }
}
