/*
 * Abstract binding type for a layout of four image views: a background, a rounded cover, a disc
 * and a needle; the constructor stores each resolved view in a final field.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;

public abstract class HomepageContentAudioCdLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAudioBg;

    @NonNull
    public final QMUIRadiusImageView ivAudioCdCover;

    @NonNull
    public final ImageView ivAudioCdDisc;

    @NonNull
    public final ImageView ivAudioCdNeedle;

    /**
     * Arguments arrive in field order, which is not the lookup index order: the cover comes second
     * here but is index 3 in the implementation.
     */
    public HomepageContentAudioCdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAudioBg, QMUIRadiusImageView ivAudioCdCover, ImageView ivAudioCdDisc,
        ImageView ivAudioCdNeedle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudioBg = ivAudioBg;
        this.ivAudioCdCover = ivAudioCdCover;
        this.ivAudioCdDisc = ivAudioCdDisc;
        this.ivAudioCdNeedle = ivAudioCdNeedle;
    }

}
