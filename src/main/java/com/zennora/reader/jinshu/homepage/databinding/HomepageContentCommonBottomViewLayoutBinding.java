/*
 * Abstract base for the bottom view layout binding. It holds seven icon and label views captured
 * at inflation, plus the @Bindable ClickProxy that the concrete binding routes their clicks to.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class HomepageContentCommonBottomViewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final ExcludeFontPaddingTextView firstLabel;
    @NonNull
    public final ExcludeFontPaddingTextView secondLabel;
    @NonNull
    public final ExcludeFontPaddingTextView thirdLabel;
    /**
     * Holds the current proxy and stays null until setClickProxy stores one; the subclass ignores
     * clicks while it is null.
     */
    @Bindable
    public HomePageBottomView.ClickProxy mClickProxy;


    /**
     * Only stores the views it is given. The subclass supplies them from its bindings array and
     * clears their tags after this constructor returns.
     */
    public HomepageContentCommonBottomViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstIcon
        , ImageView secondIcon
        , ImageView thirdIcon
        , ImageView fourthIcon
        , ExcludeFontPaddingTextView firstLabel
        , ExcludeFontPaddingTextView secondLabel
        , ExcludeFontPaddingTextView thirdLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    /**
     * Implemented by the subclass, which stores the proxy, records a dirty bit and requests a
     * rebind.
     */
    public abstract void setClickProxy(@Nullable HomePageBottomView.ClickProxy clickProxy);


}
