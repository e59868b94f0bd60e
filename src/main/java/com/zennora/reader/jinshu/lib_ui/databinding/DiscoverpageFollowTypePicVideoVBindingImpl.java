/*
 * Walks an inflated discoverpage_follow_type_pic_video_v tree, puts each view with an id into its
 * numbered slot, and passes those views in order to the parent constructor. It keeps the single
 * dirty flag that ViewDataBinding checks and clears on rebinding. The layout declares no variables
 * or observable fields, so executeBindings has nothing to apply. Mapping has to finish before the
 * private constructor runs, because the views exist only in the mapped array.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zennora.reader.jinshu.lib_ui.ui.view.DiscoverVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public class DiscoverpageFollowTypePicVideoVBindingImpl extends DiscoverpageFollowTypePicVideoVBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, meaning no included layouts are resolved.
        sIncludes = null;
        // Each id maps to a slot from 1 to 20; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.publish_time, 3);
        sViewsWithIds.put(R.id.more_button, 4);
        sViewsWithIds.put(R.id.btn_follow, 5);
        sViewsWithIds.put(R.id.btn_followed, 6);
        sViewsWithIds.put(R.id.main_title, 7);
        sViewsWithIds.put(R.id.main_text, 8);
        sViewsWithIds.put(R.id.video_v, 9);
        sViewsWithIds.put(R.id.book_widget, 10);
        sViewsWithIds.put(R.id.pic_chapter_bottom, 11);
        sViewsWithIds.put(R.id.book_title_bottom, 12);
        sViewsWithIds.put(R.id.book_description_bottom, 13);
        sViewsWithIds.put(R.id.tags_holder, 14);
        sViewsWithIds.put(R.id.tags_holder_inner, 15);
        sViewsWithIds.put(R.id.favor_button, 16);
        sViewsWithIds.put(R.id.favor_count, 17);
        sViewsWithIds.put(R.id.comment_count, 18);
        sViewsWithIds.put(R.id.star_button, 19);
        sViewsWithIds.put(R.id.star_count, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DiscoverpageFollowTypePicVideoVBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the 20 id slots plus the root at slot 0; adding a slot-21 id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DiscoverpageFollowTypePicVideoVBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot map; for example, bindings[9] is R.id.video_v and becomes videoV,
        // the last argument. A view of the wrong class throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[10]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[18]
            , (Button) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (Button) bindings[4]
            , (ImageView) bindings[11]
            , (TextView) bindings[3]
            , (Button) bindings[19]
            , (TextView) bindings[20]
            , (HorizontalScrollView) bindings[14]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[2]
            , (DiscoverVideoView) bindings[9]
            );
        // The root LinearLayout from slot 0 has its tag cleared, then setRootTag links this
        // binding to root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists for this layout; setting it marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, and it schedules the rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and any id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost;
        // nothing is bound afterwards.
        synchronized(this) {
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
