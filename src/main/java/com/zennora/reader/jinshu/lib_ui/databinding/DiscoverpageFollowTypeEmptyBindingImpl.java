/*
 * Concrete binding for a layout whose children carry ids such as avatar, user_name, btn_follow,
 * main_title, tags_holder and the favor, comment, share and star controls. mapBindings fills an
 * eighteen-slot array from the inflated root using the id table. The constructor casts each slot
 * and passes the views, together with the root LinearLayout in slot 0, to the superclass. No
 * variables are bound, so the other methods only set, test and clear one dirty bit under the
 * instance lock.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public class DiscoverpageFollowTypeEmptyBindingImpl extends DiscoverpageFollowTypeEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 17 in this order, and the root takes slot 0. The constructor below
        // depends on these numbers, so add or move an id only together with its cast there.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.user_name_label, 3);
        sViewsWithIds.put(R.id.publish_time, 4);
        sViewsWithIds.put(R.id.more_btn, 5);
        sViewsWithIds.put(R.id.btn_follow, 6);
        sViewsWithIds.put(R.id.btn_followed, 7);
        sViewsWithIds.put(R.id.main_title, 8);
        sViewsWithIds.put(R.id.main_text, 9);
        sViewsWithIds.put(R.id.tags_holder, 10);
        sViewsWithIds.put(R.id.tags_holder_inner, 11);
        sViewsWithIds.put(R.id.icon_share_area, 12);
        sViewsWithIds.put(R.id.favor_button, 13);
        sViewsWithIds.put(R.id.favor_count, 14);
        sViewsWithIds.put(R.id.comment_button, 15);
        sViewsWithIds.put(R.id.star_button, 16);
        sViewsWithIds.put(R.id.star_count, 17);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DiscoverpageFollowTypeEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus the seventeen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DiscoverpageFollowTypeEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Slot 0,
        // the root, is the sixth argument, and tags_holder in slot 10 is cast to
        // HorizontalScrollView, followed by its inner LinearLayout from slot 11. A cast that
        // disagrees with the inflated view type throws ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[15]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (Button) bindings[13]
            , (TextView) bindings[14]
            , (Button) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (Button) bindings[16]
            , (TextView) bindings[17]
            , (HorizontalScrollView) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[3]
            );
        // rootLayout is a superclass field filled by the call above. Its tag is cleared before
        // setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the flags in one locked step. With nothing bound there is nothing
            // to apply, and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
