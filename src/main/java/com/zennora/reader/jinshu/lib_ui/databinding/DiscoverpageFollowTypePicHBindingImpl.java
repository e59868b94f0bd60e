/*
 * Fills the picH card binding with views found in one walk of the inflated tree and keeps a single
 * pending-rebind flag. The public constructor calls mapBindings with 23 slots, casts each slot to
 * its field's view type in the parent constructor's order, then tags the root and requests a
 * rebind. Because nothing is bound by expression, executeBindings only clears the flag, so
 * rebinding changes no view.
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

public class DiscoverpageFollowTypePicHBindingImpl extends DiscoverpageFollowTypePicHBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the 22 ids here take 1 to 22; the picture view sits in
        // slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.publish_time, 3);
        sViewsWithIds.put(R.id.more_btn, 4);
        sViewsWithIds.put(R.id.btn_follow, 5);
        sViewsWithIds.put(R.id.btn_followed, 6);
        sViewsWithIds.put(R.id.main_title, 7);
        sViewsWithIds.put(R.id.main_text, 8);
        sViewsWithIds.put(R.id.pic_h, 9);
        sViewsWithIds.put(R.id.book_widget, 10);
        sViewsWithIds.put(R.id.pic_chapter_bottom, 11);
        sViewsWithIds.put(R.id.book_title_bottom, 12);
        sViewsWithIds.put(R.id.book_description_bottom, 13);
        sViewsWithIds.put(R.id.tags_holder, 14);
        sViewsWithIds.put(R.id.tags_holder_inner, 15);
        sViewsWithIds.put(R.id.icon_share_area, 16);
        sViewsWithIds.put(R.id.favor_button, 17);
        sViewsWithIds.put(R.id.favor_count, 18);
        sViewsWithIds.put(R.id.comment_button, 19);
        sViewsWithIds.put(R.id.comment_count, 20);
        sViewsWithIds.put(R.id.star_button, 21);
        sViewsWithIds.put(R.id.star_count, 22);
    }

    public DiscoverpageFollowTypePicHBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is the last slot, 22, plus one for the root; it must grow with the map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public DiscoverpageFollowTypePicHBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // picH is passed from slot 9 between picChapterBottom and publishTime; moving it would
        // wire views to the wrong fields, or fail to compile where the types differ.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[10]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[0]
            , (Button) bindings[17]
            , (TextView) bindings[18]
            , (Button) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (Button) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (TextView) bindings[3]
            , (Button) bindings[21]
            , (TextView) bindings[22]
            , (HorizontalScrollView) bindings[14]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[2]
            );
        // mapBindings left a layout tag on the root; clearing it keeps that marker off the live
        // view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit rather than all, which is enough since executeBindings checks no
                // individual bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll use to write
        // it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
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
