/*
 * Binds the default home-page content layout: it finds the root ConstraintLayout and one error
 * image view, and keeps the content state object passed in through setVariable. A single dirty bit
 * records that a binding pass is pending, and hasPendingBindings reports it. executeBindings only
 * clears that bit and updates no view, so the stored state object is only held here for other code
 * to read.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageDefaultFragment;

public class HomepageContentDefaultFragmentBindingImpl extends HomepageContentDefaultFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the error image's view id slot 1 of the bindings array, and slot 0 holds the root,
        // which is why the constructor below asks mapBindings for 2 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_error, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomepageContentDefaultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HomepageContentDefaultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are registered, and hands
        // slot 1 to the parent as the error image.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets, and any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.contentStates is accepted; any other id returns false, telling the caller that
        // this layout has no such variable.
        if (BR.contentStates == variableId) {
            setContentStates((HomePageDefaultFragment.DefaultContentStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentStates(@Nullable HomePageDefaultFragment.DefaultContentStates ContentStates) {
        // Stores the state without setting a dirty bit or requesting a rebind, so it takes effect
        // on no view by itself.
        this.mDefaultStates = ContentStates;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
