/*
 * Binds the reader's book menu layout to a ReadBookFragmentStates object and a ClickProxy. Three
 * observable state fields drive the title text, the left mask's height and the tint of both mask
 * views. The proxy becomes the click listener of five views. Setters and field-change callbacks
 * only set bits in dirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the object lock and refreshes only the views whose bits are set. Bits 0x1, 0x2 and
 * 0x4 track the observed fields, 0x8 the states object, 0x10 the proxy and 0x20 a full refresh.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

public class ReaderBookMenuBindingImpl extends ReaderBookMenuBinding {

    /**
     * Null here means the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is looked up by id alone; all seven views come from mapBindings' index
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final TextView titleText;
    // variables
    public OnClickListenerImpl onClickListener;

    // state
    public long dirtyFlags = -1L;

    public ReaderBookMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @
            NonNull View root) {
        // mapBindings walks the root once and fills a seven-slot array; the next constructor
        // relies on those fixed positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    public ReaderBookMenuBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 and 2 the mask views, 3 the icon, 4 and 5 the
        // linear layouts, 6 the title text; the 3 is the number of observable field slots,
        // matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (ImageView) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (ConstraintLayout) bindings[0], (View) bindings[1], (View) bindings[2]);
        // The tags mapBindings used to find each view are cleared once the view is held in a
        // field.
        this.menuIcon.setTag(null);
        this.topMenuLayout.setTag(null);
        this.bottomMenuLayout.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.leftMaskView.setTag(null);
        this.rightMaskView.setTag(null);
        // Stores this binding on the root view so a later lookup of the same view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x20 is part of every mask tested in
            // executeBindings, so this bit alone forces a full pass.
            dirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several changes collapse into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((ReadBookFragmentStates) variable);
        } else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStates(@Nullable ReadBookFragmentStates States) {
        this.mStates = States;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Lets observers of this binding hear that the vm variable changed; the dirty bit above is
        // what drives the view update.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is downloadText, 1
        // statusBarHeight, 2 bgColorRes.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((State<String>) object, fieldId);
            case 1:
                return onCounterChanged((State<Integer>) object, fieldId);
            case 2:
                return onTintStateChanged((State<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(State<String> states, int fieldId) {
        // Only whole-value changes (BR._all) set the bit; returning false for any other id tells
        // the binding no rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCounterChanged(State<Integer> states, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTintStateChanged(State<Integer> states, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change arriving mid-pass sets
        // fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleStateModel = null;
        ReadBookFragmentStates states = this.mStates;
        int counterValue = 0;
        int backgroundTintColor = 0;
        ClickProxy clickProxy = this.mClickProxy;
        View.OnClickListener callbackClickProxy = null;

        // Example: after setStates alone the flags are 0x8. That hits 0x29, 0x2a and 0x2c, so all
        // three fields are reread, but it misses 0x30, so the click listeners are left alone.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableField statesTitle = null;
                if (states != null) {
                    statesTitle = states.downloadText;
                }
                // Moves slot 0's listener to the current field, or drops it when states is null,
                // so a replaced states object stops driving this view.
                updateRegistration(0, statesTitle);

                if (statesTitle != null) {
                    titleStateModel = (String) statesTitle.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField statesCounter = null;
                if (states != null) {
                    statesCounter = states.statusBarHeight;
                }
                updateRegistration(1, statesCounter);

                // safeUnbox turns a missing states object or an empty field into 0.
                counterValue = ViewDataBinding.safeUnbox(statesCounter != null ? (Integer) statesCounter.get() : null);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField statesBackgroundTint = null;
                if (states != null) {
                    statesBackgroundTint = states.bgColorRes;
                }
                updateRegistration(2, statesBackgroundTint);

                // the state holds a color resource id
                int backgroundTintRes = ViewDataBinding.safeUnbox(statesBackgroundTint != null ? (Integer) statesBackgroundTint.get() : null);
                // The field must hold a valid color resource id whenever it is bound, since it
                // goes straight to ContextCompat.getColor.
                backgroundTintColor = ContextCompat.getColor(getRoot().getContext(), backgroundTintRes);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // A null proxy yields a null listener for all five views; otherwise the one cached
            // OnClickListenerImpl is reused and pointed at the new proxy.
            callbackClickProxy = (null == clickProxy) ? (View.OnClickListener) null : (onClickListener == null) ? (onClickListener = new OnClickListenerImpl()).setClickProxy(clickProxy) : onClickListener.setClickProxy(clickProxy);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            CommonBindingAdapter.bindOnClick(this.menuIcon, callbackClickProxy);
            CommonBindingAdapter.bindOnClick(this.topMenuLayout, callbackClickProxy);
            CommonBindingAdapter.bindOnClick(this.bottomMenuLayout, callbackClickProxy);
            CommonBindingAdapter.bindOnClick(this.leftMaskView, callbackClickProxy);
            CommonBindingAdapter.bindOnClick(this.rightMaskView, callbackClickProxy);
        }
        // Example: if only the title field changed, the flags are 0x1. Only 0x29 matches, so
        // titleText is rewritten and the height and tint steps are skipped.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleStateModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The height value is applied to leftMaskView only.
            ReaderBindingAdapter.bindLayoutHeight(this.leftMaskView, counterValue);
        }
        // setBackgroundTintList needs API 21; on older builds the color is computed but never
        // applied.
        if (getBuildSdkInt() >= 21) {
            if ((dirtyFlags & 0x2cL) != 0) {
                // api target 21
                this.leftMaskView.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTintColor));
                this.rightMaskView.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTintColor));
            }
        }
    }

    /**
     * Forwards clicks to whichever proxy was last set; one instance is cached per binding in
     * onClickListener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public ClickProxy clickProxy;

        public OnClickListenerImpl setClickProxy(ClickProxy clickProxy) {
            this.clickProxy = clickProxy;
            // Returning null for a null proxy lets executeBindings pass the result straight to the
            // views.
            return clickProxy == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.clickProxy.onClick(view);
        }
    }
}
