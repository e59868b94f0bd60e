/*
 * Hosts a VideoView inside a FrameLayout for one native ad and plays it muted. Only the
 * constructor that takes an ad adds the player to the layout and wires a BasePlayerController
 * whose click reports to the ad. setVideoConfig has to run first: it gives the player the URL,
 * cover and listener and sets hasVideo, and until then pause, resume and autoPlay do nothing.
 * Attaching to a window replays the video from the start, detaching pauses it, and resume
 * continues a player in status 2 or starts one when the network is up.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_ad.base.BasePlayerController;
import com.zennora.reader.jinshu.module_ad.base.listener.IPlayerListener;
import com.zennora.reader.jinshu.module_ad.base.media.VideoView;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.NetWorkUtils;

public class BaseAdVideoView extends FrameLayout implements View.OnClickListener {

    private LianAdvNativeAd mSemiNativeAd;
    private VideoView mVideoView;
    /**
     * Set only by setVideoConfig with a non-empty URL and never reset.
     */
    private boolean hasVideo;


    public BaseAdVideoView(Context context, LianAdvNativeAd nativeAd) {
        super(context);
        mSemiNativeAd = nativeAd;
        initView();
    }

    public BaseAdVideoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BaseAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * The player is created in every case so later calls never see a null mVideoView, but it is
     * configured and added to the layout only when an ad is present.
     */
    private void initView() {

        mVideoView = new VideoView(getContext());
        if (mSemiNativeAd == null) {
            AdLogUtils.logDebug("无广告对象，无法添加VideoView");
            return;
        }
        LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        BasePlayerController controller = BasePlayerController.getController(getContext());
        // Clicks from the controller arrive in this class's onClick.
        controller.setClickMoreListener(this);
        mVideoView.setPlayerController(controller);
        mVideoView.setViewMode(3);
        params.gravity = Gravity.CENTER;
        addView(mVideoView, params);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        autoPlay();
    }

    /**
     * The app's listener is notified first, if it is set, and then the adapter, with a null first
     * argument.
     */
    @Override
    public void onClick(View v) {
        if (mSemiNativeAd.getOnNativeAdListener() != null) {
            mSemiNativeAd.getOnNativeAdListener().onAdClick(v);
        }
        mSemiNativeAd.getINativeAdapter().onAdClick(null, v);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }

    public void pause() {
        // Only a visible player in status 1 is paused; players in other states are left alone.
        if (!hasVideo) return;
        if (mVideoView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (mVideoView.getStatus() == 1) {
            mVideoView.pause();
        }
    }

    /**
     * Each run mutes the player and replays it from the start, so reattaching to a window restarts
     * the video.
     */
    private void autoPlay() {
        if (!hasVideo) return;
        if (mVideoView.getVisibility() != View.VISIBLE) return;

        if (mVideoView.getStatus() == 0 && mVideoView.getStatus() == -1) {
            return;
        }
        AdLogUtils.logDebug("eeeautoPlay");
        mVideoView.setVolume(0);
        mVideoView.replay();
    }

    public void resume() {
        AdLogUtils.logDebug("eeeResume");
        if (!hasVideo) return;

        if (mVideoView.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mVideoView.getStatus() == 0 && mVideoView.getStatus() == -1) {
            return;
        }
        // Mute is applied again before any playback starts.
        mVideoView.setVolume(0);
        // Status 2 continues from the current position; any other status starts play, but only
        // while the network is connected.
        if (mVideoView.getStatus() == 2) {
            mVideoView.continuePlay();
        } else {
            if (NetWorkUtils.isNetworkConnected()) {
                mVideoView.play();
            }
        }
    }

    /**
     * 设置要播放的视频地址。
     *
     * @param videoUrl ： 视频地址
     */
    public void setVideoConfig(String videoUrl, String bgPictureUrl, IPlayerListener listener) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        AdLogUtils.logDebug("videoUrl: " + videoUrl);


        // The ad's render_type from its content JSON is passed to the player along with the URL
        // and cover.
        mVideoView.setUrl(mSemiNativeAd.renderType(), videoUrl, bgPictureUrl);

        // hasVideo is set before autoPlay so that autoPlay's guard lets it through.
        hasVideo = true;
        if (NetWorkUtils.isNetworkConnected()) {
            autoPlay();
        }
        // The listener is attached only after autoPlay has already been called.
        if (listener != null) {
            mVideoView.setPlayerListener(listener);
        }
    }
}
