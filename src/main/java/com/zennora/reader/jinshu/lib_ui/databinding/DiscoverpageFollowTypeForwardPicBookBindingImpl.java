/*
 * Builds the concrete binding for the forward-pic-book layout. The static table assigns each of 36
 * view ids a slot, mapBindings fills a 37-slot array from the root, and the private constructor
 * casts the slots into the parent's handles. No variables or observed fields exist, so the only
 * state is mDirtyFlags. It starts as all ones, becomes 0x1 after the constructor's invalidateAll,
 * and drops to 0 once executeBindings runs. At that point hasPendingBindings returns false.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public class DiscoverpageFollowTypeForwardPicBookBindingImpl extends DiscoverpageFollowTypeForwardPicBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is null because the layout includes no other layouts.
        sIncludes = null;
        // Each id maps to one unique slot from 1 to 36; slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_nick_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_time_desc, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.tv_follow, 7);
        sViewsWithIds.put(R.id.tv_followed, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.cl_content, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
        sViewsWithIds.put(R.id.tv_share_content, 12);
        sViewsWithIds.put(R.id.tv_share_nick_name_content, 13);
        sViewsWithIds.put(R.id.iv_share_pic, 14);
        sViewsWithIds.put(R.id.iv_share_pic_1, 15);
        sViewsWithIds.put(R.id.iv_share_pic_2, 16);
        sViewsWithIds.put(R.id.iv_share_pic_3, 17);
        sViewsWithIds.put(R.id.iv_share_second_pic, 18);
        sViewsWithIds.put(R.id.iv_share_third_pic, 19);
        sViewsWithIds.put(R.id.iv_book_cover, 20);
        sViewsWithIds.put(R.id.tv_book_title, 21);
        sViewsWithIds.put(R.id.tv_book_desc, 22);
        sViewsWithIds.put(R.id.tv_share_ad_book_name, 23);
        sViewsWithIds.put(R.id.tv_share_ad_book_desc, 24);
        sViewsWithIds.put(R.id.cl_tag, 25);
        sViewsWithIds.put(R.id.tv_tag, 26);
        sViewsWithIds.put(R.id.ll_tag_container, 27);
        sViewsWithIds.put(R.id.ll_tags, 28);
        sViewsWithIds.put(R.id.ll_tag_layout, 29);
        sViewsWithIds.put(R.id.ll_like, 30);
        sViewsWithIds.put(R.id.iv_like, 31);
        sViewsWithIds.put(R.id.tv_like_count, 32);
        sViewsWithIds.put(R.id.tv_comment_count, 33);
        sViewsWithIds.put(R.id.ll_collect, 34);
        sViewsWithIds.put(R.id.iv_collect, 35);
        sViewsWithIds.put(R.id.tv_collect_count, 36);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DiscoverpageFollowTypeForwardPicBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the root in slot 0 plus the 36 table entries. A new id added to the table needs
        // this number raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private DiscoverpageFollowTypeForwardPicBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Slots go to parent parameters by name; for
        // example, tvNickName receives bindings[3] from R.id.tv_nick_name, while tvNickname
        // receives bindings[2] from R.id.tv_nickname. A wrong index binds the wrong view or fails
        // the cast.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[25]
            , (ImageView) bindings[1]
            , (ImageView) bindings[20]
            , (ImageView) bindings[35]
            , (ImageView) bindings[31]
            , (ImageView) bindings[6]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[36]
            , (TextView) bindings[33]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[32]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[26]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        // The root LinearLayout in slot 0 has its tag cleared. setRootTag then stores this binding
        // on root so it can be looked up from the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this binding guards every read and write of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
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
        // No variables are held; any id and value are ignored and true comes back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting to 0 under the lock ends the pending state; for example, 0x1 becomes 0 and
            // hasPendingBindings then returns false.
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
