/*
 * Abstract binding type for a layout holding ten resolved views, among them custom bottom, CD,
 * interact, seek bar and short video views, plus two bindable variables for a state object and the
 * owning HomePageAudioFragment. The constructor only copies each passed view into its final field;
 * the variables are not set there.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAudioFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageCDView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.PointSeekBar;

public abstract class HomepageContentAudioFragmentBinding extends ViewDataBinding {

    @NonNull
    public final HomePageBottomView bottomView;

    @NonNull
    public final ImageView imageView;

    /**
     * Typed as plain View, so callers can use only View methods on it without a cast.
     */
    @NonNull
    public final View placeholderView;

    @NonNull
    public final HomePageCDView cdView;

    @NonNull
    public final HomePageInteractView interactView;

    @NonNull
    public final PointSeekBar seekBar;

    @NonNull
    public final ShortVideoView shortVideoView;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Both variables start null, since the constructor leaves them unset; layout expressions that
     * read them see null until values are supplied.
     */
    @Bindable
    public HomePageAudioFragment.AudioContentStates mAudioContentStates;

    @Bindable
    public HomePageAudioFragment mAudioFragment;

    /**
     * Argument order matches field order, ten views after the three base arguments.
     */
    public HomepageContentAudioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HomePageBottomView bottomView, ImageView imageView, View placeholderView,
        HomePageCDView cdView, HomePageInteractView interactView, PointSeekBar seekBar,
        ShortVideoView shortVideoView, TextView textFirst, TextView textSecond,
        TextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.cdView = cdView;
        this.interactView = interactView;
        this.seekBar = seekBar;
        this.shortVideoView = shortVideoView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

}
