/*
 * Keeps the follow-list screen's views in step with a state holder, an adapter, a layout manager,
 * a refresh listener, the activity and a text-change proxy. Setters and observable-field callbacks
 * OR bits into the shared mDirtyFlags under the object lock and ask for a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed. The seven
 * observable fields of the state holder are registered under local ids 0 to 6, so their changes
 * come back through onFieldChange. Edit-text callbacks go through small wrappers that are created
 * once and forward to whichever proxy is current.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.FollowListActivity;
import com.zennora.reader.jinshu.module_mine.R;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MineActivityFollowBindingImpl extends MineActivityFollowBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at slots 6 to 10 of the bindings array are located by id and handed to the
        // superclass, but no expression in executeBindings writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedback_title, 6);
        sViewsWithIds.put(R.id.button_back, 7);
        sViewsWithIds.put(R.id.input_area, 8);
        sViewsWithIds.put(R.id.classics_header, 9);
        sViewsWithIds.put(R.id.classics_footer, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Only its visibility is bound; it is GONE while the title is null or empty.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * Receives the empty-tips text, the activity as click callback, and a visibility computed from
     * footer and count.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView mboundView5;
    // listeners
    public OnTextChangedImpl onTextWatcher;
    public AfterTextChangedImpl afterTextWatcher;
    public BeforeTextChangedImpl beforeTextWatcher;

    public MineActivityFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 11 slots, which the second
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MineActivityFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields and matches ids 0 to 6 handled by
        // onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[7]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[10]
            , (com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root gets a fixed tag. Every other bound view has its tag cleared to null once
        // it is held in a field.
        this.mboundView0.setTag("main_root");
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView) bindings[5];
        this.mboundView5.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views show the variables' values before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings contains
                // 0x4000. A single bit therefore refreshes every bound view on the next pass.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work before the first
            // executeBindings as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each BR id is routed to its typed setter, with vm going to setViewStates. An unknown id
        // leaves the binding untouched and returns false so the caller can tell.
        boolean variableSet = true;
        if (BR.changeProxy == variableId) {
            setChangeProxy((com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy) variable);
        }
        else if (BR.vm == variableId) {
            setViewStates((FollowListActivity.FollowListActivityStates) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnRefreshLoadMoreListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.zennora.reader.jinshu.module_mine.FollowListActivity) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangeProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy ChangeProxy) {
        this.mEditTextChangeProxy = ChangeProxy;
        synchronized(this) {
            // Each setter follows the same order: store the value, set its bit, notify observers
            // of this binding, then request a rebind. Bit 0x80 only triggers the text-watcher
            // block.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.changeProxy);
        super.requestRebind();
    }
    public void setViewStates(@Nullable FollowListActivity.FollowListActivityStates ViewStates) {
        this.mStates = ViewStates;
        synchronized(this) {
            // Every state-field mask in executeBindings contains 0x100, so a new holder (or null)
            // makes the pass reread all seven fields and move their registrations to the new
            // objects.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnRefreshLoadMoreListener Listener) {
        this.mListHandler = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.zennora.reader.jinshu.module_mine.FollowListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return means a dirty bit was set, which lets the caller schedule a rebind. An id
        // outside 0 to 6 changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewStatesText((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewStatesEmpty((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewStatesLoading((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewStatesChecked((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewStatesCount((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewStatesTitle((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewStatesFooter((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewStatesText(com.kunminx.architecture.ui.page.State<java.lang.String> ViewStatesText, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Notifications for other
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewStatesEmpty(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ViewStatesEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewStatesLoading(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ViewStatesLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewStatesChecked(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ViewStatesChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Count (0x10) and footer (0x40) both feed the 0x4150 block, so a change to either recomputes
     * mboundView5's visibility and whether refresh is enabled.
     */
    public final boolean onChangeViewStatesCount(com.kunminx.architecture.ui.page.State<java.lang.Integer> ViewStatesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewStatesTitle(com.kunminx.architecture.ui.page.State<java.lang.String> ViewStatesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewStatesFooter(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ViewStatesFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField viewStatesText = null;
        ObservableField viewStatesEmpty = null;
        ObservableField viewStatesLoading = null;
        ObservableField viewStatesChecked = null;
        ObservableField viewStatesCount = null;
        ObservableField viewStatesFooter = null;
        ObservableField viewStatesTitle = null;
        java.lang.String viewStatesTextGet = null;
        com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy changeProxy = mEditTextChangeProxy;
        boolean viewStatesFooterGet = false;
        int viewStatesCountGet = 0;
        boolean viewStatesCountNotThree = false;
        com.zennora.reader.jinshu.module_mine.FollowListActivity activity = mActivity;
        com.zennora.reader.jinshu.module_mine.FollowListActivity.FollowListActivityStates viewStates = mStates;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        OnRefreshLoadMoreListener listener = mListHandler;
        java.lang.String viewStatesTitleGet = null;
        int viewStatesTitleVisibility = 0;
        boolean viewStatesEmptyGet = false;
        boolean viewStatesLoadingGet = false;
        boolean viewStatesCheckedGet = false;
        boolean refreshLayoutEnabled = false;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged androidExpressionnullChangeProxyOnTextChangedAndrTextWatcher = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged androidExpressionnullChangeProxyAfterTextChangedAndrTextWatcher = null;
        androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged androidExpressionnullChangeProxyBeforeTextChangedAndrTextWatcher = null;

        if ((dirtyFlags & 0x4101L) != 0) {
            if (viewStates != null) {
                // read viewStates.text
                viewStatesText = viewStates.text;
            }
            // Registers the current text field under id 0 and drops any earlier registration. With
            // a null holder, null is passed and nothing is observed.
            updateRegistration(0, viewStatesText);
            if (viewStatesText != null) {
                // read viewStates.text.get()
                viewStatesTextGet = (java.lang.String) viewStatesText.get();
            }
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            if (viewStates != null) {
                // read viewStates.empty
                viewStatesEmpty = viewStates.empty;
            }
            updateRegistration(1, viewStatesEmpty);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewStates.empty.get())
            viewStatesEmptyGet = ViewDataBinding.safeUnbox(viewStatesEmpty != null ? (java.lang.Boolean) viewStatesEmpty.get() : null);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            if (viewStates != null) {
                // read viewStates.loading
                viewStatesLoading = viewStates.loading;
            }
            updateRegistration(2, viewStatesLoading);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewStates.loading.get())
            viewStatesLoadingGet = ViewDataBinding.safeUnbox(viewStatesLoading != null ? (java.lang.Boolean) viewStatesLoading.get() : null);
        }
        if ((dirtyFlags & 0x4108L) != 0) {
            if (viewStates != null) {
                // read viewStates.checked
                viewStatesChecked = viewStates.checked;
            }
            updateRegistration(3, viewStatesChecked);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewStates.checked.get())
            viewStatesCheckedGet = ViewDataBinding.safeUnbox(viewStatesChecked != null ? (java.lang.Boolean) viewStatesChecked.get() : null);
        }
        // Count and footer are read together because both outputs of this mask need them. A change
        // to either bit reruns both reads.
        if ((dirtyFlags & 0x4150L) != 0) {
            if (viewStates != null) {
                // read viewStates.count
                viewStatesCount = viewStates.count;
                // read viewStates.footer
                viewStatesFooter = viewStates.footer;
            }
            updateRegistration(4, viewStatesCount);
            updateRegistration(6, viewStatesFooter);
            viewStatesCountGet = ViewDataBinding.safeUnbox(viewStatesCount != null ? (java.lang.Integer) viewStatesCount.get() : null);
            viewStatesFooterGet = ViewDataBinding.safeUnbox(viewStatesFooter != null ? (java.lang.Boolean) viewStatesFooter.get() : null);
            // The bits set below go into the local copy only and are consulted later in this same
            // pass. For example, count 3 sets 0x20000, while count 0 or null (unboxed to 0) sets
            // 0x40000.
            viewStatesCountNotThree = viewStatesCountGet != 3;
            if (viewStatesCountNotThree) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x4120L) != 0) {
            if (viewStates != null) {
                // read viewStates.title
                viewStatesTitle = viewStates.title;
            }
            updateRegistration(5, viewStatesTitle);
            if (viewStatesTitle != null) {
                // read viewStates.title.get()
                viewStatesTitleGet = (java.lang.String) viewStatesTitle.get();
            }
            boolean viewStatesTitleEmpty = TextUtils.isEmpty(viewStatesTitleGet);
            // Null and "" both count as empty and give GONE; a title such as "Follow" gives
            // VISIBLE.
            dirtyFlags |= viewStatesTitleEmpty ? 0x10000L : 0x8000L;
            viewStatesTitleVisibility = viewStatesTitleEmpty ? View.GONE : View.VISIBLE;
        }
        // true when count is not 3, otherwise only when footer is false
        if ((dirtyFlags & 0x4150L) != 0) {
            // Example: count 3 with footer true gives false, count 3 with footer false gives true,
            // and count 5 gives true whatever the footer is. When this branch runs, 0x20000 is
            // always set whenever count is 3, so the inner test only picks footer.
            refreshLayoutEnabled = viewStatesCountNotThree ? true : ((dirtyFlags & 0x20000L) != 0 ? !viewStatesFooterGet : false);
        }

        if ((dirtyFlags & 0x4120L) != 0) {
            this.mboundView2.setVisibility(viewStatesTitleVisibility);
            // The same title string drives mboundView2's visibility and is written as editText's
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewStatesTitleGet);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindEmptyTips(this.mboundView5, viewStatesTextGet);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // This runs only on the activity bit or a full pass, so replacing the state holder
            // does not rebind the click callback.
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindClickCallback(this.mboundView5, activity);
        }
        if ((dirtyFlags & 0x4150L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindViewVisible(this.mboundView5, viewStatesFooterGet, viewStatesCountGet);
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, refreshLayoutEnabled);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, listener);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            // Load-more is enabled from the holder's empty value, which is false when the holder
            // or the field is null.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, viewStatesEmptyGet);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            // Loading and checked are passed on as they are, with false when absent.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, viewStatesLoadingGet);
        }
        if ((dirtyFlags & 0x4108L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, viewStatesCheckedGet);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // A null layout manager or adapter is passed straight through to the RecyclerView.
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            // With no proxy, all three callbacks are null. Otherwise each wrapper is built on
            // first use and then pointed at the current proxy. setValue returns null for a null
            // proxy, so both guards agree.
            if (changeProxy == null) {
                androidExpressionnullChangeProxyBeforeTextChangedAndrTextWatcher = null;
            } else {
                androidExpressionnullChangeProxyBeforeTextChangedAndrTextWatcher = (((beforeTextWatcher == null) ? (beforeTextWatcher = new BeforeTextChangedImpl()) : beforeTextWatcher).setValue(changeProxy));
            }
            if (changeProxy == null) {
                androidExpressionnullChangeProxyOnTextChangedAndrTextWatcher = null;
            } else {
                androidExpressionnullChangeProxyOnTextChangedAndrTextWatcher = (((onTextWatcher == null) ? (onTextWatcher = new OnTextChangedImpl()) : onTextWatcher).setValue(changeProxy));
            }
            if (changeProxy == null) {
                androidExpressionnullChangeProxyAfterTextChangedAndrTextWatcher = null;
            } else {
                androidExpressionnullChangeProxyAfterTextChangedAndrTextWatcher = (((afterTextWatcher == null) ? (afterTextWatcher = new AfterTextChangedImpl()) : afterTextWatcher).setValue(changeProxy));
            }
            // The null inverse listener means typed text is not written back into any bound field.
            // Only the proxy sees the edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, androidExpressionnullChangeProxyBeforeTextChangedAndrTextWatcher, androidExpressionnullChangeProxyOnTextChangedAndrTextWatcher, androidExpressionnullChangeProxyAfterTextChangedAndrTextWatcher, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value;
        /**
         * Returning this or null lets the result be passed directly as the listener, so a null
         * proxy installs no callback.
         */
        public OnTextChangedImpl setValue(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // value is non-null here whenever this wrapper was installed, because setValue returns
            // null for a null proxy.
            this.value.onTextChanged(s, start, before, count);
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value;
        public AfterTextChangedImpl setValue(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable s){
            // Forwards the edited text to the proxy that was current at the last binding pass.
            this.value.afterTextChanged(s);
        }
    }
    public static class BeforeTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value;
        public BeforeTextChangedImpl setValue(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after){
            // Same forwarding as the other two wrappers, using the before-change arguments.
            this.value.beforeTextChanged(s, start, count, after);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewStates.text
        flag 1 (0x2L): viewStates.empty
        flag 2 (0x4L): viewStates.loading
        flag 3 (0x8L): viewStates.checked
        flag 4 (0x10L): viewStates.count
        flag 5 (0x20L): viewStates.title
        flag 6 (0x40L): viewStates.footer
        flag 7 (0x80L): changeProxy
        flag 8 (0x100L): viewStates
        flag 9 (0x200L): listener
        flag 10 (0x400L): adapter
        flag 11 (0x800L): layoutManager
        flag 12 (0x1000L): activity
        flag 14 (0x4000L): all (invalidateAll)
        flag 15 (0x8000L): viewStates.title not empty
        flag 16 (0x10000L): viewStates.title empty
        flag 17 (0x20000L): viewStates.count == 3
        flag 18 (0x40000L): viewStates.count != 3
    flag mapping end*/
}
