/*
 * A FrameLayout that hosts the media view an IMedia supplies for one native ad and forwards
 * lifecycle events to it. setNativeAd chooses a media index from this view's own id: the
 * second-image ids give 1, the third-image ids give 2, and anything else gives 0. It asks the
 * IMedia for the view at that index, moves that view in as a full-size child, tags this host as
 * image or video, and then loads the same index. Visibility changes call onResume or onPause on
 * the current IMedia, and recycle releases it. The scale type read from the android:scaleType
 * attribute is passed through to getMediaView.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

public class AdMediaView extends FrameLayout {

    /**
     * setNativeAd sets one of these two tags on the host, so other code can use getTag to tell
     * whether it holds an ImageView or another media view.
     */
    public static String TAG_MEDIA_VIDEO = "tag_media_video";
    public static String TAG_MEDIA_IMAGES = "tag_media_images";
    /**
     * Stays -1 when the attribute is absent or cannot be read. AbstractMediaListener resolves -1
     * from the ad's render type.
     */
    private int scaleType = -1;
    private LianAdvNativeAd mAd;
    private View mMediaView;
    private IMedia mSSPMedia;

    public AdMediaView(@NonNull Context context) {
        this(context, null);
    }

    public AdMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any failure while reading attributes is ignored, and scaleType keeps -1.
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.scaleType,
            });
            scaleType = a.getInt(0, -1);
            a.recycle();
        } catch (Throwable e) {

        }
    }

    @Override
    public void dispatchVisibilityChanged(View changedView, int visibility) {
        super.dispatchVisibilityChanged(changedView, visibility);

        LogUtils.d("dispatchVisibilityChanged:" + visibility);
        if (visibility == View.VISIBLE) {
            onResume();
        } else {
            onPause();
        }
    }

    public IMedia getSSPMedia() {
        return mSSPMedia;
    }

    public void initRoundRect() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline extends 10dp below the view's bottom, so only the top corners show
                // the 10dp rounding and the bottom corners are clipped square.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + ScreenUtils.dpToPx(10f),
                        ScreenUtils.dpToPx(10f));
            }
        });
        setClipToOutline(true);
    }

    public void initRoundRectBottom() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds all four corners with a 4dp radius inside the view's own bounds.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        ScreenUtils.dpToPx(4f));
            }
        });
        setClipToOutline(true);
    }

    public void onPause() {
        if (mSSPMedia != null) {
            mSSPMedia.onPause();
        }
    }

    public void onResume() {
        if (mSSPMedia != null) {
            mSSPMedia.onResume();
        }
    }

    public void recycle() {
        if (mSSPMedia != null) {
            mSSPMedia.recycle();
        }
    }

    public void setNativeAd(LianAdvNativeAd ad, IMedia imedia) {
        // The same ad is not rebound, so repeated calls keep the current view and loading; passing
        // null clears the views and the current ad.
        if (mAd == ad) {
            return;
        }
        removeAllViews();
        if (ad == null) {
            mAd = null;
            return;
        }
        mAd = ad;
        // The media is replaced only when a different non-null ad arrives. Passing null leaves the
        // previous IMedia in place, so pause, resume and recycle still reach it.
        mSSPMedia = imedia;
        mMediaView = null;
        // Example: a host with id ad_image3 uses index 2, both to get the view and to load it.
        int videoViewIndex = 0;
        if ((getId() == R.id.ad_image2) || (getId() == R.id.adMediaView2)) {
            videoViewIndex = 1;
            if (mSSPMedia != null) {
                mMediaView = mSSPMedia.getMediaView(scaleType, videoViewIndex);
            }
        } else if (getId() == R.id.ad_image3 || (getId() == R.id.adMediaView3)) {
            videoViewIndex = 2;
            if (mSSPMedia != null) {
                mMediaView = mSSPMedia.getMediaView(scaleType, videoViewIndex);
            }
        } else {
            if (mSSPMedia != null) {
                mMediaView = mSSPMedia.getMediaView(scaleType, videoViewIndex);
            }
        }

        // mMediaView is cleared for each bind, so it is null here when imedia is null.
        if (mMediaView == null) {
            return;
        }
        if (mMediaView instanceof ImageView) {
            setTag(TAG_MEDIA_IMAGES);
        } else {
            setTag(TAG_MEDIA_VIDEO);
        }
        mMediaView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        try {
            // The view may still sit in another host from an earlier bind, and addView throws for
            // a child that already has a parent, so the view is detached first.
            ViewGroup parent = (ViewGroup) mMediaView.getParent();
            if (parent != null) {
                parent.removeView(mMediaView);
            }
            addView(mMediaView);
        } catch (Throwable e) {
            LogUtils.d("lalala", "add view: " + e.getMessage());
        }
        // Uses the same index as getMediaView, so AbstractMediaListener finds the ImageView it
        // created for that slot.
        mSSPMedia.loadMedia(videoViewIndex);
    }
}
