/*
 * Declares the view fields of the discover-feed card that carries a DiscoverVideoView, videoH,
 * where the picture variants in this document carry an ImageView, along with the factories that
 * inflate its layout. A subclass passes views it has already found to the constructor, which keeps
 * each one in a final field; callers use the views through those fields. Both inflate overloads
 * end in inflateInternal with this card's layout resource.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.ui.view.DiscoverVideoView;

/**
 * Adds no binding logic of its own; pending state and rebinding live in the subclass and
 * ViewDataBinding.
 */
public abstract class DiscoverpageFollowTypePicVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView bookDescriptionBottom;

    @NonNull
    public final TextView bookTitleBottom;

    @NonNull
    public final RelativeLayout bookWidget;

    @NonNull
    public final Button btnFollow;

    @NonNull
    public final Button btnFollowed;

    @NonNull
    public final Button commentButton;

    @NonNull
    public final TextView commentCount;

    /**
     * The card's root view, taken by the subclass from bindings slot 0.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button favorButton;

    @NonNull
    public final TextView favorCount;

    @NonNull
    public final Button iconShareArea;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final Button moreButton;

    @NonNull
    public final ImageView picChapterBottom;

    @NonNull
    public final TextView publishTime;

    @NonNull
    public final Button starButton;

    @NonNull
    public final TextView starCount;

    @NonNull
    public final HorizontalScrollView tagsHolder;

    @NonNull
    public final LinearLayout tagsHolderInner;

    @NonNull
    public final TextView userName;

    /**
     * Typed as DiscoverVideoView, so the subclass's cast fails at construction if the layout puts
     * another view class under video_h.
     */
    @NonNull
    public final DiscoverVideoView videoH;

    /**
     * videoH comes last in the parameter list, after userName, unlike the picture variants, which
     * put their picture field between picChapterBottom and publishTime; subclass calls must follow
     * this order.
     */
    public DiscoverpageFollowTypePicVideoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView avatar, TextView bookDescriptionBottom,
            TextView bookTitleBottom, RelativeLayout bookWidget, Button btnFollow, Button btnFollowed,
            Button commentButton, TextView commentCount, LinearLayout rootLayout, Button favorButton,
            TextView favorCount, Button iconShareArea, TextView mainText, TextView mainTitle,
            Button moreButton, ImageView picChapterBottom, TextView publishTime, Button starButton,
            TextView starCount, HorizontalScrollView tagsHolder, LinearLayout tagsHolderInner,
            TextView userName, DiscoverVideoView videoH) {
        // The library receives the observable-field count here; 0 from the subclass means none are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bookDescriptionBottom = bookDescriptionBottom;
        this.bookTitleBottom = bookTitleBottom;
        this.bookWidget = bookWidget;
        this.btnFollow = btnFollow;
        this.btnFollowed = btnFollowed;
        this.commentButton = commentButton;
        this.commentCount = commentCount;
        this.rootLayout = rootLayout;
        this.favorButton = favorButton;
        this.favorCount = favorCount;
        this.iconShareArea = iconShareArea;
        this.mainText = mainText;
        this.mainTitle = mainTitle;
        this.moreButton = moreButton;
        this.picChapterBottom = picChapterBottom;
        this.publishTime = publishTime;
        this.starButton = starButton;
        this.starCount = starCount;
        this.tagsHolder = tagsHolder;
        this.tagsHolderInner = tagsHolderInner;
        this.userName = userName;
        this.videoH = videoH;
    }

    /**
     * Inflates with the default component; with attachToRoot true and a non-null root, the card is
     * added to root.
     */
    @NonNull
    public static DiscoverpageFollowTypePicVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so that both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscoverpageFollowTypePicVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id chosen here decides which binding inflateInternal builds, so it must stay
        // the video card's layout.
        return ViewDataBinding.<DiscoverpageFollowTypePicVideoBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_pic_video, root, attachToRoot, bindingComponent);
    }
}
