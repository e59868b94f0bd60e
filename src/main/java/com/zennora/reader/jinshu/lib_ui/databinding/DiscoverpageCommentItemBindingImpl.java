/*
 * Concrete binding for the comment item layout. A static table assigns each child with an id a
 * slot, and the public constructor has mapBindings fill a sixteen-slot array from the inflated
 * root. The private constructor casts each slot to its view type, forwards the views to the
 * superclass in its parameter order and keeps the root LinearLayout itself. No variables are
 * bound, so the remaining methods only keep one dirty bit, read and written under the instance
 * lock.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public class DiscoverpageCommentItemBindingImpl extends DiscoverpageCommentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 15 in this order. Slot 0 is reserved for the root, which is why the
        // array size below is 16.
        sViewsWithIds.put(R.id.comment_user_avatar, 1);
        sViewsWithIds.put(R.id.comment_brief, 2);
        sViewsWithIds.put(R.id.publish_time, 3);
        sViewsWithIds.put(R.id.btn_more_selection, 4);
        sViewsWithIds.put(R.id.comment_content, 5);
        sViewsWithIds.put(R.id.main_parent_cover, 6);
        sViewsWithIds.put(R.id.main_parent_title, 7);
        sViewsWithIds.put(R.id.main_comment_book_info, 8);
        sViewsWithIds.put(R.id.main_comment_book_cover, 9);
        sViewsWithIds.put(R.id.main_comment_book_title, 10);
        sViewsWithIds.put(R.id.favor_button, 11);
        sViewsWithIds.put(R.id.favor_count, 12);
        sViewsWithIds.put(R.id.comment_count, 13);
        sViewsWithIds.put(R.id.star_button, 14);
        sViewsWithIds.put(R.id.star_count, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DiscoverpageCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DiscoverpageCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. For example, favor_button sits
        // in slot 11 and becomes the sixth argument, favorButton, cast to Button. A cast that
        // disagrees with the inflated view fails with ClassCastException when the binding is
        // built, not at compile time.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (ImageView) bindings[1]
            , (Button) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (Button) bindings[14]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag once the view is captured, before setRootTag links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock and schedules a rebind. executeBindings later clears the bit,
     * which is what hasPendingBindings checks.
     */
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
            // Copies and zeroes the flags in one locked step, so an invalidateAll on another
            // thread is either seen here or leaves the flag set again.
            dirtyFlags = mDirtyFlags;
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
