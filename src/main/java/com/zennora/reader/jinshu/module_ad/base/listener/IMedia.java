/*
 * Media side of a native ad: media views by type and index, loading, image URLs, a video check,
 * pause, resume and recycle, mute, a listener and an autoplay policy, plus registering the
 * clickable views and extra views for interaction.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface IMedia {
    /**
     * WIFI, ALWAYS or NEVER decides when the video starts on its own.
     */
    enum AutoPlayPolicy {WIFI, ALWAYS, NEVER}

    View getMediaView(int type);

    View getMediaView(int type, int index);

    void loadMedia();

    void loadMedia(int index);

    ViewGroup getRootView();

    String getImageUrl(int index);

    boolean isVideo();

    void onPause();

    void onResume();

    void recycle();

    void setMute(boolean isMute);

    void setListener(NativeAdMediaListener listener);

    void setAutoPlay(AutoPlayPolicy policy);

    void registerViewForInteraction(ViewGroup container, boolean onlyButtonClick, boolean supportFlip,
                                    List<View> clickViews, View callToActionView, OnNativeAdListener listener,
                                    ViewGroup logoLayout, View v1, View v2, View v3, View v4, View v5,
                                    View v6, View v7, View... views);
}
