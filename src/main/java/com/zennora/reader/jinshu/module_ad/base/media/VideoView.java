/*
 * Plays a video inside a black FrameLayout container, stacking a cover ImageView, a TextureView on
 * top of it, and an optional controller view above both. Calls such as play, pause and stop go to
 * a Player built with this view as its callback. Player events are passed on, on their own terms,
 * to an IPlayerListener, an IPlayerCallback and a PlayerController. onVideoSizeChanged and
 * onMeasure both feed reSize, which sizes the TextureView for the chosen fill mode. When the
 * context is an Activity, that activity's pause, resume and destroy events pause, resume or tear
 * down the player, and destroy releases the kept SurfaceTexture once.
 */
package com.zennora.reader.jinshu.module_ad.base.media;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.IPlayerCallback;
import com.zennora.reader.jinshu.module_ad.base.listener.IPlayerListener;
import com.zennora.reader.jinshu.module_ad.base.listener.PlayerController;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

public class VideoView extends FrameLayout implements TextureView.SurfaceTextureListener, IPlayerCallback {
    //填充模式：视频适配在view内显示，竖屏视频在竖屏view中时拉伸铺满
    public static final int AUTO_FILL = 3;
    //填充模式：视频等比缩放铺满view，居中显示
    public static final int CENTER_FULL = 1;
    //填充模式：视频等比缩放完整显示在view内，居中显示
    public static final int CENTER_INSIDE = 0;

    /**
     * Parent of the cover, the TextureView and the controller; its black background shows in any
     * area the scaled video leaves uncovered.
     */
    private FrameLayout mContainer;

    /**
     * One of the three mode constants; reSize treats any value other than CENTER_FULL or AUTO_FILL
     * as CENTER_INSIDE.
     */
    private int mViewMode = CENTER_INSIDE;
    /**
     * Video size used by the last reSize that got past its first check; it is compared together
     * with mRootWidth/mRootHeight to skip repeated work.
     */
    private int mWidthSize = 0;
    private int mHeightSize = 0;

    /**
     * 播放器
     */
    private Player mPlayer;

    /**
     * 填充图
     */
    private Bitmap mFrame;
    /**
     * Added beneath the TextureView and shown with mFrame when the surface is destroyed.
     */
    private ImageView mCover;
    private TextureView mTextureView;
    /**
     * Set when the cover is shown on surface destruction; onSurfaceTextureUpdated hides the cover
     * and clears it once a frame with a non-zero timestamp arrives.
     */
    private boolean mHideCover;

    private String mUrl;
    /**
     * True from onActivityPaused until onActivityResumed; onDetachedFromWindow calls destroy only
     * while it is set.
     */
    private boolean mBackGround;
    /**
     * Makes destroy run once and stops onAttachedToWindow and onMeasure from laying out a
     * destroyed view.
     */
    private boolean mHasDestroyed;//页面注销时使用
    /**
     * Cleared by play() and set by callOnStart, so each play() yields at most one onStart
     * notification.
     */
    private boolean mNotifyPlayed;//是否已通知开始播放

    /**
     * onActivityDestroy destroys the player only while this is false.
     */
    private boolean isAttachedToWindow;//是否附加到窗体上

    /**
     * Also cast to View and ViewGroup; setPlayerController rejects controllers that are not Views.
     */
    private PlayerController mIPlayerController;
    private IPlayerListener mIPlayerListener;
    private IPlayerCallback mIPlayerCallback;

    /**
     * 宽高信息
     */
    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;
    /**
     * Video size from the last onVideoSizeChanged, kept so a later onMeasure can redo reSize.
     */
    private int mViewWidth;
    private int mViewHeight;
    /**
     * Root size taken from the measure specs at the last reSize.
     */
    private int mRootWidth;
    private int mRootHeight;
    /**
     * Box computed by the last reSize; an identical box ends reSize before any layout work.
     */
    private int mPWidth;
    private int mPHeight;

    /**
     * Held as Object because play(Object) stores any value; hadSound is true only for Boolean
     * true, and setVolume and setSound store Booleans.
     */
    private Object mPlaySound = true;

    /**
     * Kept after the TextureView drops it so a later attach reuses it; destroy releases it.
     */
    private SurfaceTexture mSurfaceTexture;

    /**
     * Registered on the Application, so it receives every activity's events; each handler acts
     * only when the activity is this view's own context.
     */
    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == getContext()) {
                onActivityDestroy(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == getContext()) {
                VideoView.this.onActivityPaused();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity == getContext()) {
                VideoView.this.onActivityResumed();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }
    };

    public VideoView(@NonNull Context context) {
        this(context, null);
    }


    /**
     * Lifecycle handling exists only when the context is an Activity; with any other context the
     * owner must call pause, continuePlay and destroy itself.
     */
    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) {
            registerLifecycleCallbacks((Activity) context);
        }
        init();
    }

    /**
     * The cover is added before the TextureView so the video draws over it; both start as
     * match-parent and centered, and reSize later sets the TextureView's real width and height.
     */
    private void addTextureView() {
        removeView(mTextureView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mContainer.addView(mCover, params);//add cover first
        mContainer.addView(mTextureView, params);
    }

    /**
     * The flag is set before the runnable is posted, so a second call that comes in before the
     * first runnable runs is still dropped. Observers are told in the order listener, callback,
     * controller.
     */
    private void callOnStart(final int position, final int duration) {
        if (!mNotifyPlayed) {
            mNotifyPlayed = true;//避免多次回调
            LianAdSdk.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    IPlayerListener listener = mIPlayerListener;
                    if (listener != null) {
                        listener.onStart(position, duration);
                    }
                    if (mIPlayerCallback != null) {
                        mIPlayerCallback.onStart(position, duration);
                    }
                    if (mIPlayerController != null) {
                        mIPlayerController.onStart(position, duration);
                    }
                }
            });
        }
    }

    /**
     * The container must exist before the texture view and cover are added to it, and the player
     * is created first so it exists before any surface callback.
     */
    private void init() {
        //create container
        mContainer = new FrameLayout(getContext());
        mContainer.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mContainer, params);

        //create mPlayer
        mPlayer = new Player(this);
        //add TextureView
        initTextureView();
        addTextureView();
    }

    /**
     * Added after the cover and TextureView, so the controller draws on top of the video.
     */
    private void initController() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mContainer.addView((View) mIPlayerController, params);
    }

    private void initTextureView() {
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext());
            mTextureView.setSurfaceTextureListener(this);
        }
        if (mCover == null) {
            mCover = new ImageView(getContext());
        }
    }

    /**
     * Synchronized with the public player calls. If the view is still attached, the player is kept
     * here and is destroyed later by onDetachedFromWindow, because onActivityPaused has set
     * mBackGround by then.
     */
    private synchronized void onActivityDestroy(Activity activity) {
        AdLogUtils.logDebug("onActivityDestroy");
        try {
            activity.getApplication().unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        } catch (Throwable throwable) {
            AdLogUtils.logDebugException(throwable);
        }
        if (!isAttachedToWindow) {
            Player player = mPlayer;
            if (player != null) {
                player.setIPlayerCallback(null);
                player.destroy();
                mPlayer = null;
            }
        }
    }

    /**
     * Status 4 or 2 (the pair pause() accepts) takes a fresh frame and pauses the player; any
     * other status keeps an earlier frame if there is one and removes this view as the player's
     * callback, so no events arrive while in the background.
     */
    private void onActivityPaused() {
        AdLogUtils.logDebug("onActivityPaused");
        Player player = mPlayer;
        if (player != null) {
            if (player.getPlayerStatus() == 4 || player.getPlayerStatus() == 2) {
                mFrame = getFrame();
                mPlayer.pauseByBackGround();
            } else {
                if (mFrame == null) {
                    mFrame = getFrame();
                }
                mPlayer.setIPlayerCallback(null);
            }
            AdLogUtils.logDebug("pauseByBackGround");
        }
        mBackGround = true;
    }

    /**
     * The callback is always put back, but playback resumes only from status 9, which getStatus
     * groups with 6.
     */
    private void onActivityResumed() {
        Player player = mPlayer;
        if (player != null) {
            player.setIPlayerCallback(this);
            if (player.getPlayerStatus() == 9) {
                mPlayer.continuePlay(mPlaySound);
                AdLogUtils.logDebug("STATE_PLAYING:" + mPlaySound);
            }
        }
        mBackGround = false;
    }

    /**
     * Computes the box the video may use (rWidth x rHeight) from the measure specs, then the
     * TextureView size inside it. Example: EXACTLY specs of 1080x1920 and a 1920x1080 video in
     * CENTER_INSIDE give 1080x607; CENTER_FULL gives 3413x1920, wider than the box and centered.
     */
    private void reSize(int src_w, int src_h) {
        if (mTextureView.getLayoutParams() == null) {
            return;
        }
        AdLogUtils.logDebug("vWidth: " + src_w + " vHeight: " + src_h);
        // Skips the work when neither the video size nor the spec sizes have changed; the fill
        // mode is not compared here.
        if (mWidthSize == src_w && mHeightSize == src_h &&
                mRootWidth == MeasureSpec.getSize(mWidthMeasureSpec) && mRootHeight == MeasureSpec.getSize(mHeightMeasureSpec)) {
            return;
        }
        mWidthSize = src_w;
        mHeightSize = src_h;
        mRootWidth = MeasureSpec.getSize(mWidthMeasureSpec);
        mRootHeight = MeasureSpec.getSize(mHeightMeasureSpec);

        AdLogUtils.logDebug("mRootWidth: " + mRootWidth + " mRootHeight: " + mRootHeight);

        int rWidth = mRootWidth;
        int rHeight = mRootHeight;
        // A zero spec width means nothing has been measured yet; the stored sizes are kept, so the
        // same input returns early at the check above until the specs change.
        if (rWidth == 0) {
            return;
        }
        // A non-EXACTLY dimension takes its size from the video. Example: width AT_MOST with
        // height EXACTLY 600 and a 1280x720 video gives rWidth = 1280*600/720 = 1066. AUTO_FILL
        // keeps the spec height when only the height is loose.
        if ((MeasureSpec.getMode(mWidthMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(mWidthMeasureSpec) == MeasureSpec.AT_MOST)
                && (MeasureSpec.getMode(mHeightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(mHeightMeasureSpec) == MeasureSpec.AT_MOST)) {
            rWidth = src_w;
            rHeight = src_h;
        } else if (MeasureSpec.getMode(mWidthMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(mWidthMeasureSpec) == MeasureSpec.AT_MOST) {
            rWidth = (int) ((double) src_w * rHeight / src_h);
        } else if ((MeasureSpec.getMode(mHeightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(mHeightMeasureSpec) == MeasureSpec.AT_MOST)
                && mViewMode != AUTO_FILL) {
            rHeight = (int) ((double) src_h * rWidth / src_w);
        }
        if (mPWidth == rWidth && mPHeight == rHeight) {
            return;
        }
        mPWidth = rWidth;
        mPHeight = rHeight;
        // Sets this view's own measured size from the box, and the container is asked to lay out
        // again.
        setMeasuredDimension(getDefaultSize(rWidth, mWidthMeasureSpec), getDefaultSize(rHeight, mHeightMeasureSpec));
        mContainer.requestLayout();

        // A zero box still sets the measured size above but leaves the TextureView size unchanged.
        if (rWidth == 0 || rHeight == 0) {
            return;
        }
        LayoutParams layoutParams = (LayoutParams) mTextureView.getLayoutParams();
        int final_width;
        int final_height;
        // Cross-multiplying in long compares the aspect ratios without division. Here the side
        // that makes the video cover the whole box wins, so the other side can be larger than the
        // box.
        if (mViewMode == CENTER_FULL) {
            //比较宽高比：rWidth / rHeight >= src_w / src_h
            if ((long) rWidth * src_h >= (long) src_w * rHeight) {
                final_height = src_h * rWidth / src_w;
                final_width = rWidth;
            } else {
                final_width = src_w * rHeight / src_h;
                final_height = rHeight;
            }
        } else if (mViewMode == AUTO_FILL) {
            final_height = (int) (1.0 * rWidth / src_w * src_h);
            if (final_height > rHeight) {
                final_width = (int) (1.0 * rHeight / src_h * src_w);
                final_height = rHeight;
            } else if (src_w < src_h && rWidth < rHeight) {
                final_width = rWidth;
                final_height = rHeight;
            } else {
                final_width = rWidth;
            }
        } else {//CENTER_INSIDE及其他模式
            //比较宽高比：rWidth / rHeight < src_w / src_h
            if ((long) rWidth * src_h < (long) src_w * rHeight) {
                final_height = src_h * rWidth / src_w;
                final_width = rWidth;
            } else {
                final_width = src_w * rHeight / src_h;
                final_height = rHeight;
            }
        }
        layoutParams.width = final_width;
        layoutParams.height = final_height;
        layoutParams.gravity = Gravity.CENTER;
        // The controller covers the whole box and is told the displayed video size so its cover
        // can match.
        if (mIPlayerController != null) {
            ViewGroup controller = (ViewGroup) mIPlayerController;
            ViewGroup.LayoutParams cParams = controller.getLayoutParams();
            cParams.width = rWidth;
            cParams.height = rHeight;
            mIPlayerController.setCoverSize(final_width, final_height);
        }
    }

    private void registerLifecycleCallbacks(Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    /**
     * Only loads the source; an error reaches only the IPlayerListener, as "video file not exist"
     * with type 0, and nothing happens when the player is gone.
     */
    private void setPath() {
        IPlayerListener listener;
        if (mPlayer != null && !mPlayer.setDataSource(mUrl)) {
            listener = mIPlayerListener;
            if (listener != null) {
                listener.onError("video file not exist", 0);
            }
        }
    }

    /********************Player接口********************/
    public synchronized void buffer() {
        Player player = mPlayer;
        if(player != null){
            player.buffer();
        }
    }
    public synchronized void continuePlay(boolean sound) {
        mPlaySound = sound;
        Player player = mPlayer;
        if(player != null){
            player.continuePlay(sound);
        }
    }
    public synchronized void continuePlay() {
        Player player = mPlayer;
        if(player != null){
            player.continuePlay(mPlaySound);
        }
    }
    public synchronized void destroy() {
        AdLogUtils.logDebug("destroy : " + mPlayer + " : " + mSurfaceTexture);
        if(mHasDestroyed){
            return;
        }
        try{
            mHasDestroyed = true;
            if(mPlayer != null){
                mPlayer.destroy();
                mPlayer = null;
            }
            if(mSurfaceTexture != null){
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }
        }catch (Exception e){
            AdLogUtils.logDebug("destroy Exception:" + e.getMessage());
        }
    }
    /**
     * The saved mFrame is returned only when getBitmap throws and the saved bitmap is not
     * recycled; otherwise the result is whatever getBitmap returns.
     */
    public Bitmap getFrame() {
        Bitmap frame = null;
        try{
            frame = mTextureView.getBitmap();
        }catch (Throwable throwable){
            if(mFrame != null && !mFrame.isRecycled()){
                frame = mFrame;
            }
        }
        return frame;
    }

    /**
     * 将播放器状态归为0~3，无播放器或未知状态时返回-1
     */
    public int getStatus() {
        // Player statuses map as 1,2,3,5 to 0, 4 to 1, 6,9 to 2 and 7,8 to 3; any other status
        // leaves -1.
        int statue = -1;
        Player player = mPlayer;
        if(player == null){
            return statue;
        }
        switch (player.getPlayerStatus()) {
            case 1:
            case 2:
            case 3:
            case 5:
                statue = 0;
                break;
            case 4:
                statue = 1;
                break;
            case 6:
            case 9:
                statue = 2;
                break;
            case 7:
            case 8:
                statue = 3;
                break;
        }
        return statue;
    }

    public synchronized boolean hadSound() {
        // A null or non-Boolean mPlaySound counts as no sound.
        return mPlaySound != null && mPlaySound instanceof Boolean && (boolean) mPlaySound;
    }

    /**
     * 设置地址并开始播放
     */
    public synchronized void play(String url) {
        mUrl = url;
        setPath();
        play();
    }
    /**
     * Needs a player and a non-empty URL; the stored sound value is passed through unchanged.
     */
    public synchronized void play() {
        if (mPlayer != null && !TextUtils.isEmpty(mUrl)) {
            mNotifyPlayed = false;//重置，使开始播放回调可再次通知
            mPlayer.play(mPlaySound);
        }
    }
    /**
     * Any object is stored as the sound value; see hadSound for how it is read.
     */
    public synchronized void play(Object sound) {
        mPlaySound = sound;
        play();
    }
    /**
     * Seeks without clearing mNotifyPlayed, so no new onStart follows.
     */
    public synchronized void play(int seek) {
        if (mPlayer != null && !TextUtils.isEmpty(mUrl)) {
            mPlayer.seekPlay(seek);
        }
    }

    /**
     * Loads the source but does not start playback; call play() afterwards.
     */
    public synchronized void setUrl(String url) {
        mUrl = url;
        setPath();
    }

    /**
     * @param type 封面类型
     * @param url
     * @param frameUrl 封面地址，可为空
     */
    public synchronized void setUrl(int type, String url, String frameUrl) {//不判定和历史的相等
        mUrl = url;
        setPath();
        // The cover goes to the controller only when one is set and frameUrl is non-empty.
        if (mIPlayerController != null && !TextUtils.isEmpty(frameUrl)) {
            mIPlayerController.setCover(type, frameUrl, null);
        }
    }
    /**
     * Acts only in statuses 2, 4, 6 and 9; in any other status the call does nothing.
     */
    public synchronized void stop() {
        if(mPlayer != null && (mPlayer.getPlayerStatus() == 2 || mPlayer.getPlayerStatus() == 4 || mPlayer.getPlayerStatus() == 6 || mPlayer.getPlayerStatus() == 9)){
            mPlayer.stop();
            AdLogUtils.logDebug("STATE_PAUSED");
        }
    }
    public synchronized void pause() {
        if(mPlayer != null && (mPlayer.getPlayerStatus() == 4 || mPlayer.getPlayerStatus() == 2)){
            mPlayer.pause();
            AdLogUtils.logDebug("STATE_PAUSED");
        }
    }
    /**
     * Unlike play(), it leaves mNotifyPlayed set, so observers get no second onStart.
     */
    public synchronized void replay() {
        if (mPlayer != null && !TextUtils.isEmpty(mUrl)) {
            mPlayer.play(mPlaySound);
        }
    }
    /**
     * Not synchronized, unlike the other player calls.
     */
    public void setSound(boolean sound) {
        mPlaySound = sound;
        if(mPlayer != null){
            mPlayer.setSound(sound);
        }
    }
    /**
     * reSize does not compare the mode, so a new mode only takes effect when the video size or the
     * measure spec next changes.
     */
    public void setViewMode(int mode) {
        mViewMode = mode;
    }
    public synchronized void setVolume(float volume) {
        if(mPlayer != null){
            mPlayer.setVolume(volume);
        }
        // Any non-zero volume counts as sound on for hadSound and later play calls.
        mPlaySound = volume != 0;
    }

    /****************** IPlayerCallback & TextureView.SurfaceTextureListener 实现********************/
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
        if (!mHasDestroyed) {
            // Asks for a new measure pass, which runs onMeasure and so reSize with the current
            // specs.
            requestLayout();
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        IPlayerCallback callback = mIPlayerCallback;
        if (callback != null) {
            callback.onBufferingUpdate(percent);
        }
        if (mIPlayerController != null) {
            mIPlayerController.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onCompletion(int position) {
        IPlayerListener listener = mIPlayerListener;
        if (listener != null) {
            listener.onComplete(position);
        }
        if (mIPlayerCallback != null) {
            mIPlayerCallback.onCompletion(position);
        }
        if (mIPlayerController != null) {
            mIPlayerController.onCompletion(position);
        }
    }

    @Override
    public void onContinued(int position) {
        IPlayerListener listener = mIPlayerListener;
        if (listener != null) {
            listener.onContinue(position);
        }
        if (mIPlayerCallback != null) {
            mIPlayerCallback.onContinued(position);
        }
        if (mIPlayerController != null) {
            mIPlayerController.onContinued(position);
        }
    }

    @Override
    public void onDestroyed(int type) {
        if (mIPlayerCallback != null) {
            mIPlayerCallback.onDestroyed(type);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
        AdLogUtils.logDebug("onDetachedFromWindow:" + mBackGround);
        if (mBackGround) {
            destroy();
        }
    }

    @Override
    public void onError(String msg, int type) {
        IPlayerListener listener = mIPlayerListener;
        if (listener != null) {
            listener.onError(msg, type);
        }
        if (mIPlayerCallback != null) {
            mIPlayerCallback.onError(msg, type);
        }
        if (mIPlayerController != null) {
            mIPlayerController.onError(msg, type);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        IPlayerCallback callback = mIPlayerCallback;
        if (callback != null) {
            callback.onInfo(what, extra);
        }
    }

    @Override
    public void onLoaded() {
        if(mIPlayerCallback != null){
            mIPlayerCallback.onLoaded();
        }
        if(mIPlayerController != null){
            mIPlayerController.onLoaded();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mWidthMeasureSpec == widthMeasureSpec && mHeightMeasureSpec == heightMeasureSpec) {
            return;
        }
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        if (mViewWidth != 0 && mViewHeight != 0 && !mHasDestroyed) {
            reSize(mViewWidth, mViewHeight);
        }
    }

    @Override
    public void onPaused(int position) {
        IPlayerListener listener = mIPlayerListener;
        if (listener != null) {
            listener.onPause(position);
        }
        if (mIPlayerCallback != null) {
            mIPlayerCallback.onPaused(position);
        }
        if (mIPlayerController != null) {
            mIPlayerController.onPaused(position);
        }
    }

    @Override
    public void onPlayed(final int progress) {
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mIPlayerCallback != null) {
                    mIPlayerCallback.onPlayed(progress);
                }
                if (mIPlayerController != null) {
                    mIPlayerController.onPlayed(progress);
                }
            }
        });
    }

    @Override
    public void onPrepared(int type, int position, int duration) {
        IPlayerCallback callback = mIPlayerCallback;
        if (callback != null) {
            callback.onPrepared(type, position, duration);
        }
        if (mIPlayerController != null) {
            mIPlayerController.onPrepared(type);
        }
    }

    @Override
    public void onProgressChanged(int progress, int duration) {
        callOnStart(progress,duration);

        IPlayerListener listener = mIPlayerListener;
        if (listener != null) {
            listener.onProgressChanged(progress, duration);
        }
        if (mIPlayerCallback != null) {
            mIPlayerCallback.onProgressChanged(progress, duration);
        }
        if (mIPlayerController != null) {
            mIPlayerController.onProgressChanged(progress, duration);
        }
    }

    @Override
    public void onSoundChanged(boolean sound) {
        if (mIPlayerCallback != null) {
            mIPlayerCallback.onSoundChanged(sound);
        }
        if (mIPlayerController != null) {
            mIPlayerController.onSoundChanged(sound);
        }
    }

    @Override
    public void onStart(int position, int duration) {
        callOnStart(position,duration);
    }

    @Override
    public void onStopped(int position) {
        IPlayerListener listener = mIPlayerListener;
        if (listener != null) {
            listener.onStop(position);
        }
        if (mIPlayerCallback != null) {
            mIPlayerCallback.onStopped(position);
        }
        if (mIPlayerController != null) {
            mIPlayerController.onStopped(position);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        AdLogUtils.logDebug("onSurfaceTextureAvailable");
        // The texture is kept so destroy can release it. A texture kept from an earlier attach is
        // handed back to the TextureView, which releases the new one. It is passed to the player
        // only if the player still exists.
        if (mSurfaceTexture != null && mSurfaceTexture != surface) {
            mTextureView.setSurfaceTexture(mSurfaceTexture);
            surface = mSurfaceTexture;
        }
        mSurfaceTexture = surface;
        Player player = mPlayer;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mSurfaceTexture = surface;
        if (mFrame != null && !mFrame.isRecycled()) {
            mCover.setVisibility(VISIBLE);
            mCover.setImageBitmap(mFrame);
            if (mIPlayerController != null) {
                mIPlayerController.setCover(0, "", mFrame);
            }
            mHideCover = true;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        long timestamp = surface.getTimestamp();
        if (mHideCover && timestamp != 0) {
            mCover.setVisibility(GONE);
            mHideCover = false;
        }
        mSurfaceTexture = surface;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
        if (width != 0 && height != 0) {
            reSize(mViewWidth, mViewHeight);
        }
        if(mIPlayerCallback != null){
            mIPlayerCallback.onVideoSizeChanged(width, height);
        }
        AdLogUtils.logDebug("onVideoSizeChanged ——> width："+width+"，height："+height);
    }

    /********************IPlayer接口********************/
    public void setPlayerCallback(IPlayerCallback callback) {
        mIPlayerCallback = callback;
    }
    public void setPlayerController(PlayerController controller) {
        // Controllers that are not Views are rejected, since they are added to the container and
        // cast to ViewGroup in reSize.
        if (!(controller instanceof View)) {
            throw new RuntimeException("PlayerController must be an instance of View!!");
        }
        mIPlayerController = controller;
        controller.setVideoView(this);
        initController();
    }

    public void setPlayerListener(IPlayerListener listener) {
        mIPlayerListener = listener;
    }
}
