/*
 * Keeps six views of a layout as non-null final fields, assigned once in the constructor after the
 * base ViewDataBinding is built: the RelativeLayout root, three TextViews, a LinearLayout and an
 * ImageView. No binding variables are declared, so callers read these fields directly.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineCollectionTypeNovelBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView novelCurrentRead;
    @NonNull
    public final LinearLayout novelJumpArea;
    @NonNull
    public final TextView novelRemain;
    @NonNull
    public final TextView novelTitle;
    @NonNull
    public final ImageView picNovel;

    /**
     * The root comes first here, while the subclass draws it from slot 0 and the others from the
     * slots its casts name.
     */
    public MineCollectionTypeNovelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, TextView novelCurrentRead, LinearLayout novelJumpArea, TextView novelRemain
        , TextView novelTitle, ImageView picNovel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.novelCurrentRead = novelCurrentRead;
        this.novelJumpArea = novelJumpArea;
        this.novelRemain = novelRemain;
        this.novelTitle = novelTitle;
        this.picNovel = picNovel;
    }

}
