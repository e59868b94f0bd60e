/*
 * Groups the observable state of a video content page as State fields, each created with a fixed
 * starting value. The fields cover playback settings, cover and control visibility, seek progress,
 * list positions, like, collect and follow status, and comment and share counts. The class
 * declares no methods, so code that reads or changes this state works on the fields directly.
 */
package com.zennora.reader.jinshu.homepage.domain.states;

import android.widget.ImageView;

import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;

public class VideoContentStates extends StateHolder {

    /**
     * Playback starts with autoPlay on and sound not muted.
     */
    public final State<Boolean> autoPlay = new State<>(true);

    public final State<Boolean> muted = new State<>(false);

    public final State<Boolean> loading = new State<>(false);

    /**
     * Null until a play info object is assigned; mediaPlayInfo below is a separate State that
     * holds its own value.
     */
    public final State<BaseMediaPlayInfo> playInfo = new State<>(null);

    public final State<Boolean> fullScreen = new State<>(false);

    public final State<Boolean> showControls = new State<>(false);

    /**
     * Index states here and below start at -1, below position 0, so any real index differs from
     * the starting value.
     */
    public final State<Integer> currentIndex = new State<>(-1);

    public final State<Boolean> visible = new State<>(true);

    public final State<Integer> playMode = new State<>(1);

    public final State<Boolean> liked = new State<>(false);

    public final State<String> title = new State<>("");

    public final State<String> author = new State<>("");

    public final State<Boolean> collected = new State<>(false);

    public final State<Boolean> showCover = new State<>(true);

    public final State<Boolean> showProgress = new State<>(true);

    public final State<Integer> progress = new State<>(0);

    public final State<Integer> duration = new State<>(0);

    public final State<Boolean> error = new State<>(false);

    public final State<String> url = new State<>("");

    /**
     * CENTER_CROP scales the image uniformly until it fills the view and crops whatever overflows.
     */
    public final State<ImageView.ScaleType> scaleType = new State<>(ImageView.ScaleType.CENTER_CROP);

    public final State<Integer> position = new State<>(0);

    public final State<Boolean> finished = new State<>(false);

    public final State<HomePageContentBean> contentBean = new State<>(null);

    public final State<Boolean> showComment = new State<>(false);

    public final State<Integer> selectedIndex = new State<>(-1);

    public final State<Integer> lastIndex = new State<>(-1);

    public final State<Integer> pendingIndex = new State<>(-1);

    public final State<Integer> nextIndex = new State<>(-1);

    public final State<Boolean> ready = new State<>(false);

    public final State<String> coverUrl = new State<>("");
    public final State<ImageView.ScaleType> coverScaleType = new State<>(ImageView.ScaleType.CENTER_CROP);
    public final State<Boolean> coverVisible = new State<>(true);
    public final State<Integer> viewVisible = new State<>(0);
    public final State<Boolean> controlGroupVisible = new State<>(true);
    public final State<Boolean> interactVisible = new State<>(true);
    public final State<Boolean> seekBarVisible = new State<>(true);
    public final State<Boolean> ignoreThumb = new State<>(true);
    /**
     * Seek progress and max both start at 0, and totalTime starts as an empty string.
     */
    public final State<Integer> seekProgress = new State<>(0);
    public final State<Integer> seekMax = new State<>(0);
    public final State<String> totalTime = new State<>("");
    public final State<Integer> renderMode = new State<>(0);
    /**
     * mute is a separate State from muted above; each starts false and changes on its own.
     */
    public final State<Boolean> mute = new State<>(false);
    public final State<Boolean> loop = new State<>(true);
    public final State<Boolean> pauseVideo = new State<>(false);
    public final State<Boolean> resumePlay = new State<>(false);
    public final State<Boolean> releaseVideo = new State<>(false);
    public final State<Boolean> changePlayStatus = new State<>(false);
    public final State<Boolean> playIconVisible = new State<>(false);
    public final State<BaseMediaPlayInfo> mediaPlayInfo = new State<>(null);
    public final State<Boolean> releaseAnimation = new State<>(false);
    public final State<Boolean> resetAuthorFollow = new State<>(false);
    /**
     * Author and book follow statuses start at -1, like the index states, so a real status set
     * later stands apart from the start value.
     */
    public final State<Integer> authorFollowStatus = new State<>(-1);
    public final State<Integer> bookFollowStatus = new State<>(-1);
    /**
     * Comment and share counts start at 0.
     */
    public final State<Integer> commentNumber = new State<>(0);
    public final State<Integer> shareNumber = new State<>(0);
}
