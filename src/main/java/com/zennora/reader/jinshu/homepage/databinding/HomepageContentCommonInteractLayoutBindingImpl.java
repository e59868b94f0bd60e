/*
 * Wires the eleven tappable views of a content interaction layout to one ClickProxy held in
 * mClickProxy. The constructor pulls twelve views out of the root through mapBindings. It then
 * builds eleven OnClickListener objects, each holding this binding and a fixed id from 1 to 11,
 * and calls invalidateAll. The next executeBindings sees flag 0x2 and attaches every listener to
 * its view through CommonBindingAdapter.bindOnClick. A tap reaches _internalCallbackOnClick with
 * the listener's id, which reads the current mClickProxy and calls the proxy method chosen for
 * that id. mDirtyFlags is shared by the setter, invalidateAll and executeBindings, and every
 * method that touches it holds the lock on this binding.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.homepage.BR;

public class HomepageContentCommonInteractLayoutBindingImpl extends HomepageContentCommonInteractLayoutBinding implements com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to collect, and
     * the bindings array is filled only from views marked for binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * The number in each mCallback name is the id its listener passes on a tap, not a position in
     * the layout; executeBindings puts mCallback1 on avatarImage, for example.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;

    /**
     * Twelve is the size of the bindings array: index 0 is the root ConstraintLayout and indices 1
     * to 11 are the tappable views handed to the superclass.
     */
    public HomepageContentCommonInteractLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public HomepageContentCommonInteractLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are watched, which matches onFieldChange returning false; index 0
        // is left out of this list because it is the root layout kept in this class below.
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Each view's tag is cleared once the view has been located, so those tags no longer hold
        // the markers mapBindings looked for.
        this.avatarImage.setTag(null);
        this.badgeIcon.setTag(null);
        this.coverImage.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.titleText.setTag(null);
        this.thirdIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        // The root layout is kept only in this class, since the superclass constructor takes just
        // the eleven child views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.likeText.setTag(null);
        this.commentText.setTag(null);
        // setRootTag ties this binding to the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 8);
        mCallback5 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 11);
        // Starts the first bind; without it no view would get a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones starting value with flag 0x2 alone; flag 0x1 is not needed
            // because executeBindings never reads mClickProxy, which is read at tap time instead.
            mDirtyFlags = 0x2L;
        }
        // The pending work stays recorded in mDirtyFlags until executeBindings reads and clears
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers so a bit set on another thread is seen; any
        // nonzero bit, including 0x1 from setClickProxy alone, reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.clickProxy is accepted; any other id leaves the binding untouched and returns false,
     * and a non-null object of the wrong type for that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            // BR.clickProxy is the variable id this layout uses for the ClickProxy.
            setClickProxy((com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView.ClickProxy ClickProxy) {
        // Storing the proxy is all a tap needs, since _internalCallbackOnClick reads mClickProxy
        // on every tap; the 0x1 bit set below matches no test in executeBindings, so the rebind it
        // requests changes no view.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks observing this binding learn that clickProxy changed.
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them in one locked step means a change made while views
        // are being bound sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit attaches listeners; after setClickProxy alone dirtyFlags is
        // 0x1, 0x1 & 0x2 is 0, and the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Listener ids are paired with views here: avatarImage 1, badgeIcon 2, secondIcon 3,
            // titleText 4, divider 5, firstIcon 6, commentText 7, thirdIcon 8, subtitleText 9,
            // coverImage 10, likeText 11.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.avatarImage, mCallback1);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.badgeIcon, mCallback2);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.coverImage, mCallback10);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.firstIcon, mCallback6);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.secondIcon, mCallback3);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.titleText, mCallback4);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.thirdIcon, mCallback8);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.subtitleText, mCallback9);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.divider, mCallback5);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.likeText, mCallback11);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.commentText, mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView.ClickProxy clickProxy = mClickProxy;



        // The proxy is read once into a local so one tap uses one proxy even if setClickProxy runs
        // meanwhile; while it is null every tap is dropped.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            // Several ids share a method: 3, 4 and 7 call onBlankClickA, 5 and 6 onCollectClick, 8
            // and 9 onBlankClickB, 10 and 11 onShareClick; an id outside 1 to 11 matches no case
            // and nothing is called.
            switch(sourceId) {
                case 1: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    // This tests the same local as the outer check, so it is always true at this
                    // point.
                    if (clickProxyJavaLangObjectNull_) {


                        // Id 1 comes from avatarImage, whose tap goes to onCommentClick.
                        clickProxy.onCommentClick();
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull_) {


                        // Id 2 comes from badgeIcon.
                        clickProxy.onFollowClick();
                    }
                    break;
                }
                case 3: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull_) {


                        clickProxy.onBlankClickA();
                    }
                    break;
                }
                case 4: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull_) {

                        clickProxy.onBlankClickA();
                    }
                    break;
                }
                case 5: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull_) {


                        clickProxy.onCollectClick();
                    }
                    break;
                }
                case 6: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull_) {


                        clickProxy.onCollectClick();
                    }
                    break;
                }
                case 7: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull_) {


                        clickProxy.onBlankClickA();
                    }
                    break;
                }
                case 8: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull_) {


                        clickProxy.onBlankClickB();
                    }
                    break;
                }
                case 9: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull_) {


                        clickProxy.onBlankClickB();
                    }
                    break;
                }
                case 10: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull_) {


                        // Id 10 is coverImage's listener; likeText's id 11 below reaches the same
                        // method.
                        clickProxy.onShareClick();
                    }
                    break;
                }
                case 11: {
                    // localize variables for thread safety
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull_ = false;
                    // clickProxy != null
                    clickProxyJavaLangObjectNull_ = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull_) {


                        clickProxy.onShareClick();
                    }
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
