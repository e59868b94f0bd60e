/*
 * Binds the reader screen's layout to a ReadBookFragmentStates object and to nine more variables:
 * listeners, an adapter, a layout manager, a helper and a click proxy. Their values are pushed
 * into the page view, the pull-mark view, the ad views, the menus and five included sub-layouts.
 * Each setter and each observed field sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears those bits, recomputes only the values whose bits are
 * set, and applies them to the views. The states object, the click proxy and a few listeners are
 * handed down to the included bindings, which are executed at the end of every pass. Invalidation,
 * pending-binding checks and the lifecycle owner are forwarded to the same five children, so
 * acting on this binding covers the whole tree.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_ad.bind.AdBindingAdapter;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.view.ProtectEyeView;
import com.zennora.reader.jinshu.module_reader.view.PullMarkView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.StepChapterTipView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;

/**
 * Holds the views and included bindings of the reader page layout that the base class does not
 * already expose. It also keeps the dirty-bit bookkeeping that decides which of them are rewritten
 * on each rebind.
 */
public class ReaderBookFragmentBindingImpl extends ReaderBookFragmentBinding  {

    /**
     * Describes the five sub-layouts included directly under the root view, so the binding lookup
     * creates their own bindings and places them in slots 10 to 14 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null: no slots are added from plain view ids, so the fifteen bindings slots come from the
     * tagged views and the include table above.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the fifteen slots of the bindings array, matching the count passed to
        // mapBindings in the first constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Index 0 is the root slot that hosts the includes. Layout names, slot indices and layout
        // resources are matched by position, so reader_book_menu lands in slot 11 and
        // reader_more_bg_layout in slot 14.
        sIncludes.setIncludes(0, 
            new String[] {"reader_play_this_page", "reader_book_menu", "reader_bottom_progress", "reader_setting_more_layout", "reader_more_bg_layout"},
            new int[] {10, 11, 12, 13, 14},
            new int[] {com.zennora.reader.jinshu.module_reader.R.layout.reader_play_this_page, com.zennora.reader.jinshu.module_reader.R.layout.reader_book_menu, com.zennora.reader.jinshu.module_reader.R.layout.reader_bottom_progress, com.zennora.reader.jinshu.module_reader.R.layout.reader_setting_more_layout, com.zennora.reader.jinshu.module_reader.R.layout.reader_more_bg_layout});
        sViewsWithIds = null;
    }
    /**
     * Pending-change bits. 0x1 to 0x80000 are the twenty observed fields by local id (bit = 1 <<
     * id), 0x100000 to 0x20000000 are the ten settable variables, and 0x40000000 means rebind
     * everything. The constructor's invalidateAll replaces the initial all-ones value with just
     * that last bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 10 of the bindings array. The constructor makes it a contained child, and
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all call it
     * directly.
     */
    @Nullable
    public final com.zennora.reader.jinshu.module_reader.databinding.ReaderPlayThisPageBinding playThisPageLayout;
    @Nullable
    public final com.zennora.reader.jinshu.module_reader.databinding.ReaderSettingMoreLayoutBinding settingMoreLayout;
    @Nullable
    public final com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgLayoutBinding moreBgLayout;
    /**
     * Receives the pull-mark status and a vertical translation taken from dragRadius.
     */
    @NonNull
    public final PullMarkView pullMarkView;
    /**
     * Only its listener is bound here, from the variable set through setReaderAdListener.
     */
    @NonNull
    public final ReaderAdView readerAdView;
    /**
     * Shows the no-banner-ad icon, whose gray or normal variant is picked from the background
     * index.
     */
    @NonNull
    public final ImageView imageView;
    /**
     * Shows the chapter-jump tip. Its visibility and its title/progress pair are bound under
     * separate dirty masks.
     */
    @NonNull
    public final StepChapterTipView stepChapterTipView;
    /**
     * Made visible or gone from the eyeProtection state.
     */
    @NonNull
    public final ProtectEyeView protectEyeView;

    /**
     * Builds the fifteen-slot bindings array from the inflated root, creating the included child
     * bindings along the way, and hands it to the second constructor.
     */
    public ReaderBookFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 passed to the base class is the number of local field ids that onFieldChange can
     * receive, 0 through 19. The six slot casts become the base class's public fields, so the
     * bindings array order must stay in step with the layout's tagged views.
     */
    public ReaderBookFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (com.zennora.reader.jinshu.module_ad.view.DrawBgFrameLayout) bindings[4]
            , (com.zennora.reader.jinshu.module_ad.view.AdBannerView) bindings[6]
            , (com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomProgressBinding) bindings[12]
            , (com.zennora.reader.jinshu.module_reader.databinding.ReaderBookMenuBinding) bindings[11]
            , (com.zennora.reader.jinshu.module_reader.view.reader.ReadView) bindings[2]
            , (com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView) bindings[7]
            );
        // Clears the lookup tag the layout placed on the view once the view has been located,
        // freeing the tag for other uses.
        this.drawBgLayout.setTag(null);
        this.adBanner.setTag(null);
        // Makes this binding the container of the included bottom-progress binding, so the child's
        // rebind requests are handled through this parent.
        setContainedBinding(this.bottomProgressBinding);
        // Slot 0 is the layout root; it also hosts the five includes declared in sIncludes.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The other included bindings are registered as contained children the same way as the
        // bottom-progress one.
        this.playThisPageLayout = (com.zennora.reader.jinshu.module_reader.databinding.ReaderPlayThisPageBinding) bindings[10];
        setContainedBinding(this.playThisPageLayout);
        this.settingMoreLayout = (com.zennora.reader.jinshu.module_reader.databinding.ReaderSettingMoreLayoutBinding) bindings[13];
        setContainedBinding(this.settingMoreLayout);
        this.moreBgLayout = (com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgLayoutBinding) bindings[14];
        setContainedBinding(this.moreBgLayout);
        this.pullMarkView = (com.zennora.reader.jinshu.module_reader.view.PullMarkView) bindings[1];
        this.pullMarkView.setTag(null);
        this.readerAdView = (com.zennora.reader.jinshu.module_reader.view.ReaderAdView) bindings[3];
        this.readerAdView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[5];
        this.imageView.setTag(null);
        this.stepChapterTipView = (com.zennora.reader.jinshu.module_reader.view.StepChapterTipView) bindings[8];
        this.stepChapterTipView.setTag(null);
        this.protectEyeView = (com.zennora.reader.jinshu.module_reader.view.ProtectEyeView) bindings[9];
        this.protectEyeView.setTag(null);
        // The base class already holds bookMenuBinding from slot 11; registering it here completes
        // the set of five contained children.
        setContainedBinding(this.bookMenuBinding);
        this.readView.setTag(null);
        this.rightMenuView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Starts with every mask satisfied, so the first executeBindings pass runs every block,
        // even before any variable has been set. With no states object yet, the visibilities
        // resolve to GONE and the numbers to 0.
        invalidateAll();
    }

    /**
     * Marks everything for a rebind, here and in the five included bindings, then schedules the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x40000000 is part of every mask tested in
                // executeBindings, so any bits pending before this call are covered by it anyway.
                mDirtyFlags = 0x40000000L;
        }
        // Children are invalidated outside the lock; each keeps its own dirty state.
        playThisPageLayout.invalidateAll();
        bookMenuBinding.invalidateAll();
        bottomProgressBinding.invalidateAll();
        settingMoreLayout.invalidateAll();
        moreBgLayout.invalidateAll();
        // Only schedules the rebind; the views are updated when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or any of the five included bindings still
     * has work, returning at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child checks run after the lock is released, so each child relies on its own locking.
        if (playThisPageLayout.hasPendingBindings()) {
            return true;
        }
        if (bookMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomProgressBinding.hasPendingBindings()) {
            return true;
        }
        if (settingMoreLayout.hasPendingBindings()) {
            return true;
        }
        if (moreBgLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a layout variable id to its typed setter and returns whether the id belongs to this
     * layout. The cast happens before the setter runs, so a non-null value of the wrong type fails
     * with a ClassCastException rather than being ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids and setter names differ in places: BR.bgAdapter goes to setAdapter, BR.vm
        // to setFragmentStates and BR.click to setClickProxy. A null value passes every cast and
        // clears the variable.
        if (BR.adBannerListener == variableId) {
            setAdBannerListener((com.zennora.reader.jinshu.module_ad.view.AdBannerView.AdBannerViewListener) variable);
        }
        else if (BR.readViewHelper == variableId) {
            setReadViewHelper((com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper) variable);
        }
        else if (BR.bgAdapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            setFragmentStates((com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates) variable);
        }
        else if (BR.lightSeekBarListener == variableId) {
            setLightSBCListener((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.chapterSeekBarListener == variableId) {
            setChapterSBCListener((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.chapterLayoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.adViewListener == variableId) {
            setReaderAdListener((com.zennora.reader.jinshu.module_reader.view.ReaderAdView.Listener) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.rightMenuListener == variableId) {
            setRightMenuListener((com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView.ReaderRightMenuListener) variable);
        }
        else {
            // Unknown ids leave all state untouched and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows one order: store the value, OR its bit into mDirtyFlags under the lock,
     * notify observers of this property, then schedule a rebind. This listener's bit 0x100000 is
     * tested only by the mask 0x40100000, so changing it re-binds the ad banner listener and
     * nothing else.
     */
    public void setAdBannerListener(@Nullable com.zennora.reader.jinshu.module_ad.view.AdBannerView.AdBannerViewListener AdBannerListener) {
        this.mAdBannerListener = AdBannerListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.adBannerListener);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 feeds only the mask 0x40200000, which binds the helper onto readView.
     */
    public void setReadViewHelper(@Nullable com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper ReadViewHelper) {
        this.mReadViewHelper = ReadViewHelper;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.readViewHelper);
        super.requestRebind();
    }
    /**
     * Registered under BR.bgAdapter. Bit 0x400000 reaches only the mask 0x40400000, which passes
     * the adapter to the more-background sub-layout.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.bgAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 is part of every mask that reads a State from this object. Replacing the object
     * therefore re-reads all eighteen of its fields, updates the registration of each under its
     * local id, and pushes the new object into the five included bindings. Passing null makes
     * those fields read as false, 0 or null, so the visibilities become GONE.
     */
    public void setFragmentStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates FragmentStates) {
        this.mStates = FragmentStates;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000 triggers only the mask 0x41000000, which forwards this listener to the
     * setting-more sub-layout.
     */
    @Override
    public void setLightSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener LightSBCListener) {
        this.mLightSBCListener = LightSBCListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.lightSeekBarListener);
        super.requestRebind();
    }
    /**
     * Bit 0x2000000 is tested only by 0x42000000, which hands the listener to the bottom-progress
     * sub-layout.
     */
    @Override
    public void setChapterSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener ChapterSBCListener) {
        this.mChapterSBCListener = ChapterSBCListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.chapterSeekBarListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4000000 reaches only 0x44000000. The layout manager goes to the more-background
     * sub-layout alongside the adapter from setAdapter, each under its own bit.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mRecyclerLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.chapterLayoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x8000000 is tested only by 0x48000000, which binds this listener onto readerAdView.
     */
    public void setReaderAdListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ReaderAdView.Listener ReaderAdListener) {
        this.mReaderAdListener = ReaderAdListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.adViewListener);
        super.requestRebind();
    }
    /**
     * Bit 0x10000000 selects the 0x50000000 block, which gives the same proxy to all five included
     * bindings. It lies outside the outer State-reading gate, so no State is re-read.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x20000000 drives only the 0x60000000 block, which binds the listener to rightMenuView.
     */
    public void setRightMenuListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView.ReaderRightMenuListener RightMenuListener) {
        this.mRightMenuListener = RightMenuListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.rightMenuListener);
        super.requestRebind();
    }

    /**
     * Passes the owner to the base class and to each included binding, so every part of the layout
     * uses the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playThisPageLayout.setLifecycleOwner(lifecycleOwner);
        bookMenuBinding.setLifecycleOwner(lifecycleOwner);
        bottomProgressBinding.setLifecycleOwner(lifecycleOwner);
        settingMoreLayout.setLifecycleOwner(lifecycleOwner);
        moreBgLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered through updateRegistration reports a change; localFieldId
     * is the id it was registered under. The returned flag tells the base class whether a rebind
     * is needed. Each id maps to one handler that sets bit 1 << id.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // For State fields the ids match the updateRegistration calls in executeBindings, e.g.
            // id 1 is menuVisible and id 19 is bgIndex. The casts assume the registered object's
            // type.
            case 0 :
                return onPlayPageVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onMenuVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSettingsVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onProgressChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onMenuFlagChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                // Ids 5 and 12 receive the included book-menu and bottom-progress bindings
                // themselves rather than a State.
                return onBookMenuChanged((ReaderBookMenuBinding) object, fieldId);
            case 6 :
                return onSecondaryToggleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onSeekValueChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onEyeProtectChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onSettingsShownChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onMoreBgShownChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onBannerFlagChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onBottomProgressChanged((ReaderBottomProgressBinding) object, fieldId);
            case 13 :
                return onBrightnessChanged((com.kunminx.architecture.ui.page.State<java.lang.Float>) object, fieldId);
            case 14 :
                return onTitleChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 15 :
                return onTipProgressChanged((com.kunminx.architecture.ui.page.State<java.lang.Float>) object, fieldId);
            case 16 :
                return onTipVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onAdShownChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onBookDetailChanged((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity>) object, fieldId);
            case 19 :
                return onBannerStyleChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        // An id outside 0 to 19 is not handled and requests no rebind.
        return false;
    }
    /**
     * Sets bit 0x1 for showPlayThis. In executeBindings that bit satisfies 0x40800001 and updates
     * the play-this-page visibility.
     */
    public final boolean onPlayPageVisibleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; a change reported for any
        // other property id is ignored and triggers no rebind. The same rule holds in every
        // handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 (menuVisible) reaches the 0x40800002 block, which shows or hides the bottom
     * progress, the book menu and the right menu together.
     */
    public final boolean onMenuVisibleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 (settingVisible) drives the setting-more sub-layout's visibility.
     */
    public final boolean onSettingsVisibleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 (pullMarkStatus) re-binds the pull-mark status on pullMarkView.
     */
    public final boolean onProgressChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 (chapterAdEnabled) updates the banner ad show state on adBanner.
     */
    public final boolean onMenuFlagChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives the included book-menu binding rather than a State, and records the change as bit
     * 0x20.
     */
    public final boolean onBookMenuChanged(ReaderBookMenuBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 (bottomAdVisible) toggles the banner's refresh timer through bindRefreshTimer.
     */
    public final boolean onSecondaryToggleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 (bgColor) re-applies the background color of drawBgLayout.
     */
    public final boolean onSeekValueChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is showBottomBar, so bit 0x100 sets the visibility of both drawBgLayout and adBanner.
     */
    public final boolean onEyeProtectChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 is eyeProtection, so bit 0x200 drives protectEyeView's visibility.
     */
    public final boolean onSettingsShownChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is moreBgVisible; bit 0x400 shows or hides the more-background sub-layout.
     */
    public final boolean onMoreBgShownChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is adSupported; bit 0x800 re-binds whether drawBgLayout draws its background.
     */
    public final boolean onBannerFlagChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives the included bottom-progress binding under id 12 and records it as bit 0x1000.
     */
    public final boolean onBottomProgressChanged(ReaderBottomProgressBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is dragRadius; bit 0x2000 moves pullMarkView through bindTranslationY.
     */
    public final boolean onBrightnessChanged(com.kunminx.architecture.ui.page.State<java.lang.Float> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 is jumpChapterName. Its bit 0x4000 shares the 0x4080c000 mask with the progress, so a
     * title change also rebinds the progress.
     */
    public final boolean onTitleChanged(com.kunminx.architecture.ui.page.State<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 is jumpProgress, bit 0x8000, in the same shared chapter-tip mask.
     */
    public final boolean onTipProgressChanged(com.kunminx.architecture.ui.page.State<java.lang.Float> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 is jumpTipVisible; bit 0x10000 drives stepChapterTipView's visibility.
     */
    public final boolean onTipVisibleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 is hasAudioBook; bit 0x20000 re-binds audio support on rightMenuView.
     */
    public final boolean onAdShownChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 is bookDetail; bit 0x40000 passes the entity to rightMenuView.
     */
    public final boolean onBookDetailChanged(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 is bgIndex; bit 0x80000 updates both the no-banner icon and the right menu's current
     * background index.
     */
    public final boolean onBannerStyleChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass. It takes the pending bits and reads the variables, plus the States
     * those bits select, into locals. It then writes only the views whose masks match and finally
     * executes the five included bindings. For example, a menuVisible change sets bit 0x2, so the
     * outer gate and the 0x40800002 block pass and menuVisibility becomes VISIBLE or GONE. Only
     * the three menu views are written; 0x40800001 & 0x2 is 0, so the play-this-page block is
     * skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the compute and apply phases below use the
        // same value.
        AdBannerView.AdBannerViewListener adBannerListener = mAdBannerListener;
        ReadView.ReadViewHelper readViewHelper = mReadViewHelper;
        RecyclerView.Adapter adapter = mAdapter;
        ReadBookFragmentStates fragmentStates = mStates;
        SeekBar.OnSeekBarChangeListener lightSBCListener = mLightSBCListener;
        SeekBar.OnSeekBarChangeListener chapterSBCListener = mChapterSBCListener;
        RecyclerView.LayoutManager recyclerLayoutManager = mRecyclerLayoutManager;
        ReaderAdView.Listener readerAdListener = mReaderAdListener;
        ClickProxy clickProxy = mClickProxy;
        ReaderRightMenuView.ReaderRightMenuListener rightMenuListener = mRightMenuListener;
        // These defaults remain when a block is skipped. A value left at its default is also never
        // written, because each apply step uses the same mask as the block that computes its
        // value.
        int playPageVisibility = 0;
        int menuVisibility = 0;
        int settingMoreVisibility = 0;
        int pullMarkStatus = 0;
        boolean bannerAdShowState = false;
        boolean resumeRefreshTimer = false;
        int bgColor = 0;
        int bannerAreaVisibility = 0;
        int eyeProtectVisibility = 0;
        int moreBgVisibility = 0;
        boolean showDrawBg = false;
        float translationY = 0f;
        String tipTitle = null;
        float tipProgress = 0f;
        int tipVisibility = 0;
        boolean supportAudio = false;
        BookDetailEntity bookDetail = null;
        int currentBgIndex = 0;
        Drawable noBannerAdDrawable = null;

        // Outer gate: the union of every State-reading mask, namely the rebind-all bit, the
        // states-object bit 0x800000 and every field bit except 0x20 and 0x1000. A pass triggered
        // only by a listener, adapter, layout manager, helper or click proxy skips all State
        // reads.
        if ((dirtyFlags & 0x408fefdfL) != 0) {

            // Each block below re-reads one State when everything is invalid, when the states
            // object changed, or when that State's own bit is set. Here 0x40800001 combines
            // 0x40000000, 0x800000 and id 0.
            if ((dirtyFlags & 0x40800001L) != 0) {
                State<Boolean> playPageVisibleField = null;
                if (fragmentStates != null) {
                    playPageVisibleField = fragmentStates.showPlayThis;
                }
                // Registers the listener under local id 0, or drops it when the field is null, so
                // a later change in showPlayThis comes back through onFieldChange as id 0.
                updateRegistration(0, playPageVisibleField);
                // safeUnbox turns a missing State or a null value into false, so the view is
                // hidden rather than failing on unboxing.
                boolean playPageVisible = ViewDataBinding.safeUnbox(playPageVisibleField != null ? playPageVisibleField.get() : null);
                if ((dirtyFlags & 0x40800001L) != 0) {
                    if (playPageVisible) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                playPageVisibility = playPageVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x40800002L) != 0) {
                State<Boolean> menuShowFlag = null;
                if (fragmentStates != null) {
                    menuShowFlag = fragmentStates.menuVisible;
                }
                updateRegistration(1, menuShowFlag);
                boolean menuShowState = ViewDataBinding.safeUnbox(menuShowFlag != null ? menuShowFlag.get() : null);
                if ((dirtyFlags & 0x40800002L) != 0) {
                    if (menuShowState) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                // One flag controls three views; they are written together in the 0x40800002 apply
                // step.
                menuVisibility = menuShowState ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x40800004L) != 0) {
                State<Boolean> settingsVisible = null;
                if (fragmentStates != null) {
                    settingsVisible = fragmentStates.settingVisible;
                }
                updateRegistration(2, settingsVisible);
                boolean settingsShown = ViewDataBinding.safeUnbox(settingsVisible != null ? settingsVisible.get() : null);
                if ((dirtyFlags & 0x40800004L) != 0) {
                    if (settingsShown) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                settingMoreVisibility = settingsShown ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x40800008L) != 0) {
                State<Integer> pullMarkStatusField = null;
                if (fragmentStates != null) {
                    pullMarkStatusField = fragmentStates.pullMarkStatus;
                }
                updateRegistration(3, pullMarkStatusField);
                // A missing status unboxes to 0 before it reaches bindReaderPullMarkStatus.
                pullMarkStatus = ViewDataBinding.safeUnbox(pullMarkStatusField != null ? pullMarkStatusField.get() : null);
            }

            if ((dirtyFlags & 0x40800010L) != 0) {
                State<Boolean> bannerAdShowField = null;
                if (fragmentStates != null) {
                    bannerAdShowField = fragmentStates.chapterAdEnabled;
                }
                updateRegistration(4, bannerAdShowField);
                // chapterAdEnabled is registered as id 4 and feeds setBannerAdShowState, not the
                // banner's visibility.
                bannerAdShowState = ViewDataBinding.safeUnbox(bannerAdShowField != null ? bannerAdShowField.get() : null);
            }

            if ((dirtyFlags & 0x40800040L) != 0) {
                State<Boolean> refreshTimerField = null;
                if (fragmentStates != null) {
                    refreshTimerField = fragmentStates.bottomAdVisible;
                }
                updateRegistration(6, refreshTimerField);
                // bottomAdVisible, id 6, becomes the refresh-timer flag for the banner.
                resumeRefreshTimer = ViewDataBinding.safeUnbox(refreshTimerField != null ? refreshTimerField.get() : null);
            }

            if ((dirtyFlags & 0x40800080L) != 0) {
                State<Integer> bgColorField = null;
                if (fragmentStates != null) {
                    bgColorField = fragmentStates.bgColor;
                }
                updateRegistration(7, bgColorField);
                // A missing color unboxes to 0 and is still passed to bindBackColor.
                bgColor = ViewDataBinding.safeUnbox(bgColorField != null ? bgColorField.get() : null);
            }

            if ((dirtyFlags & 0x40800100L) != 0) {
                State<Boolean> bannerAreaField = null;
                if (fragmentStates != null) {
                    bannerAreaField = fragmentStates.showBottomBar;
                }
                updateRegistration(8, bannerAreaField);
                boolean bannerAreaShown = ViewDataBinding.safeUnbox(bannerAreaField != null ? bannerAreaField.get() : null);
                if ((dirtyFlags & 0x40800100L) != 0) {
                    if (bannerAreaShown) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // showBottomBar, id 8, controls the visibility of both the background layout and
                // the ad banner.
                bannerAreaVisibility = bannerAreaShown ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x40800200L) != 0) {
                State<Boolean> eyeProtectField = null;
                if (fragmentStates != null) {
                    eyeProtectField = fragmentStates.eyeProtection;
                }
                updateRegistration(9, eyeProtectField);
                boolean eyeProtect = ViewDataBinding.safeUnbox(eyeProtectField != null ? eyeProtectField.get() : null);
                if ((dirtyFlags & 0x40800200L) != 0) {
                    if (eyeProtect) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                eyeProtectVisibility = eyeProtect ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x40800400L) != 0) {
                State<Boolean> moreBgShown = null;
                if (fragmentStates != null) {
                    moreBgShown = fragmentStates.moreBgVisible;
                }
                updateRegistration(10, moreBgShown);
                boolean moreBgShow = ViewDataBinding.safeUnbox(moreBgShown != null ? moreBgShown.get() : null);
                if ((dirtyFlags & 0x40800400L) != 0) {
                    if (moreBgShow) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                moreBgVisibility = moreBgShow ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x40800800L) != 0) {
                State<Boolean> drawBgField = null;
                if (fragmentStates != null) {
                    drawBgField = fragmentStates.adSupported;
                }
                updateRegistration(11, drawBgField);
                // adSupported, id 11, becomes the draw-background flag for drawBgLayout.
                showDrawBg = ViewDataBinding.safeUnbox(drawBgField != null ? drawBgField.get() : null);
            }

            if ((dirtyFlags & 0x40802000L) != 0) {
                State<Float> translationYField = null;
                if (fragmentStates != null) {
                    translationYField = fragmentStates.dragRadius;
                }
                updateRegistration(13, translationYField);
                // A missing dragRadius becomes 0f, which bindTranslationY then receives.
                translationY = ViewDataBinding.safeUnbox(translationYField != null ? translationYField.get() : null);
            }

            // Title and progress share one mask and are registered as ids 14 and 15, because
            // bindChapterTip takes both; a change in either re-reads and re-binds the pair.
            if ((dirtyFlags & 0x4080c000L) != 0) {
                State<String> tipTitleField = null;
                State<Float> tipProgressField = null;
                if (fragmentStates != null) {
                    tipTitleField = fragmentStates.jumpChapterName;
                    tipProgressField = fragmentStates.jumpProgress;
                }
                updateRegistration(14, tipTitleField);
                updateRegistration(15, tipProgressField);
                // The title is not unboxed, so it stays null when the State or its value is
                // missing.
                if (tipTitleField != null) {
                    tipTitle = tipTitleField.get();
                }
                tipProgress = ViewDataBinding.safeUnbox(tipProgressField != null ? tipProgressField.get() : null);
            }

            if ((dirtyFlags & 0x40810000L) != 0) {
                State<Boolean> tipVisibleField = null;
                if (fragmentStates != null) {
                    tipVisibleField = fragmentStates.jumpTipVisible;
                }
                updateRegistration(16, tipVisibleField);
                boolean tipVisible = ViewDataBinding.safeUnbox(tipVisibleField != null ? tipVisibleField.get() : null);
                if ((dirtyFlags & 0x40810000L) != 0) {
                    if (tipVisible) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                tipVisibility = tipVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x40820000L) != 0) {
                State<Boolean> supportAudioField = null;
                if (fragmentStates != null) {
                    supportAudioField = fragmentStates.hasAudioBook;
                }
                updateRegistration(17, supportAudioField);
                supportAudio = ViewDataBinding.safeUnbox(supportAudioField != null ? supportAudioField.get() : null);
            }

            if ((dirtyFlags & 0x40840000L) != 0) {
                State<BookDetailEntity> bookDetailField = null;
                if (fragmentStates != null) {
                    bookDetailField = fragmentStates.bookDetail;
                }
                updateRegistration(18, bookDetailField);
                // bookDetail stays null when its State or value is missing and is then passed as
                // null to bindReaderBookDetailEntity.
                if (bookDetailField != null) {
                    bookDetail = bookDetailField.get();
                }
            }

            if ((dirtyFlags & 0x40880000L) != 0) {
                State<Integer> bgIndexField = null;
                if (fragmentStates != null) {
                    bgIndexField = fragmentStates.bgIndex;
                }
                updateRegistration(19, bgIndexField);
                // A missing index unboxes to 0 and so picks the normal icon. Only exactly 5 picks
                // the gray one, so 4 and 6 both pick reader_no_banner_ad.
                currentBgIndex = ViewDataBinding.safeUnbox(bgIndexField != null ? bgIndexField.get() : null);
                // background index 5 uses the gray variant of the no-banner icon
                boolean grayIcon = currentBgIndex == 5;
                if ((dirtyFlags & 0x40880000L) != 0) {
                    if (grayIcon) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                // The drawable is loaded with the image view's context so it resolves against that
                // view's resources and theme. A new drawable is fetched each time this block runs.
                noBannerAdDrawable = AppCompatResources.getDrawable(imageView.getContext(), grayIcon ? R.drawable.reader_no_banner_ad_gray : R.drawable.reader_no_banner_ad);
            }
        }
        // Apply phase. Each view write is gated by the same mask that computed its value, so
        // nothing is written with a default that was never read.
        if ((dirtyFlags & 0x40800100L) != 0) {
            this.drawBgLayout.setVisibility(bannerAreaVisibility);
            this.adBanner.setVisibility(bannerAreaVisibility);
        }
        if ((dirtyFlags & 0x40800080L) != 0) {
            ReaderBindingAdapter.bindBackColor(this.drawBgLayout, bgColor);
        }
        if ((dirtyFlags & 0x40800800L) != 0) {
            ReaderBindingAdapter.bindDrawBgShown(this.drawBgLayout, showDrawBg);
        }
        // The ad banner listener is bound under its own variable bit, outside the states-object
        // mask.
        if ((dirtyFlags & 0x40100000L) != 0) {
            ReaderBindingAdapter.bindListener(this.adBanner, adBannerListener);
        }
        if ((dirtyFlags & 0x40800040L) != 0) {
            ReaderBindingAdapter.bindRefreshTimer(this.adBanner, resumeRefreshTimer);
        }
        if ((dirtyFlags & 0x40800010L) != 0) {
            AdBindingAdapter.setBannerAdShowState(this.adBanner, bannerAdShowState);
        }
        // menuVisibility is applied in one step to the root views of the two included menu
        // bindings and to rightMenuView.
        if ((dirtyFlags & 0x40800002L) != 0) {
            this.bottomProgressBinding.getRoot().setVisibility(menuVisibility);
            this.bookMenuBinding.getRoot().setVisibility(menuVisibility);
            this.rightMenuView.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x42000000L) != 0) {
            this.bottomProgressBinding.setChapterSBCListener(chapterSBCListener);
        }
        // One proxy is shared by all five included bindings.
        if ((dirtyFlags & 0x50000000L) != 0) {
            this.bottomProgressBinding.setClickProxy(clickProxy);
            this.playThisPageLayout.setClickProxy(clickProxy);
            this.settingMoreLayout.setClickProxy(clickProxy);
            this.moreBgLayout.setClickProxy(clickProxy);
            this.bookMenuBinding.setClickProxy(clickProxy);
        }
        // The same states object is handed to all five included bindings before they are executed
        // at the end of this pass.
        if ((dirtyFlags & 0x40800000L) != 0) {
            this.bottomProgressBinding.setStates(fragmentStates);
            this.playThisPageLayout.setStates(fragmentStates);
            this.settingMoreLayout.setStates(fragmentStates);
            this.moreBgLayout.setStates(fragmentStates);
            this.bookMenuBinding.setStates(fragmentStates);
        }
        // Visibilities of the included layouts are set on their root views, not through the child
        // bindings.
        if ((dirtyFlags & 0x40800001L) != 0) {
            this.playThisPageLayout.getRoot().setVisibility(playPageVisibility);
        }
        if ((dirtyFlags & 0x40800004L) != 0) {
            this.settingMoreLayout.getRoot().setVisibility(settingMoreVisibility);
        }
        // The light seek bar listener goes only to the setting-more sub-layout, and the chapter
        // one only to the bottom progress.
        if ((dirtyFlags & 0x41000000L) != 0) {
            this.settingMoreLayout.setLightSBCListener(lightSBCListener);
        }
        if ((dirtyFlags & 0x40800400L) != 0) {
            this.moreBgLayout.getRoot().setVisibility(moreBgVisibility);
        }
        // Adapter and layout manager reach the more-background sub-layout under separate bits, so
        // changing one does not resend the other.
        if ((dirtyFlags & 0x40400000L) != 0) {
            this.moreBgLayout.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x44000000L) != 0) {
            this.moreBgLayout.setLayoutManager(recyclerLayoutManager);
        }
        // pullMarkView gets both its status and its translation, each under its own mask.
        if ((dirtyFlags & 0x40800008L) != 0) {
            ReaderBindingAdapter.bindReaderPullMarkStatus(this.pullMarkView, pullMarkStatus);
        }
        if ((dirtyFlags & 0x40802000L) != 0) {
            ReaderBindingAdapter.bindTranslationY(this.pullMarkView, translationY);
        }
        if ((dirtyFlags & 0x48000000L) != 0) {
            ReaderBindingAdapter.bindAdListener(this.readerAdView, readerAdListener);
        }
        // Both writes depend on bgIndex: the icon drawable chosen above and the raw index for the
        // right menu.
        if ((dirtyFlags & 0x40880000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, noBannerAdDrawable);
            ReaderBindingAdapter.bindCurrentBgIndex(this.rightMenuView, currentBgIndex);
        }
        // Visibility and content of the chapter tip are separate, so hiding the tip does not
        // rebind its title or progress.
        if ((dirtyFlags & 0x40810000L) != 0) {
            this.stepChapterTipView.setVisibility(tipVisibility);
        }
        if ((dirtyFlags & 0x4080c000L) != 0) {
            StepChapterTipView.bindChapterTip(this.stepChapterTipView, tipTitle, tipProgress);
        }
        if ((dirtyFlags & 0x40800200L) != 0) {
            this.protectEyeView.setVisibility(eyeProtectVisibility);
        }
        // The helper goes to readView only when its variable bit or the rebind-all bit is set.
        if ((dirtyFlags & 0x40200000L) != 0) {
            ReaderBindingAdapter.bindHelper(this.readView, readViewHelper);
        }
        // rightMenuView receives audio support, book detail and its listener under three separate
        // masks, besides the current background index above.
        if ((dirtyFlags & 0x40820000L) != 0) {
            ReaderBindingAdapter.bindSupportAudio(this.rightMenuView, supportAudio);
        }
        if ((dirtyFlags & 0x40840000L) != 0) {
            ReaderBindingAdapter.bindReaderBookDetailEntity(this.rightMenuView, bookDetail);
        }
        if ((dirtyFlags & 0x60000000L) != 0) {
            ReaderBindingAdapter.bindReaderRightMenuListener(this.rightMenuView, rightMenuListener);
        }
        // The included bindings run last, after this pass has pushed the states, the click proxy
        // and the listeners into them, so they bind with the values set in this same pass.
        executeBindingsOn(playThisPageLayout);
        executeBindingsOn(bookMenuBinding);
        executeBindingsOn(bottomProgressBinding);
        executeBindingsOn(settingMoreLayout);
        executeBindingsOn(moreBgLayout);
    }
}
