/*
 * Binds the teenager-mode password screen: it shows a title and a description string from the
 * state object, shows or hides the hint and submit views from a Boolean, and passes the
 * text-change proxy to the verify view and the click proxy to two views. Each variable setter and
 * each watched ObservableField sets its own dirty bit and requests a rebind. executeBindings takes
 * the accumulated mask and recomputes only the values whose bits, or the full-invalidate bit 0x40,
 * are set. The three fields of the state object are registered as local observable slots 0 to 2,
 * so later changes to them reach onFieldChange without a new state object being set.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.bind.MobileVerifyViewBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.MobileVerifyView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerPasswordActivity;

public class MineActivityTeenagerPasswordBindingImpl extends MineActivityTeenagerPasswordBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // With no id-only views, mapBindings fills all seven slots from binding tags.
        viewIdIndexes = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Bit map: 0x1 describe field, 0x2 visible field, 0x4 title field, 0x8 states, 0x10
     * text-change proxy, 0x20 click proxy, 0x40 full invalidate. It starts with all bits set until
     * the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public MineActivityTeenagerPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , includedLayouts, viewIdIndexes));
    }

    public MineActivityTeenagerPasswordBindingImpl(DataBindingComponent bindingComponent,
                                                   View root, Object[] bindings) {
        // Three local field slots are reserved for the describe, visible and title observables
        // registered in executeBindings.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[1]
                , (MobileVerifyView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleText exists only in this subclass, so it is cast from slot 2 here instead of being
        // passed to the base constructor.
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.verifyView.setTag(null);
        this.phoneText.setTag(null);
        this.hintText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set, and every mask in executeBindings includes 0x40, so this forces
            // every view update, including the focus request.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm carries the states object; unknown ids return false.
        if (BR.vm == variableId) {
            setStates((MineTeenagerPasswordActivity.MineTeenagerPasswordStates) variable);
        } else if (BR.textChange == variableId) {
            setTextChangeProxy((EditTextChangeProxy) variable);
        } else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized (this) {
            // Bit 0x20 falls inside the 0x60 mask that rebinds the click handlers on container and
            // submitText.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setStates(@Nullable MineTeenagerPasswordActivity.MineTeenagerPasswordStates States) {
        this.states = States;
        synchronized (this) {
            // Bit 0x8 is part of the describe, visible and title masks, so a new states object
            // rereads and re-registers all three fields.
            dirtyFlags |= 0x8L;
        }
        // BR.vm is notified, not a states id, to match the id that setVariable accepts.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setTextChangeProxy(@Nullable EditTextChangeProxy TextChangeProxy) {
        this.textChangeProxy = TextChangeProxy;
        synchronized (this) {
            // Bit 0x10 only falls inside the 0x50 mask, so only verifyView's watcher is reset.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.textChange);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 describe, 1 visible, 2 title. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onTextStateChanged((State<String>) object, fieldId);
            }
            case 1: {
                return onFlagStateChanged((State<Boolean>) object, fieldId);
            }
            case 2: {
                return onHintStateChanged((State<String>) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onTextStateChanged(State<String> TextState, int fieldId) {
        // Only a whole-field notification (BR._all, which an ObservableField sends when set) marks
        // the describe bit. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlagStateChanged(State<Boolean> FlagState, int fieldId) {
        // Same rule for the visible field, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHintStateChanged(State<String> HintState, int fieldId) {
        // Same rule for slot 2, which holds the title field and sets bit 0x4.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String statesDescribe = null;
        java.lang.Boolean statesVisible = null;
        com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerPasswordActivity.MineTeenagerPasswordStates states = this.states;
        int statesVisibleViewGONEViewVISIBLE = 0;
        java.lang.String statesTitle = null;
        com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy textChangeProxy = this.textChangeProxy;
        // Locals keep their defaults (null or 0) when a branch is skipped. The matching view
        // update below is gated by the same mask, so a default is not written in place of a real
        // value.
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = this.clickProxy;

        // 0x4f is the union of the three field masks, so state-derived values are computed only
        // when states, one of its fields, or the full-invalidate bit changed.
        if ((dirtyFlags & 0x4fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                ObservableField<String> statesDescribeField = null;
                if (states != null) {
                    // read states.describe
                    statesDescribeField = states.describe;
                }
                // updateRegistration moves the slot 0 listener to the current field. A null field,
                // which happens when there is no states object, drops the old listener, leaves the
                // value null, and setText later receives null.
                updateRegistration(0, statesDescribeField);
                if (statesDescribeField != null) {
                    statesDescribe = statesDescribeField.get();
                }
            }
            // Example: visible true gives GONE for the hint and submit views, while false or null
            // gives VISIBLE, because safeUnbox turns null into false.
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableField<Boolean> statesVisibleField = null;
                if (states != null) {
                    // read states.visible
                    statesVisibleField = states.visible;
                }
                updateRegistration(1, statesVisibleField);
                if (statesVisibleField != null) {
                    statesVisible = statesVisibleField.get();
                }


                if ((dirtyFlags & 0x4aL) != 0) {
                    if (androidx.databinding.ViewDataBinding.safeUnbox(statesVisible)) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(states.visible)
                statesVisibleViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(statesVisible)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField<String> statesTitleField = null;
                if (states != null) {
                    // read states.title
                    statesTitleField = states.title;
                }
                updateRegistration(2, statesTitleField);
                if (statesTitleField != null) {
                    statesTitle = statesTitleField.get();
                }
            }
        }
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x4cL) != 0) {
                TextViewBindingAdapter.setText(this.titleText, statesTitle);
            }
            // Runs when the click proxy changed (0x20) or on a full invalidate (0x40); for
            // instance 0x20 & 0x60 = 0x20.
            if ((dirtyFlags & 0x60L) != 0) {

                CommonBindingAdapter.bindOnClick(this.container, clickProxy);
                CommonBindingAdapter.bindOnClick(this.submitText, clickProxy);
            }
            if ((dirtyFlags & 0x50L) != 0) {

                this.verifyView.setTextWatcher(textChangeProxy);
            }
            // Only the full-invalidate bit reaches this branch, so focus is requested on the
            // initial bind and after invalidateAll. A later states change sets 0x8, and 0x8 & 0x40
            // = 0.
            if ((dirtyFlags & 0x40L) != 0) {

                MobileVerifyViewBindingAdapter.bindRequestFocus(this.verifyView, true);
            }
            if ((dirtyFlags & 0x49L) != 0) {

                TextViewBindingAdapter.setText(this.phoneText, statesDescribe);
            }
            // The hint and submit views always receive the same visibility value.
            if ((dirtyFlags & 0x4aL) != 0) {

                this.hintText.setVisibility(statesVisibleViewGONEViewVISIBLE);
                this.submitText.setVisibility(statesVisibleViewGONEViewVISIBLE);
            }
        }
    }
}
