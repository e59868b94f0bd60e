/*
 * Builds the concrete binding for the forward-pic layout. A static table maps each view id to a
 * slot number, mapBindings fills a 42-slot array from the inflated root, and the private
 * constructor casts each slot into the matching handle of the abstract parent. The layout has no
 * variables or observed fields, so the dirty flag is the only state. mDirtyFlags starts as all
 * ones, invalidateAll narrows it to 0x1 and schedules a rebind, and executeBindings resets it to
 * zero without writing to any view. hasPendingBindings reports whether that flag is non-zero.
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

public class DiscoverpageFollowTypeForwardPicBindingImpl extends DiscoverpageFollowTypeForwardPicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is null because the layout pulls in no included layouts.
        sIncludes = null;
        // Keys are view ids and values are array slots. Slot 0 is kept for the root, so the values
        // run from 1 to 41. Each value must be unique and smaller than the array size passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.nickname_text, 4);
        sViewsWithIds.put(R.id.publish_time, 5);
        sViewsWithIds.put(R.id.time_text, 6);
        sViewsWithIds.put(R.id.more_btn, 7);
        sViewsWithIds.put(R.id.btn_follow, 8);
        sViewsWithIds.put(R.id.btn_followed, 9);
        sViewsWithIds.put(R.id.main_title, 10);
        sViewsWithIds.put(R.id.main_text, 11);
        sViewsWithIds.put(R.id.content_layout, 12);
        sViewsWithIds.put(R.id.content_text, 13);
        sViewsWithIds.put(R.id.share_text, 14);
        sViewsWithIds.put(R.id.forward_text, 15);
        sViewsWithIds.put(R.id.pic_one, 16);
        sViewsWithIds.put(R.id.pic_two, 17);
        sViewsWithIds.put(R.id.pic_three, 18);
        sViewsWithIds.put(R.id.forward_image_1, 19);
        sViewsWithIds.put(R.id.forward_image_2, 20);
        sViewsWithIds.put(R.id.forward_image_3, 21);
        sViewsWithIds.put(R.id.pic_chapter, 22);
        sViewsWithIds.put(R.id.book_title, 23);
        sViewsWithIds.put(R.id.book_description, 24);
        sViewsWithIds.put(R.id.hidden_view, 25);
        sViewsWithIds.put(R.id.tags_holder, 26);
        sViewsWithIds.put(R.id.tags_holder_inner, 27);
        sViewsWithIds.put(R.id.tag_container, 28);
        sViewsWithIds.put(R.id.tag_layout, 29);
        sViewsWithIds.put(R.id.favor_button, 30);
        sViewsWithIds.put(R.id.favor_count, 31);
        sViewsWithIds.put(R.id.like_button, 32);
        sViewsWithIds.put(R.id.like_count, 33);
        sViewsWithIds.put(R.id.like_count_text, 34);
        sViewsWithIds.put(R.id.comment_count, 35);
        sViewsWithIds.put(R.id.comment_count_text, 36);
        sViewsWithIds.put(R.id.star_button, 37);
        sViewsWithIds.put(R.id.star_count, 38);
        sViewsWithIds.put(R.id.collect_button, 39);
        sViewsWithIds.put(R.id.collect_count, 40);
        sViewsWithIds.put(R.id.collect_count_text, 41);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DiscoverpageFollowTypeForwardPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the slot count: the root in slot 0 plus the 41 ids in sViewsWithIds. Adding an id
        // to the table also requires raising this count, or the new slot would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private DiscoverpageFollowTypeForwardPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which agrees with onFieldChange never observing
        // anything. Each cast slot goes to the parent parameter of the same name; for example,
        // bindings[1], from R.id.avatar, becomes avatar. Pointing at the wrong slot gives a
        // ClassCastException or silently binds the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (Button) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (Button) bindings[30]
            , (TextView) bindings[31]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (TextView) bindings[15]
            , (View) bindings[25]
            , (Button) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (Button) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[22]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (Button) bindings[37]
            , (TextView) bindings[38]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[29]
            , (HorizontalScrollView) bindings[26]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared, and setRootTag then records this
        // binding on root so the binding can be found again from the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of the flag share the lock on this binding, so invalidateAll,
        // hasPendingBindings and executeBindings always see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here.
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
        // This binding stores no variables. The id and value are ignored and every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is copied and reset under the lock. The reset is what makes
            // hasPendingBindings return false afterwards; for example, the 0x1 left by
            // invalidateAll becomes 0.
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
