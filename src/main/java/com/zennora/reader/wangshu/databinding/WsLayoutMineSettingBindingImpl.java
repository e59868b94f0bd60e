/*
 * Binds the mine-settings layout to one WsMineSettingView.ClickListener. The constructor collects
 * the layout's views by slot. Each rebind routes taps on the about, account and exit views and on
 * three feedback texts, plus changes of the recommend switch, to that listener. Two dirty bits
 * drive executeBindings: setClickListener sets 0x1, which re-wires the listeners, and
 * invalidateAll sets 0x2, which also re-reads the stored switch state. Apart from the field
 * initializer, every read and write of mDirtyFlags takes the instance lock, so setters on other
 * threads can mark work while a rebind is pending.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsLayoutMineSettingBindingImpl extends WsLayoutMineSettingBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that only need a reference (slots
     * 8–11). Slots 1–7 hold views that carry binding expressions, which mapBindings finds through
     * their layout tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ws_mine_tv_version_update, 8);
        sViewsWithIds.put(R.id.ws_mine_tv_version_name, 9);
        sViewsWithIds.put(R.id.ws_mine_frame_uid, 10);
        sViewsWithIds.put(R.id.ws_mine_tv_uid, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mOnClickListenerImpl;
    /**
     * Forwards exit taps. Like the other wrappers, it is created on first need in executeBindings
     * and then reused.
     */
    public OnClickListenerImpl1 mOnClickListenerImpl1;
    public OnClickListenerImpl2 mOnClickListenerImpl2;
    public OnClickListenerImpl3 mOnClickListenerImpl3;
    public OnCheckedChangeListenerImpl mOnCheckedChangeListenerImpl;

    /**
     * mapBindings walks the root and fills a 12-slot array, where slot 0 is the root LinearLayout
     * and slots 1–11 are the child views; the second constructor unpacks it.
     */
    public WsLayoutMineSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the views to the superclass in its parameter order, and the casts tie each slot to a
     * field. If an index is wrong, the result is a ClassCastException at runtime or, for two views
     * of the same type, the wrong view bound with no error. A local field count of 0 means no
     * observable fields are tracked, which matches onFieldChange returning false.
     */
    public WsLayoutMineSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Resets the tags that mapBindings used to find the expression views and the root;
        // setRootTag then records this binding on the root view.
        this.aboutLayout.setTag(null);
        this.accountLayout.setTag(null);
        this.recommendSwitch.setTag(null);
        this.feedbackText.setTag(null);
        this.feedbackText2.setTag(null);
        this.feedbackText3.setTag(null);
        this.exitLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field above is assigned before the first rebind is requested.
        // The field initializer has already run by this point, so this replaces the all-ones value
        // with 0x2.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so a flag write from another thread is seen here.
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, but executeBindings tests 0x3 for the listener block, so a
                // full invalidate re-wires the listeners and also re-reads the switch.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.click == variableId) {
            setClickListener((com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener ClickListener) {
        // The listener is stored before the dirty bit is set, so a rebind that sees bit 0x1 reads
        // the new value. A null listener makes the next rebind hand null listeners to every
        // adapter.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // notifyPropertyChanged tells property observers about the change, and requestRebind
        // schedules the executeBindings pass that applies it.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a flag set by another thread after this point
        // stays for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener feedbackClickListener = null;
        // Read once into a local, so the whole pass uses one listener even if setClickListener
        // runs meanwhile.
        com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener clickListener = mClickListener;
        android.view.View.OnClickListener exitClickListener = null;
        android.view.View.OnClickListener aboutClickListener = null;
        android.view.View.OnClickListener accountClickListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
        // Stays false unless bit 0x2 is set, and it is only applied in that same case.
        boolean booleanRecommendSwitchMReturnMmvkKeyWsRecommendSwitchTrueBoolean = false;

        // Example: after setClickListener the flags are 0x1, so this block runs and the 0x2 blocks
        // are skipped. The switch keeps whatever state the user gave it.
        if ((dirtyFlags & 0x3L) != 0) {

                if (clickListener != null) {
                    // Each wrapper is created once and then re-pointed through setValue. The
                    // single feedback wrapper is shared by all three feedback text views.
                    feedbackClickListener = (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(clickListener));
                    exitClickListener = (((mOnClickListenerImpl1 == null) ? (mOnClickListenerImpl1 = new OnClickListenerImpl1()) : mOnClickListenerImpl1).setValue(clickListener));
                    aboutClickListener = (((mOnClickListenerImpl2 == null) ? (mOnClickListenerImpl2 = new OnClickListenerImpl2()) : mOnClickListenerImpl2).setValue(clickListener));
                    checkedChangeListener = (((mOnCheckedChangeListenerImpl == null) ? (mOnCheckedChangeListenerImpl = new OnCheckedChangeListenerImpl()) : mOnCheckedChangeListenerImpl).setValue(clickListener));
                    accountClickListener = (((mOnClickListenerImpl3 == null) ? (mOnClickListenerImpl3 = new OnClickListenerImpl3()) : mOnClickListenerImpl3).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Reads the saved switch state under this key, with true as the second argument.
                // This happens only when bit 0x2 is set, meaning after invalidateAll and never
                // after setClickListener alone.
                booleanRecommendSwitchMReturnMmvkKeyWsRecommendSwitchTrueBoolean = com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils.getInstance().getBoolean("mmvk_key_ws_recommend_switch", true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.aboutLayout, aboutClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.accountLayout, accountClickListener);
            // Null as the third argument attaches no inverse-binding listener, so toggles are not
            // written back through the binding; they reach the app only through the checked-change
            // wrapper.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recommendSwitch, checkedChangeListener, null);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.feedbackText, feedbackClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.feedbackText2, feedbackClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.feedbackText3, feedbackClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.exitLayout, exitClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The checked-change listener was attached earlier in this same pass. If a listener is
            // set and this call changes the switch state, the ClickListener's onCheckedChanged
            // fires as well.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recommendSwitch, booleanRecommendSwitchMReturnMmvkKeyWsRecommendSwitchTrueBoolean);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        public com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener value;
        /**
         * Stores the target and returns this wrapper, or returns null for a null target so the
         * adapter receives no listener.
         */
        public OnCheckedChangeListenerImpl setValue(com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the button and its new checked state through unchanged to whatever target
            // setValue last stored.
            this.value.onCheckedChanged(arg0, arg1); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener value;
        public OnClickListenerImpl setValue(com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All three feedback views share this wrapper, so onFeedbackClick receives whichever
            // view was tapped.
            this.value.onFeedbackClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener value;
        public OnClickListenerImpl1 setValue(com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExitClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener value;
        public OnClickListenerImpl2 setValue(com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from aboutLayout, the only view given this wrapper.
            this.value.onAboutClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener value;
        public OnClickListenerImpl3 setValue(com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from accountLayout, the only view given this wrapper.
            this.value.onAccountClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
