/*
 * Keeps the continue-watch banner in step with the main fragment's state holder and a click proxy.
 * The two variables arrive through setVariable or their setters, and each marks its own dirty bit.
 * Four observable State objects read from the state holder are registered in local field slots 0
 * to 3, and each of their change callbacks marks one bit. executeBindings takes the collected bits
 * and refreshes only the views whose mask intersects them: cover image, title, progress text,
 * banner visibility and click listeners. Bit 0x40 is the full-refresh bit that invalidateAll sets.
 */
package com.zennora.reader.wangshu.databinding;

import com.zennora.reader.wangshu.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WsLayoutContinueWatchBindingImpl extends WsLayoutContinueWatchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; all six slots are filled from binding tags.
        sViewsWithIds = null;
    }
    // listeners
    public OnClickListenerImpl mClickProxyOnClickAndroidViewViewOnClickListener;

    public WsLayoutContinueWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are 0 root layout, 1 poster, 2 episode title, 3 progress, 4 continue text
        // and 5 cover, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WsLayoutContinueWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves one registration slot for each observed State.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[1]
            );
        this.ivCover.setTag(null);
        this.tvContinue.setTag(null);
        this.rootLayout.setTag(null);
        this.tvEpisode.setTag(null);
        this.tvProgress.setTag(null);
        this.ivPoster.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so every view is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so this rebinds all views.
                mDirtyFlags = 0x40L;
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
        if (BR.vm == variableId) {
            setFragmentStates((com.zennora.reader.wangshu.ui.fragment.MainFragment.MainFragmentStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x20 only falls in mask 0x60, so a new proxy rebuilds the click listeners
            // without rereading any State.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setFragmentStates(@Nullable com.zennora.reader.wangshu.ui.fragment.MainFragment.MainFragmentStates FragmentStates) {
        this.mFragmentStates = FragmentStates;
        synchronized(this) {
            // Bit 0x10 is part of all four State masks, so a new state holder causes every State
            // to be reread and reregistered, while the click listeners stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 cover URL, 1 progress text, 2 banner
        // visibility, 3 title. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstStateChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondStateChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 2 :
                return onBooleanStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onFourthStateChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstStateChanged(com.kunminx.architecture.ui.page.State<java.lang.String> FragmentStatesCrashCoverUrl, int fieldId) {
        // Only a whole-value change (BR._all) counts; any other property id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondStateChanged(com.kunminx.architecture.ui.page.State<java.lang.String> FragmentStatesCrashProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> FragmentStatesShowCrashBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFourthStateChanged(com.kunminx.architecture.ui.page.State<java.lang.String> FragmentStatesCrashTitle, int fieldId) {
        // Follows the same rule as the other State handlers: a whole-value change of the title
        // marks 0x8, which only the title mask 0x58 tests.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kunminx.architecture.ui.page.State<java.lang.String> fragmentStatesCrashCoverUrl = null;
        com.kunminx.architecture.ui.page.State<java.lang.String> fragmentStatesCrashProgressText = null;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> fragmentStatesShowCrashBanner = null;
        com.kunminx.architecture.ui.page.State<java.lang.String> fragmentStatesCrashTitle = null;
        java.lang.Boolean fragmentStatesShowCrashBannerGetValue = null;
        java.lang.String fragmentStatesCrashCoverUrlGetValue = null;
        java.lang.String fragmentStatesCrashTitleGetValue = null;
        com.zennora.reader.wangshu.ui.fragment.MainFragment.MainFragmentStates fragmentStates = mFragmentStates;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        java.lang.String fragmentStatesCrashProgressTextGetValue = null;
        OnClickListenerImpl clickProxyOnClickListener = null;

        // 0x5f is the union of the four State masks; when none of those bits is set, all State
        // reads are skipped.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 means the cover State changed (0x1), the state holder was replaced (0x10) or a
            // full refresh was requested (0x40).
            if ((dirtyFlags & 0x51L) != 0) {
                    if (fragmentStates != null) {
                        // read fragmentStates.crashCoverUrl
                        fragmentStatesCrashCoverUrl = fragmentStates.crashCoverUrl;
                    }
                    // Moves the slot-0 listener to the current State, so a replaced state holder
                    // no longer drives the poster through its old State; a null State clears the
                    // slot.
                    updateRegistration(0, fragmentStatesCrashCoverUrl);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (fragmentStates != null) {
                        // read fragmentStates.crashProgressText
                        fragmentStatesCrashProgressText = fragmentStates.crashProgressText;
                    }
                    updateRegistration(1, fragmentStatesCrashProgressText);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (fragmentStates != null) {
                        // read fragmentStates.showCrashBanner
                        fragmentStatesShowCrashBanner = fragmentStates.showCrashBanner;
                    }
                    updateRegistration(2, fragmentStatesShowCrashBanner);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (fragmentStates != null) {
                        // read fragmentStates.crashTitle
                        fragmentStatesCrashTitle = fragmentStates.crashTitle;
                    }
                    updateRegistration(3, fragmentStatesCrashTitle);
            }


            // Values are read only after registration, and they stay null when the State or the
            // holder is null.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (fragmentStatesCrashCoverUrl != null) {
                        // read fragmentStates.crashCoverUrl.get()
                        fragmentStatesCrashCoverUrlGetValue = fragmentStatesCrashCoverUrl.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (fragmentStatesCrashProgressText != null) {
                        // read fragmentStates.crashProgressText.get()
                        fragmentStatesCrashProgressTextGetValue = fragmentStatesCrashProgressText.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (fragmentStatesShowCrashBanner != null) {
                        // read fragmentStates.showCrashBanner.get()
                        fragmentStatesShowCrashBannerGetValue = fragmentStatesShowCrashBanner.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (fragmentStatesCrashTitle != null) {
                        // read fragmentStates.crashTitle.get()
                        fragmentStatesCrashTitleGetValue = fragmentStatesCrashTitle.get();
                    }
            }
        }
        // Mask 0x60 means the proxy was replaced or a full refresh was requested. A null proxy
        // skips this block and leaves the local listener null.
        if ((dirtyFlags & 0x60L) != 0 && clickProxy != null) {
            // the listener instance is cached and reused across rebinds
            if (mClickProxyOnClickAndroidViewViewOnClickListener == null) {
                mClickProxyOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue swaps the proxy inside the one cached instance, so all three views keep
            // pointing to the same listener object.
            clickProxyOnClickListener = mClickProxyOnClickAndroidViewViewOnClickListener.setValue(clickProxy);
        }
        // The same listener goes to the cover, the continue text and the root layout, so a tap on
        // any of them reaches the same ClickProxy.onClick.
        if ((dirtyFlags & 0x60L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.ivCover, clickProxyOnClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.tvContinue, clickProxyOnClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.rootLayout, clickProxyOnClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Banner visibility follows the Boolean from showCrashBanner, which is null when the
            // holder or its State is null.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.rootLayout, fragmentStatesShowCrashBannerGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEpisode, fragmentStatesCrashTitleGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, fragmentStatesCrashProgressTextGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Example: when only the cover State fires, dirty is 0x1, and of the view updates only
            // this one matches (0x51), so title, progress, visibility and clicks are left
            // untouched.
            com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.loadCoverImg(this.ivPoster, fragmentStatesCrashCoverUrlGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The shared, mutable target of the cached listener, reassigned on each rebind that
         * touches the proxy.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy lets callers pass no listener at all, instead of one
            // without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, so the proxy receives the actual view that was
            // tapped.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentStates.crashCoverUrl
        flag 1 (0x2L): fragmentStates.crashProgressText
        flag 2 (0x4L): fragmentStates.showCrashBanner
        flag 3 (0x8L): fragmentStates.crashTitle
        flag 4 (0x10L): fragmentStates
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): null
    flag mapping end*/
}
