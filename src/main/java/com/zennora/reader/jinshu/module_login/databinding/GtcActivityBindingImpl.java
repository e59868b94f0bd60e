/*
 * Binds the GTC screen's layout to a GtcActivityStates object and a ClickProxy. Setters and the
 * agreeChecked observer OR bits into mDirtyFlags and request a rebind. executeBindings takes those
 * bits and re-reads agreeChecked into the checkbox when its field, the states object or a full
 * refresh is pending. It hands the click proxy to three views when the proxy or a full refresh is
 * pending.
 */
package com.zennora.reader.jinshu.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_login.BR;
import com.zennora.reader.jinshu.module_login.R;
import com.zennora.reader.jinshu.module_login.ui.GtcActivity;

public class GtcActivityBindingImpl extends GtcActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views go to indices 5 to 11. Indices 0 to 4 are the root and the four bound
        // views the constructor takes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.big_pic, 5);
        sViewsWithIds.put(R.id.number_layer, 6);
        sViewsWithIds.put(R.id.number_textview, 7);
        sViewsWithIds.put(R.id.hit_text, 8);
        sViewsWithIds.put(R.id.login_btn, 9);
        sViewsWithIds.put(R.id.other_layer, 10);
        sViewsWithIds.put(R.id.hit_check, 11);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, and invalidateAll in the constructor narrows it to 0x8, which
     * both masks in executeBindings include.
     */
    public long mDirtyFlags = -1L;

    public GtcActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @Override
    public void executeBindings() {
        // dirty flag
        final long dirtyFlags;
        // Copies and clears the bits under the setters' lock, so a change arriving during the pass
        // schedules another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // local variables
        final GtcActivity.GtcActivityStates states = mStates;
        final boolean agreeCheckedJavaLangBooleanValue;
        final ObservableField agreeChecked;
        final Boolean boxInt0Boxed;
        final ClickProxy clickProxy = mClickProxy;

        // Mask 0xb is 0x1 (field change), 0x2 (new states) and 0x8 (full refresh). Setting only
        // the click proxy (0x4) skips this read.
        if (((dirtyFlags & 0xbL) != 0)) {
            // read agreeChecked
            if (states != null) {
                agreeChecked = states.agreeChecked;
            } else {
                agreeChecked = null;
            }
            // Slot 0 is the only observed field, and onFieldChange sends it to
            // onChangeStateAgreeChecked. Passing null clears the earlier registration.
            updateRegistration(0, agreeChecked);


            if (agreeChecked != null) {
                // read agreeChecked::get
                boxInt0Boxed = (Boolean) agreeChecked.get();
            } else {
                boxInt0Boxed = null;
            }


            // A missing states object, field or value all unbox to false, which leaves the
            // checkbox unchecked.
            agreeCheckedJavaLangBooleanValue = ViewDataBinding.safeUnbox(boxInt0Boxed);
        } else {
            boxInt0Boxed = null;
            agreeCheckedJavaLangBooleanValue = false;
        }
        // Stays null unless the proxy or a full refresh is pending and a proxy exists. A null is
        // passed to bindOnClick as is.
        View.OnClickListener gtcActiviClickProxyClickPluseNullGtcActivityCmClickGtcActivitiesOnClickListener1 = null;
        if ((dirtyFlags & 0xcL) != 0) {
            if (clickProxy != null) {
                // read clickProxy.clickListener
                gtcActiviClickProxyClickPluseNullGtcActivityCmClickGtcActivitiesOnClickListener1 = clickProxy.clickListener;
            }
        }

        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.hitCheck, agreeCheckedJavaLangBooleanValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CommonBindingAdapter.bindOnClick(this.mainLayout, gtcActiviClickProxyClickPluseNullGtcActivityCmClickGtcActivitiesOnClickListener1);
            CommonBindingAdapter.bindOnClick(this.cancelButton, gtcActiviClickProxyClickPluseNullGtcActivityCmClickGtcActivitiesOnClickListener1);
            // The confirm button is given the ClickProxy object itself rather than its
            // clickListener, so it goes through whichever bindOnClick overload accepts that type.
            CommonBindingAdapter.bindOnClick(this.confirmButton, clickProxy);
        }
    }

    public GtcActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot matches the single agreeChecked registration. Views are cast by index
        // in the order the base constructor expects.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[4], (LinearLayout) bindings[3], (ImageView) bindings[5]
            , (Button) bindings[2], (Button) bindings[1], (TextView) bindings[11]
            , (TextView) bindings[8], (Button) bindings[9], (LinearLayout) bindings[6]
            , (TextView) bindings[7], (LinearLayout) bindings[10]);
        // Once mapping is done, each bound view is cleared of the tag it carried in the layout.
        this.hitCheck.setTag(null);
        this.mainLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any other bits with 0x8, which forces a full pass because both masks
                // contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not declare.
        boolean variableSet = true;
            if (BR.states == variableId) {
                setStates((GtcActivity.GtcActivityStates) variable);
            }
            else if (BR.clickProxy == variableId) {
                setClickProxy((ClickProxy) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setStates(@Nullable GtcActivity.GtcActivityStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x2 re-reads and re-registers agreeChecked under mask 0xb.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x4 only rebinds the three click targets under mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStateAgreeChecked((State<Boolean>) object
                    , fieldId);
        }
        return false;
    }
    public final boolean onChangeStateAgreeChecked(State<Boolean> StateAgreeChecked, int fieldId) {
        // Only a whole-object change (BR._all) marks the checkbox dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): stateAgreeChecked
        flag 1 (0x2L): states
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
