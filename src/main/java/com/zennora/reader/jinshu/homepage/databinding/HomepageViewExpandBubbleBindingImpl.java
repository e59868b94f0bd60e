/*
 * Concrete binding for the bubble layout, with view references but no data variables. The static
 * table maps each view id to a slot, the constructor turns the slots into views through
 * mapBindings, and the dirty-flag methods keep the small rebind cycle that ViewDataBinding
 * expects.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public class HomepageViewExpandBubbleBindingImpl extends HomepageViewExpandBubbleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        // Slot numbers are indexes into the array that mapBindings returns; slot 0 is kept for the
        // root, so the seven ids take slots 1 to 7.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.homepage_bubble_frame_card, 1);
        sparseIntArray.put(R.id.homepage_bubble_frame_container, 2);
        sparseIntArray.put(R.id.homepage_bubble_tv_recommend, 3);
        sparseIntArray.put(R.id.homepage_bubble_tv_content, 4);
        sparseIntArray.put(R.id.homepage_bubble_click_view, 5);
        sparseIntArray.put(R.id.homepage_bubble_iv_icon, 6);
        sparseIntArray.put(R.id.homepage_bubble_tv_expand, 7);
    }

    public HomepageViewExpandBubbleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks for 8 slots, the root plus the seven ids above, then continues in the array
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write into views, so a rebind only clears the
            // pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty before requestRebind schedules executeBindings, which then
            // resets the flag to 0.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public HomepageViewExpandBubbleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array indexes follow the slot table: 5 is the click view, 1 the card, 2 the container, 6
        // the icon, 4 the content text, 7 the expand text and 3 the recommend text, in the parent
        // constructor's parameter order.
        super(dataBindingComponent, view, 0, (View) bindings[5], (CardView) bindings[1], (ConstraintLayout) bindings[2], (ImageView) bindings[6], (ExcludeFontPaddingTextView) bindings[4], (ExcludeFontPaddingTextView) bindings[7], (ExcludeFontPaddingTextView) bindings[3]);
        // Setting all bits marks everything dirty during setup; invalidateAll at the end replaces
        // this with 1.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the tag on the root layout, then setRootTag stores this binding as the root
        // view's tag.
        constraintLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
