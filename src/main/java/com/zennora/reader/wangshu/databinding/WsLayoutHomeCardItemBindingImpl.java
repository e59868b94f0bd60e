/*
 * Shows a RecommentContentBean on a home card: its collection title in one TextView, and its
 * episode total, formatted through a string resource, in another. setContentBean or setVariable
 * stores the bean and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings rereads the
 * bean whenever either bit is pending and writes both texts together.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsLayoutHomeCardItemBindingImpl extends WsLayoutHomeCardItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The preview image, found by id, takes slot 3; slots 0 to 2 are the root, the title view
        // and the episode-count view, all found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ws_home_iv_preview, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;

    public WsLayoutHomeCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsLayoutHomeCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 2 holds the episode-count TextView, which has no field in the superclass and is
        // kept here.
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        this.tvCollectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-refresh bit, which also overwrites the
                // all-ones initial value during construction.
                mDirtyFlags = 0x2L;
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
        // Only the homeCard id is accepted; a value of another type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.homeCard == variableId) {
            setContentBean((com.zennora.reader.wangshu.data.bean.RecommentContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentBean(@Nullable com.zennora.reader.wangshu.data.bean.RecommentContentBean ContentBean) {
        this.mContentBean = ContentBean;
        synchronized(this) {
            // Setting null also marks the bit, so the next pass binds a null title and a count of
            // 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeCard);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a bean set while binding runs schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentBeanTotalNumberWsHomeEpisodeNumberSuffixAndroidStringWsHomeEpisodeNumberSuffixTvEpisodeNumberAndroidViewViewGetResourcesGetStringWsHomeEpisodeNumberSuffixContentBeanTotalNumber = null;
        java.lang.String contentBeanCollectionTitle = null;
        int contentBeanTotalNumberInt1 = 0;
        com.zennora.reader.wangshu.data.bean.RecommentContentBean contentBean = mContentBean;
        // Example: a bean with episodeTotalNumber 24 formats the suffix string with 24, while a
        // null bean formats it with 0 and leaves the title null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (contentBean != null) {
                    // read contentBean.episodeTotalNumber
                    contentBeanTotalNumberInt1 = contentBean.episodeTotalNumber;
                    // read contentBean.collectionTitle
                    contentBeanCollectionTitle = contentBean.collectionTitle;
                }


                // read @string/ws_home_episode_number_suffix with the episode count as argument
                contentBeanTotalNumberWsHomeEpisodeNumberSuffixAndroidStringWsHomeEpisodeNumberSuffixTvEpisodeNumberAndroidViewViewGetResourcesGetStringWsHomeEpisodeNumberSuffixContentBeanTotalNumber = mboundView1.getResources().getString(R.string.ws_home_episode_number_suffix, java.lang.Integer.valueOf(contentBeanTotalNumberInt1));
        }
        // Both texts share the 0x3 mask, so they are always written together from the same bean
        // snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contentBeanTotalNumberWsHomeEpisodeNumberSuffixAndroidStringWsHomeEpisodeNumberSuffixTvEpisodeNumberAndroidViewViewGetResourcesGetStringWsHomeEpisodeNumberSuffixContentBeanTotalNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectionTitle, contentBeanCollectionTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentBean
        flag 1 (0x2L): null
    flag mapping end*/
}
