/*
 * Binds a discover-feed card layout that has three picture slots to fields of its parent class,
 * and keeps only a pending-rebind flag as state. The public constructor walks the inflated tree
 * once with mapBindings, hands the 27 found views to the parent in a fixed order, then tags the
 * root and schedules a rebind. No variables or observable fields are bound, so each rebind pass
 * only clears the flag, and hasPendingBindings stays true from construction or invalidateAll until
 * the next executeBindings.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public class DiscoverpageFollowTypePic3BindingImpl extends DiscoverpageFollowTypePic3Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take 1 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.publish_time, 3);
        sViewsWithIds.put(R.id.more_btn, 4);
        sViewsWithIds.put(R.id.btn_follow, 5);
        sViewsWithIds.put(R.id.btn_followed, 6);
        sViewsWithIds.put(R.id.main_title, 7);
        sViewsWithIds.put(R.id.main_text, 8);
        sViewsWithIds.put(R.id.pic_3_1, 9);
        sViewsWithIds.put(R.id.pic_3_2, 10);
        sViewsWithIds.put(R.id.pic_3_3, 11);
        sViewsWithIds.put(R.id.more_pic_text, 12);
        sViewsWithIds.put(R.id.more_pic_number, 13);
        sViewsWithIds.put(R.id.book_widget, 14);
        sViewsWithIds.put(R.id.pic_chapter_bottom, 15);
        sViewsWithIds.put(R.id.book_title_bottom, 16);
        sViewsWithIds.put(R.id.book_description_bottom, 17);
        sViewsWithIds.put(R.id.tags_holder, 18);
        sViewsWithIds.put(R.id.tags_holder_inner, 19);
        sViewsWithIds.put(R.id.icon_share_area, 20);
        sViewsWithIds.put(R.id.favor_button, 21);
        sViewsWithIds.put(R.id.favor_count, 22);
        sViewsWithIds.put(R.id.comment_button, 23);
        sViewsWithIds.put(R.id.comment_count, 24);
        sViewsWithIds.put(R.id.star_button, 25);
        sViewsWithIds.put(R.id.star_count, 26);
    }

    public DiscoverpageFollowTypePic3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 is the highest slot above, 26, plus the root's slot 0; adding an id without
        // raising it would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public DiscoverpageFollowTypePic3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types and the order must match the parent
        // constructor, or construction throws ClassCastException or wires fields to the wrong
        // views; slot 0 is the root LinearLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[14]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[23]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[0]
            , (Button) bindings[21]
            , (TextView) bindings[22]
            , (Button) bindings[20]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (Button) bindings[4]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[15]
            , (TextView) bindings[3]
            , (Button) bindings[25]
            , (TextView) bindings[26]
            , (HorizontalScrollView) bindings[18]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[2]
            );
        // Clears the tag that mapBindings read from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set; it replaces the all-ones start value of mDirtyFlags with
        // 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards every read and write of mDirtyFlags in this class.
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

    /**
     * Returns true for any id and value but stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, the pass only resets mDirtyFlags to 0, which makes
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
