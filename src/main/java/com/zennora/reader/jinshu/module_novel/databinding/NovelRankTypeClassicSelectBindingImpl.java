/*
 * Binds the classic rank selection layout. setAdapter and setTags each store a value, set its
 * dirty bit and request a rebind. executeBindings later reads and clears the bits and pushes the
 * values into the ViewPager2. The constructor finds the views through mapBindings, tags the root
 * and marks everything dirty, so the first pass binds both values. Every dirty-bit read and write
 * locks on this, so a setter that races executeBindings is either seen in the current pass or kept
 * for the next.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

public class NovelRankTypeClassicSelectBindingImpl extends NovelRankTypeClassicSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from this table and slot 0 is the root, which is why mapBindings is
        // asked for 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.novel_rank_classic_tab_layout, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.view_more, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public NovelRankTypeClassicSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NovelRankTypeClassicSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view. setRootTag then
        // stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super returns, so this call overwrites its
        // all-ones value with just the full-rebind bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.adapter == variableId) {
            setAdapter((com.zennora.reader.jinshu.module_novel.adapter.NovelRankClassicSelectAdapter) variable);
        }
        else if (BR.tags == variableId) {
            setTags((java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.NovelTagBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.zennora.reader.jinshu.module_novel.adapter.NovelRankClassicSelectAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.adapter are told before the rebind is scheduled. The pager itself
        // changes only when executeBindings runs.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setTags(@Nullable java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.NovelTagBean> Tags) {
        this.mTags = Tags;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tags);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields and no field change is
        // ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, then binds from the snapshot outside
            // it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_novel.adapter.NovelRankClassicSelectAdapter adapter = mAdapter;
        java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.NovelTagBean> tags = mTags;

        // Mask 0x5 means adapter or full rebind. A tags-only change gives 0x2 & 0x5 = 0, which
        // leaves the pager's adapter untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.viewPager.setAdapter(adapter);
        }
        // Mask 0x7 covers every bit, so any change reattaches the tabs. This step runs after the
        // adapter step, so it sees the new adapter. Example: setAdapter alone sets 0x1, which
        // passes both masks.
        if ((dirtyFlags & 0x7L) != 0) {

            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.attachRankClassicTabs(this.viewPager, tags);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): tags
        flag 2 (0x4L): null
    flag mapping end*/
}
