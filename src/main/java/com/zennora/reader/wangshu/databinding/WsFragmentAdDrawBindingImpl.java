/*
 * Binds the ad-draw fragment layout to its state holder and click proxy. Setters store a variable
 * and set a bit in mDirtyFlags, and the field-change callbacks add a bit when a watched observable
 * fires. executeBindings later consumes those bits and pushes values into the views through the
 * binding adapters. The states' status and loading fields drive the default view, visible toggles
 * four views, and the click proxy supplies the recommend-books click listener. The constructor
 * ends with invalidateAll, so the first pass applies everything.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.ui.fragment.AdDrawFragment;

public class WsFragmentAdDrawBindingImpl extends WsFragmentAdDrawBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids listed here have no binding tag of their own; ad_draw_container is put in slot 6,
        // the last of the seven slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_draw_container, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final WsDefaultView defaultView;

    public WsFragmentAdDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-element array; slot 0 is the root layout
        // and the other slots come from binding tags or sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WsFragmentAdDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable fields this binding can watch, matching registration ids 0
        // to 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (ExcludeFontPaddingTextView) bindings[1]
            , (ExcludeFontPaddingTextView) bindings[4]
            , (View) bindings[2]
            );
        // Clearing the tags removes the markers the layout left for mapBindings, so the views keep
        // no leftover tag.
        this.ivPreviewChapter.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultView = (WsDefaultView) bindings[5];
        this.defaultView.setTag(null);
        this.tvRecommendBooks.setTag(null);
        this.tvBookName.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x80 is part of every mask executeBindings tests
                // (0x97, 0x93, 0x94, 0x80, 0xc0), so it alone forces every branch to run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observable change, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.defaultPageClickListener == variableId) {
            setFragment((AdDrawFragment) variable);
        }
        else if (BR.vm == variableId) {
            setStates((AdDrawFragment.AdDrawFragmentStates) variable);
        }
        else if (BR.listener == variableId) {
            setHostFragment((AdDrawFragment) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            // Returning false tells the caller this layout has no such variable; the listener and
            // defaultPageClickListener ids both expect an AdDrawFragment.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable AdDrawFragment Fragment) {
        // Only the reference is stored, with no dirty bit and no rebind, because executeBindings
        // reads neither mFragment nor mFragmentHost.
        this.mFragment = Fragment;
    }
    public void setStates(@Nullable AdDrawFragment.AdDrawFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x93 and 0x94, so swapping the states object re-reads
            // status, loading and visible and moves the listeners onto the new fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setHostFragment(@Nullable AdDrawFragment HostFragment) {
        this.mFragmentHost = HostFragment;
    }
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x40 is part of mask 0xc0 only, so a new proxy re-binds just the click listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for status, 1 for loading, 2 for
        // visible; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateCount((State<Integer>) object, fieldId);
            case 1 :
                return onChangeStateVisible((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeStateFlag((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateCount(State<Integer> StateCount, int fieldId) {
        // Only a whole-value notification (BR._all, as ObservableField.set sends) marks the field
        // dirty; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateVisible(State<Boolean> StateVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateFlag(State<Boolean> StateFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statesStatusValue = 0;
        boolean statesLoadingValue = false;
        java.lang.Boolean stateGetVisibleValue = null;
        AdDrawFragment.AdDrawFragmentStates states = mStates;
        View.OnClickListener titleTextAndroidViewViewOnClickListener = null;
        ClickProxy clickProxy = mClickProxy;

        // 0x97 joins the bits for fields 0 to 2, the states variable and a full rebind.
        if ((dirtyFlags & 0x97L) != 0) {
            if ((dirtyFlags & 0x93L) != 0) {
                ObservableField<java.lang.Integer> StateStatus = null;
                ObservableField<java.lang.Boolean> StateLoading = null;
                java.lang.Integer stateGetStatusValue = null;
                java.lang.Boolean statesLoadingBoxed = null;

                if (states != null) {
                    StateStatus = states.status;
                    StateLoading = states.loading;
                }
                // With states null, null is registered here, which drops any listener left on the
                // old fields.
                updateRegistration(0, StateStatus);
                updateRegistration(1, StateLoading);

                if (StateStatus != null) {
                    stateGetStatusValue = StateStatus.get();
                }
                if (StateLoading != null) {
                    statesLoadingBoxed = StateLoading.get();
                }

                // safeUnbox maps null to 0 or false: with states null, status 0 and loading false
                // reach bindDefaultViewVisible.
                statesStatusValue = ViewDataBinding.safeUnbox(stateGetStatusValue);
                statesLoadingValue = ViewDataBinding.safeUnbox(statesLoadingBoxed);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                ObservableField<java.lang.Boolean> StateVisible = null;

                if (states != null) {
                    StateVisible = states.visible;
                }
                updateRegistration(2, StateVisible);

                if (StateVisible != null) {
                    // The visible value may stay null and is passed unchanged to each setVisible
                    // call.
                    stateGetVisibleValue = StateVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // A null proxy leaves the listener null, which is then bound to tvRecommendBooks.
                if (clickProxy != null) {
                    titleTextAndroidViewViewOnClickListener = clickProxy.clickListener;
                }
        }
        if ((dirtyFlags & 0x94L) != 0) {
            CommonBindingAdapter.setVisible(this.ivPreviewChapter, stateGetVisibleValue);
            CommonBindingAdapter.setVisible(this.tvRecommendBooks, stateGetVisibleValue);
            CommonBindingAdapter.setVisible(this.tvBookName, stateGetVisibleValue);
            CommonBindingAdapter.setVisible(this.viewDivider, stateGetVisibleValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The background colour is constant, so it is applied only on a full rebind (0x80).
            WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, R.color.ws_black);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // The default view depends on both loading and status, so a change to either field
            // (0x1 or 0x2) or to states re-runs this call.
            WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, statesLoadingValue, statesStatusValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            CommonBindingAdapter.bindOnClick(this.tvRecommendBooks, titleTextAndroidViewViewOnClickListener);
        }
    }
    // one bit per observed field and variable; 0x80 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
