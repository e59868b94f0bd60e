/*
 * Builds the picV card binding from one pass over the inflated views and tracks only whether a
 * rebind is pending. mapBindings collects 23 views by id into an array; the constructor casts them
 * into the parent's fields, then tags the root and calls invalidateAll. No expressions are bound,
 * so each executeBindings call just zeroes the flag that invalidateAll set.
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

public class DiscoverpageFollowTypePicVBindingImpl extends DiscoverpageFollowTypePicVBinding  {

    /**
     * Null because the layout includes no other bound layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map runs from id to slot; slots must be unique and below the count given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.publish_time, 3);
        sViewsWithIds.put(R.id.more_btn, 4);
        sViewsWithIds.put(R.id.btn_follow, 5);
        sViewsWithIds.put(R.id.btn_followed, 6);
        sViewsWithIds.put(R.id.main_title, 7);
        sViewsWithIds.put(R.id.main_text, 8);
        sViewsWithIds.put(R.id.pic_v, 9);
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

    public DiscoverpageFollowTypePicVBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 23 covers the root at 0 and the ids at 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public DiscoverpageFollowTypePicVBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 9 goes to picV, placed after picChapterBottom; every cast must name the real view
        // class or construction throws ClassCastException.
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
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view as its tag.
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones start value to 1 and asks the library to schedule
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the lock is held only for the write.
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
        // Accepts every id without storing the value; nothing reads variables in this class.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
