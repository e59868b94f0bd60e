/*
 * Keeps seven views of a layout as non-null final fields, assigned once in the constructor after
 * the base ViewDataBinding is built: the RelativeLayout root, an ImageView, two TextViews, two
 * plain Views and a LinearLayout. No binding variables are declared, so callers work with these
 * fields directly.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineCollectionTypeAudioBinding extends ViewDataBinding {
    @NonNull
    public final TextView audioCurrentRead;
    @NonNull
    public final LinearLayout audioJumpArea;
    @NonNull
    public final View audioPlayIcon;
    @NonNull
    public final View audioRemainIcon;
    @NonNull
    public final TextView audioTitle;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView picAudio;

    /**
     * The parameter order differs from the layout order; the subclass casts each mapped slot to
     * the type of the matching parameter.
     */
    public MineCollectionTypeAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView audioCurrentRead, LinearLayout audioJumpArea, View audioPlayIcon, View audioRemainIcon
        , TextView audioTitle, RelativeLayout rootLayout, ImageView picAudio
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioCurrentRead = audioCurrentRead;
        this.audioJumpArea = audioJumpArea;
        this.audioPlayIcon = audioPlayIcon;
        this.audioRemainIcon = audioRemainIcon;
        this.audioTitle = audioTitle;
        this.rootLayout = rootLayout;
        this.picAudio = picAudio;
    }

}
