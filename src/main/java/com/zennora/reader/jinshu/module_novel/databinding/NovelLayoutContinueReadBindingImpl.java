/*
 * Fills a continue-reading card from four observable fields of the main novel states (cover URL,
 * read progress, visibility, book name) and sends clicks on the icon and the card to a click
 * proxy. Setters and State changes set bits in dirtyFlags and request a rebind; executeBindings
 * snapshots and clears those bits, re-reads and re-registers only the matching fields, then
 * updates the views. Bit 0x40 from invalidateAll is in every mask, so a full invalidation
 * refreshes every view. A single OnClickListenerImpl is reused across passes and pointed at
 * whichever proxy is current.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter;
import com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment;

public class NovelLayoutContinueReadBindingImpl extends NovelLayoutContinueReadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // continue_tv is found by its id at index 5, so continueText needs no tag and is not
        // cleared in the constructor; executeBindings never updates it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.continue_tv, 5);
    }
    /**
     * Null until a pass runs with a non-null click proxy.
     */
    public OnClickListenerImpl mVIEWMODELOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 coverUrl, 0x2 readProgress, 0x4 showContinueView and 0x8 bookName (observed ids 0
     * to 3), 0x10 states, 0x20 click proxy, 0x40 full invalidation; the value stays -1 until the
     * constructor's invalidateAll sets 0x40.
     */
    public long dirtyFlags = -1;

    public NovelLayoutContinueReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: indices 0 to 4 come from binding tags and index 5 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NovelLayoutContinueReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields match observed ids 0 to 3. The array indices map to views in the order
        // the base constructor takes them: 4 icon, 5 continue text, 0 root, 1 cover, 2 title, 3
        // subtitle.
        super(bindingComponent, root, 4
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (QMUIRadiusImageView) bindings[1]
            , (ExcludeFontPaddingTextView) bindings[2]
            , (ExcludeFontPaddingTextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.radiusImageView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the pending bits; 0x40 alone is enough because every mask
            // contains it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The click proxy is accepted under BR.VIEW_MODEL; ids other than the two known ones
        // return false.
        if (BR.VIEW_MODEL == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else if (BR.states == variableId) {
            setStates((NovelMainFragment.MainNovelStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            // Bit 0x20 is matched only by mask 0x60, so only the click listeners are rebuilt.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }
    @Override
    public void setStates(@Nullable NovelMainFragment.MainNovelStates States) {
        this.mStates = States;
        synchronized (this) {
            // Bit 0x10 is part of masks 0x51, 0x52, 0x54 and 0x58, so a new states object re-reads
            // all four fields, while the click mask 0x60 is unaffected.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are those given to updateRegistration: 0 coverUrl, 1 readProgress, 2
        // showContinueView, 3 bookName.
        switch (localFieldId) {
            case 0 :
                return onStateContinueReadCover((State<String>) object, fieldId);
            case 1 :
                return onStateContinueReadSubtitle((State<String>) object, fieldId);
            case 2 :
                return onStateContinueReadVisible((State<Boolean>) object, fieldId);
            case 3 :
                return onStateContinueReadTitle((State<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its field's bit only for BR._all, a whole-value change, and returns true
     * to request a rebind; other field ids leave the flags unchanged.
     */
    public final boolean onStateContinueReadCover(State<String> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateContinueReadSubtitle(State<String> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateContinueReadVisible(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateContinueReadTitle(State<String> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass set new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String statesContinueReadSubtitleGetValue = null;
        ObservableField statesContinueReadTitle = null;
        String statesContinueReadTitleGetValue = null;
        ObservableField statesContinueReadCover = null;
        ClickProxy viewmodelOnClickAndroidViewViewOnClickListenerSetClickProxyVIEWMODELNullVIEWMODELOnClickAndroidViewViewOnClickListenerVIEWMODEL = null;
        ObservableField statesContinueReadSubtitle = null;
        NovelMainFragment.MainNovelStates States = mStates;
        Boolean statesContinueReadVisibleGetValue = null;
        ObservableField statesContinueReadVisible = null;
        ClickProxy viewmodelOnClickAndroidViewViewOnClickListenerSetClickProxyVIEWMODEL = null;
        String statesContinueReadCoverGetValue = null;
        ClickProxy VIEW_MODEL = mClickProxy;
        OnClickListenerImpl vIEWMODELOnClickAndroidViewViewOnClickListenerNewOnClickListenerImpl = null;

        // 0x51 is the cover bit plus states plus full. updateRegistration(0, …) points observer id
        // 0 at the current coverUrl, or drops it when that is null, so later changes reach
        // onStateContinueReadCover.
        if ((dirtyFlags & 0x51L) != 0) {

                if (States != null) {
                    // read States.continueReadCover
                    statesContinueReadCover = States.coverUrl;
                }
                updateRegistration(0, statesContinueReadCover);


                if (statesContinueReadCover != null) {
                    // read States.continueReadCover.get()
                    statesContinueReadCoverGetValue = (String) statesContinueReadCover.get();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

                if (States != null) {
                    // read States.continueReadSubtitle
                    statesContinueReadSubtitle = States.readProgress;
                }
                updateRegistration(1, statesContinueReadSubtitle);


                if (statesContinueReadSubtitle != null) {
                    // read States.continueReadSubtitle.get()
                    statesContinueReadSubtitleGetValue = (String) statesContinueReadSubtitle.get();
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {

                if (States != null) {
                    // read States.continueReadVisible
                    statesContinueReadVisible = States.showContinueView;
                }
                updateRegistration(2, statesContinueReadVisible);


                if (statesContinueReadVisible != null) {
                    // read States.continueReadVisible.get()
                    statesContinueReadVisibleGetValue = (Boolean) statesContinueReadVisible.get();
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {

                if (States != null) {
                    // read States.continueReadTitle
                    statesContinueReadTitle = States.bookName;
                }
                updateRegistration(3, statesContinueReadTitle);


                if (statesContinueReadTitle != null) {
                    // read States.continueReadTitle.get()
                    statesContinueReadTitleGetValue = (String) statesContinueReadTitle.get();
                }
        }
        // 0x60 is the proxy bit plus full. The ternary yields VIEW_MODEL in both branches, so the
        // listener is non-null only when a proxy is set; with a null proxy the local stays null
        // and both views get a null listener.
        if ((dirtyFlags & 0x60L) != 0) {

                    viewmodelOnClickAndroidViewViewOnClickListenerSetClickProxyVIEWMODEL = VIEW_MODEL;

                viewmodelOnClickAndroidViewViewOnClickListenerSetClickProxyVIEWMODELNullVIEWMODELOnClickAndroidViewViewOnClickListenerVIEWMODEL = (((VIEW_MODEL) == (null))) ? (null) : viewmodelOnClickAndroidViewViewOnClickListenerSetClickProxyVIEWMODEL;

            // the click listener is created lazily and reused across rebinds
            if (viewmodelOnClickAndroidViewViewOnClickListenerSetClickProxyVIEWMODELNullVIEWMODELOnClickAndroidViewViewOnClickListenerVIEWMODEL != null) {
                    if (mVIEWMODELOnClickAndroidViewViewOnClickListener == null) {
                        mVIEWMODELOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                // setClickProxy returns the same instance for a non-null proxy, so both views
                // receive the shared listener.
                vIEWMODELOnClickAndroidViewViewOnClickListenerNewOnClickListenerImpl = mVIEWMODELOnClickAndroidViewViewOnClickListener.setClickProxy(viewmodelOnClickAndroidViewViewOnClickListenerSetClickProxyVIEWMODELNullVIEWMODELOnClickAndroidViewViewOnClickListenerVIEWMODEL);

            }
        }

        if ((dirtyFlags & 0x60L) != 0) {

            // The icon and the card root share one listener, so a click on either reaches the same
            // proxy.
            CommonBindingAdapter.bindOnClick(this.imageView, vIEWMODELOnClickAndroidViewViewOnClickListenerNewOnClickListenerImpl);
            CommonBindingAdapter.bindOnClick(this.rootLayout, vIEWMODELOnClickAndroidViewViewOnClickListenerNewOnClickListenerImpl);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The boxed Boolean is passed unchanged, so setVisible receives null when states or
            // the field is null.
            CommonBindingAdapter.setVisible(this.rootLayout, statesContinueReadVisibleGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The cover URL, title and subtitle strings are passed as read, and are null when
            // states or their field is null.
            NovelBindingAdapter.loadCoverImage(this.radiusImageView, statesContinueReadCoverGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, statesContinueReadTitleGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, statesContinueReadSubtitleGetValue);
        }
    }
    /**
     * Adapts View.OnClickListener to ClickProxy: onClick forwards the clicked view to the stored
     * proxy. setClickProxy returns null for a null proxy, so callers get no listener instead of
     * one with no proxy to call.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public ClickProxy value;
        public OnClickListenerImpl setClickProxy(ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
