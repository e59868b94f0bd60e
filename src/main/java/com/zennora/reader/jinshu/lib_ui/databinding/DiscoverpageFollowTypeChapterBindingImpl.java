/*
 * Concrete binding for the chapter layout. sViewsWithIds maps 21 view ids to slots 1 to 21.
 * mapBindings fills a 22-slot array whose slot 0 is the root. The array constructor casts each
 * slot in the order the parent constructor expects. With no variables or observed fields, binding
 * reduces to flag tracking: invalidateAll sets mDirtyFlags and requests a rebind,
 * hasPendingBindings tests it, and executeBindings resets it, each under the instance lock.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public class DiscoverpageFollowTypeChapterBindingImpl extends DiscoverpageFollowTypeChapterBinding  {

    /**
     * Null because no included layouts need their own bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.publish_time, 3);
        sViewsWithIds.put(R.id.more_btn, 4);
        sViewsWithIds.put(R.id.btn_follow, 5);
        sViewsWithIds.put(R.id.btn_followed, 6);
        sViewsWithIds.put(R.id.main_title, 7);
        sViewsWithIds.put(R.id.main_text, 8);
        sViewsWithIds.put(R.id.book_jump_area, 9);
        sViewsWithIds.put(R.id.pic_chapter, 10);
        sViewsWithIds.put(R.id.book_title, 11);
        sViewsWithIds.put(R.id.book_description, 12);
        sViewsWithIds.put(R.id.tags_holder, 13);
        sViewsWithIds.put(R.id.tags_holder_inner, 14);
        sViewsWithIds.put(R.id.icon_share_area, 15);
        sViewsWithIds.put(R.id.favor_button, 16);
        sViewsWithIds.put(R.id.favor_count, 17);
        sViewsWithIds.put(R.id.comment_button, 18);
        sViewsWithIds.put(R.id.comment_count, 19);
        sViewsWithIds.put(R.id.star_button, 20);
        sViewsWithIds.put(R.id.star_count, 21);
    }

    public DiscoverpageFollowTypeChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover the root plus the 21 ids. The highest slot, 21, must stay below this
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is one slot cast to its widget type. For example, bindings[12], the
     * R.id.book_description view, becomes the TextView stored in picChapterFrame, and bindings[9]
     * becomes the bookJumpArea RelativeLayout. A mismatched widget type throws ClassCastException
     * here.
     */
    public DiscoverpageFollowTypeChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the root LinearLayout's tag before the view is tied to this binding.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Requests the first pass only after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag bit. It overwrites whatever the field held.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist. The value is not kept, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification is acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag. There are no expressions to evaluate or views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
