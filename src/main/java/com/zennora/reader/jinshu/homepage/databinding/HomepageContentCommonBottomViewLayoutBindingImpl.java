/*
 * Implements the bottom view binding. Seven views get click listeners on the first binding pass,
 * and each click is routed by its source id to the current ClickProxy. Each listener is created
 * once in the constructor around this binding and a fixed id, and _internalCallbackOnClick reads
 * mClickProxy at click time. As a result, a later setClickProxy changes the target without
 * re-attaching listeners. No State is observed, so mDirtyFlags only ever uses bit 0 (proxy set)
 * and bit 1 (full invalidate).
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.BR;

public class HomepageContentCommonBottomViewLayoutBindingImpl extends HomepageContentCommonBottomViewLayoutBinding implements com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id, so mapBindings finds all eight views
        // without an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    public final View.OnClickListener mCallback7;
    /**
     * Callback fields are named by source id, not by view; the view each one serves is set in
     * executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * mapBindings fills 8 slots: 0 root, 1 firstIcon, 2 thirdIcon, 3 firstLabel, 4 secondIcon, 5
     * fourthIcon, 6 thirdLabel, 7 secondLabel.
     */
    public HomepageContentCommonBottomViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public HomepageContentCommonBottomViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is registered for change events, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[7]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
            );
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 7);
        // Each listener is built with this binding as its Listener and a source id; ids 1 to 7 are
        // exactly the cases handled in _internalCallbackOnClick.
        mCallback5 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener(this, 2);
        // Must follow listener creation, because the first executeBindings attaches these
        // callbacks to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit executeBindings tests, so listeners are attached only
                // after an invalidate. A pass triggered by bit 0 alone from setClickProxy binds
                // nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView.ClickProxy ClickProxy) {
        // No view needs rebinding for a new proxy, since each click reads mClickProxy at the
        // moment it fires.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pairings of view to source id: firstIcon 1, secondIcon 4, thirdIcon 2, fourthIcon 5,
        // firstLabel 3, secondLabel 7, thirdLabel 6.
        if ((dirtyFlags & 0x2L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.firstIcon, mCallback1);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.secondIcon, mCallback4);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.thirdIcon, mCallback2);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.fourthIcon, mCallback5);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.firstLabel, mCallback3);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.secondLabel, mCallback7);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.thirdLabel, mCallback6);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView.ClickProxy clickProxy = mClickProxy;



        // A click that arrives while no proxy is set is dropped with no call made.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            // Only source id 7, the secondLabel listener, calls onNicknameClick. Ids 1 to 6 all
            // call onCoverClick; for example, tapping fourthIcon gives id 5 and onCoverClick.
            switch(sourceId) {
                case 2: {
                    // clickProxy.onCoverClick()
                    clickProxy.onCoverClick();
                    break;
                }
                case 5: {
                    // clickProxy.onCoverClick()
                    clickProxy.onCoverClick();
                    break;
                }
                case 6: {
                    // clickProxy.onCoverClick()
                    clickProxy.onCoverClick();
                    break;
                }
                case 7: {
                    // clickProxy.onNicknameClick()
                    clickProxy.onNicknameClick();
                    break;
                }
                case 3: {
                    // clickProxy.onCoverClick()
                    clickProxy.onCoverClick();
                    break;
                }
                case 4: {
                    // clickProxy.onCoverClick()
                    clickProxy.onCoverClick();
                    break;
                }
                case 1: {
                    // clickProxy.onCoverClick()
                    clickProxy.onCoverClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
