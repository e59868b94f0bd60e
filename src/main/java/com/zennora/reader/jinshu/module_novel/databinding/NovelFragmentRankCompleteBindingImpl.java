/*
 * Binds the complete rank layout to a NovelRankCompleteFragmentStates holder, two fragment
 * references and a RecyclerView adapter. Setters and four observable-field callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the lock,
 * then updates only the views whose masks match. Observable fields use slots 0 to 3, variables use
 * bits 0x10 to 0x80, and 0x100 is a full refresh included in every view mask.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment;

import java.util.List;

public class NovelFragmentRankCompleteBindingImpl extends NovelFragmentRankCompleteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // view_rank_group_divider has no binding expression, so it is found by id and placed at
        // index 4 of the five-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_rank_group_divider, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Receives only the adapter variable.
     */
    @NonNull
    public final RecyclerView mboundView2;
    /**
     * Default-state view that receives colors, a click callback and visibility from the loading
     * and count values.
     */
    @NonNull
    public final WsDefaultView mboundView3;

    public NovelFragmentRankCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NovelFragmentRankCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves listener slots 0 to 3, matching the onFieldChange cases; index 4 is the
        // id-mapped divider, so its tag is not cleared below.
        super(bindingComponent, root, 4
            , (RadioGroup) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 is enough, since 0x100 is in every view mask and also drives the
                // one-time color setup.
                mDirtyFlags = 0x100L;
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
        // Returns false for any id other than the four listed.
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((NovelRankCompleteFragment.NovelRankCompleteFragmentStates) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((NovelRankCompleteFragment) variable);
        }
        else if (BR.itemFragment == variableId) {
            setItemFragment((NovelRankCompleteFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable NovelRankCompleteFragment.NovelRankCompleteFragmentStates States) {
        this.states = States;
        synchronized(this) {
            // Bit 0x10 is in both field masks, so a new states object re-reads all four fields and
            // re-registers every slot.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setFragment(@Nullable NovelRankCompleteFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x20 is used only by mask 0x120, which binds the default view's click callback.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setItemFragment(@Nullable NovelRankCompleteFragment itemFragment) {
        this.itemFragment = itemFragment;
        synchronized(this) {
            // Bit 0x40 is in mask 0x159, so a new item fragment rebuilds the radio buttons with
            // the current tab list and index.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.itemFragment);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x80 is used only by mask 0x180, which sets the RecyclerView adapter.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration in executeBindings: 0 tabKey, 1 pageState, 2
        // emptyVisible, 3 ranks.
        switch (localFieldId) {
            case 0 :
                return onChangeTabIndex((State<Integer>) object, fieldId);
            case 1 :
                return onChangeCount((State<Integer>) object, fieldId);
            case 2 :
                return onChangeLoading((State<Boolean>) object, fieldId);
            case 3 :
                return onChangeTabList((State<List<RankCompleteTabBean.RankBean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only all-properties notifications mark bit 0x1; returning true asks for a rebind.
     */
    public final boolean onChangeTabIndex(State<Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 comes from pageState and joins the default view's visibility mask 0x116.
     */
    public final boolean onChangeCount(State<Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 comes from emptyVisible and also feeds mask 0x116.
     */
    public final boolean onChangeLoading(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 comes from ranks and joins the radio mask 0x159 together with tabKey.
     */
    public final boolean onChangeTabList(State<List<RankCompleteTabBean.RankBean>> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a change arriving mid-pass sets new bits
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NovelRankCompleteFragment.NovelRankCompleteFragmentStates states = this.states;
        NovelRankCompleteFragment fragment = this.fragment;
        NovelRankCompleteFragment itemFragment = this.itemFragment;
        RecyclerView.Adapter adapter = this.adapter;
        List<RankCompleteTabBean.RankBean> stateGetTabList = null;
        // The defaults 0, 0 and false apply when states or a field is null, because safeUnbox
        // turns null into these values.
        int stateValueTabIndex = 0;
        int stateValueCount = 0;
        boolean stateValueLoading = false;

        if ((dirtyFlags & 0x15fL) != 0) {
            // tabKey and ranks are read together because the radio buttons need both. For example,
            // flags 0x8 from a ranks change pass 0x15f and 0x159, so tabKey is re-read as well.
            if ((dirtyFlags & 0x159L) != 0) {
                ObservableField<Integer> stateTabIndex = null;
                ObservableField<List<RankCompleteTabBean.RankBean>> stateTabList = null;
                if (states != null) {
                    stateTabIndex = states.tabKey;
                    stateTabList = states.ranks;
                }
                updateRegistration(0, stateTabIndex);
                updateRegistration(3, stateTabList);
                // A null field leaves the boxed value null, and safeUnbox then yields 0, so tab
                // index 0 is passed along.
                Integer stateGetTabIndex = stateTabIndex != null ? stateTabIndex.get() : null;
                stateGetTabList = stateTabList != null ? stateTabList.get() : null;
                stateValueTabIndex = ViewDataBinding.safeUnbox(stateGetTabIndex);
            }
            // pageState and emptyVisible are read together for the default view's visibility. For
            // example, flags 0x4 skip the radio block entirely.
            if ((dirtyFlags & 0x116L) != 0) {
                ObservableField<Integer> stateCount = null;
                ObservableField<Boolean> stateLoading = null;
                if (states != null) {
                    stateCount = states.pageState;
                    stateLoading = states.emptyVisible;
                }
                updateRegistration(1, stateCount);
                updateRegistration(2, stateLoading);
                Integer stateGetCount = stateCount != null ? stateCount.get() : null;
                Boolean stateGetLoading = stateLoading != null ? stateLoading.get() : null;
                stateValueCount = ViewDataBinding.safeUnbox(stateGetCount);
                stateValueLoading = ViewDataBinding.safeUnbox(stateGetLoading);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Setting the adapter depends only on the adapter and the full-refresh bit; no state
            // field affects it.
            this.mboundView2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Colors are applied only on a full refresh, since 0x100 is their only bit; no
            // variable changes them.
            WSCommonBindingAdapter.bindDefaultBgColor(this.mboundView3, R.color.color_f9f9f9);
            WSCommonBindingAdapter.bindDefaultFontColor(this.mboundView3, R.color.black);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            WSCommonBindingAdapter.bindDefaultClickCallback(this.mboundView3, fragment);
        }
        if ((dirtyFlags & 0x116L) != 0) {
            // The visibility call gets the emptyVisible value and the pageState value, each
            // defaulting to false or 0 when unset.
            WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView3, stateValueLoading, stateValueCount);
        }
        if ((dirtyFlags & 0x159L) != 0) {
            // Rebuilds the radio group from the tab list, item fragment and selected tab index; a
            // null list still reaches the adapter.
            NovelBindingAdapter.populateRankRadioButtons(this.radioGroup, stateGetTabList, itemFragment, stateValueTabIndex);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
