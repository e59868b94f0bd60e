/*
 * Binds the comment detail layout to a stats object, a fragment, a list helper, an adapter and a
 * click proxy. Setters and observable-field callbacks only set bits in dirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits and pushes
 * to the views only the values whose bits are set. The four observable fields of the stats object
 * are registered as local fields 0 to 3, and onFieldChange routes a change on each one back to its
 * own bit. invalidateAll must run once, as the constructor does, so that the first pass applies
 * every value.
 */
package com.zennora.reader.jinshu.module_comment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_comment.BR;
import com.zennora.reader.jinshu.module_comment.R;
import com.zennora.reader.jinshu.module_comment.bind.CommentBindingAdapter;
import com.zennora.reader.jinshu.module_comment.ui.fragment.CommentDetailFragment;
import com.zennora.reader.jinshu.module_comment.utils.RecyclerViewUtil;

public class CommentCommentDetailFragmentBindingImpl extends CommentCommentDetailFragmentBinding {
    /**
     * Both lookup tables are null, so no included layouts or id-only views take part in
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonDefaultView defaultView;

    // Bits 0-3 mark changed stats fields, bits 4-8 changed variables, bit 9 a full rebind.
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills a four-slot array with the root layout, the list, the action text and the
     * default view at indexes 0 to 3, and the next constructor casts them by position.
     */
    public CommentCommentDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent, root,
            mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds)
        );
    }

    public CommentCommentDetailFragmentBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 4 passed here is the local field count: one slot per observable stats field,
        // matching the cases of onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 4,
            (RecyclerView) bindings[1],
            (TextView) bindings[2]
        );
        // Each bound view's tag is cleared once the view has been found; setRootTag then ties the
        // root to this binding.
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultView = (CommonDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, replacing the all-ones initial value with the
        // full-rebind bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 9 alone is enough: every mask tested in
            // executeBindings includes 0x200, so every view is rebound.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears the word, whether it came
            // from a setter, a field change or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id changes nothing and returns false, telling the caller the layout has no
        // such variable. A known id paired with an object of the wrong type fails with a
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.stats == variableId) {
            setStats((CommentDetailFragment.CommentDetailFragmentStats) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((CommentDetailFragment) variable);
        }
        else if (BR.recyclerViewUtil == variableId) {
            setRecyclerViewUtil((RecyclerViewUtil) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStats(@Nullable CommentDetailFragment.CommentDetailFragmentStats Stats) {
        this.mStats = Stats;
        synchronized(this) {
            // Bit 4 marks the stats object. The stats masks 0x213, 0x214 and 0x218 include bit 4,
            // so a new stats object has its fields read and registered again.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stats);
        super.requestRebind();
    }
    public void setFragment(@Nullable CommentDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 5 is read only by the 0x220 block, which rebinds the default view's click
            // callback.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setRecyclerViewUtil(@Nullable RecyclerViewUtil RecyclerViewUtil) {
        this.mRecyclerViewUtil = RecyclerViewUtil;
        synchronized(this) {
            // Bit 6 is read only by the 0x240 block, which reapplies the list helper to the list.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.recyclerViewUtil);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 7 is read only by the 0x280 block. For example, with dirtyFlags equal to 0x80,
            // the 0x21f, 0x300 and 0x240 tests all give zero, so the next pass only calls
            // setAdapter.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 8 is read by both 0x300 blocks, so the listener is fetched again and rebound
            // together.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the first argument of updateRegistration in executeBindings: 0 is
        // footerState, 1 loading, 2 emptyText and 3 emptyType. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onSelectedIndexChanged((State<Integer>) object, fieldId);
            case 1 :
                return onLoadingChanged((State<Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((State<String>) object, fieldId);
            case 3 :
                return onPageCountChanged((State<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectedIndexChanged(State<Integer> StatesstateStateIntegerObj, int fieldId) {
        // Only the catch-all BR._all id counts here; a notification with any other field id
        // returns false and sets no bit, and the three handlers below behave the same way.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(State<Boolean> StatesstateStateBooleanObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(State<String> StatesstateStateStringObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPageCountChanged(State<Integer> StatesstateStateIntegerObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives while the
            // views are being updated sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are copied into locals so that every block in this pass works with the
        // same objects.
        CommentDetailFragment.CommentDetailFragmentStats stats = mStats;
        CommentDetailFragment fragment = mFragment;
        RecyclerViewUtil recyclerViewUtil = mRecyclerViewUtil;
        RecyclerView.Adapter adapter = mAdapter;
        ClickProxy clickProxy = mClickProxy;
        // These defaults are what the bind adapters receive when a value is not read this pass or
        // its field is null; for example, the bind adapters receive false and 0 when stats is
        // null.
        int bgColorRes = 0;
        int emptyIconRes = 0;
        boolean loading = false;
        String title = null;
        int selectedIndex = 0;
        int pageCount = 0;

        // The default background and empty icon are only applied on a full rebind
        if ((dirtyFlags & 0x200L) != 0) {
            bgColorRes = R.color.white;
            emptyIconRes = R.drawable.comment_layer_empty_data_default;
        }
        // 0x21f covers the four field bits, the stats bit and the full-rebind bit; the values are
        // read only when one of these is set.
        if ((dirtyFlags & 0x21fL) != 0) {
            // Selected index and loading are read together because bindViewVisible needs both.
            // Mask 0x213 is bit 0, bit 1, bit 4 and bit 9.
            if ((dirtyFlags & 0x213L) != 0) {
                ObservableField selectedIndexState = null;
                ObservableField loadingState = null;
                if (stats != null) {
                    selectedIndexState = stats.footerState;
                    loadingState = stats.loading;
                }
                // Registering the fields in slots 0 and 1 ties their later changes to
                // onSelectedIndexChanged and onLoadingChanged.
                updateRegistration(0, selectedIndexState);
                updateRegistration(1, loadingState);
                Integer selectedIndexValue = selectedIndexState != null ? (Integer) selectedIndexState.get() : null;
                Boolean loadingValue = loadingState != null ? (Boolean) loadingState.get() : null;
                // safeUnbox turns a missing value into 0 or false, so a null stats object or an
                // empty field still yields a defined visibility call.
                selectedIndex = ViewDataBinding.safeUnbox(selectedIndexValue);
                loading = ViewDataBinding.safeUnbox(loadingValue);
            }
            if ((dirtyFlags & 0x214L) != 0) {
                ObservableField titleState = null;
                if (stats != null) {
                    titleState = stats.emptyText;
                }
                updateRegistration(2, titleState);
                if (titleState != null) {
                    // title stays null when stats or its emptyText field is null, and that null is
                    // passed to bindEmptyTips.
                    title = (String) titleState.get();
                }
            }
            if ((dirtyFlags & 0x218L) != 0) {
                ObservableField pageCountState = null;
                if (stats != null) {
                    pageCountState = stats.emptyType;
                }
                updateRegistration(3, pageCountState);
                // For example, if stats.emptyType changes, onPageCountChanged sets 0x8, so only
                // this read and the scroll call under mask 0x218 run; the title and visibility
                // blocks are skipped.
                pageCount = ViewDataBinding.safeUnbox(pageCountState != null ? (Integer) pageCountState.get() : null);
            }
        }
        View.OnClickListener clickListener = null;
        // When clickProxy is null, the listener stays null and bindOnClick is still called with
        // that null.
        if ((dirtyFlags & 0x300L) != 0 && clickProxy != null) {
            clickListener = clickProxy.clickListener;
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            CommentBindingAdapter.applyRecyclerUtil(this.recyclerView, recyclerViewUtil);
        }
        if ((dirtyFlags & 0x218L) != 0) {
            // This call and the emptyType read share mask 0x218, so whenever this runs, pageCount
            // has just been read in the same pass.
            CommentBindingAdapter.scrollToFixIndexPosition(this.recyclerView, pageCount);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only a full rebind sets the white background and the default empty icon; later
            // passes never change them.
            CommonDefaultBindingAdapter.bindBgColor(this.defaultView, bgColorRes);
            CommonDefaultBindingAdapter.bindEmptyIcon(this.defaultView, emptyIconRes);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            CommonDefaultBindingAdapter.bindClickCallback(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            CommonDefaultBindingAdapter.bindEmptyTips(this.defaultView, title);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            // The default view's visibility depends on both loading and footerState, which is why
            // they share one mask and one read block.
            CommonDefaultBindingAdapter.bindViewVisible(this.defaultView, loading, selectedIndex);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            CommonBindingAdapter.bindOnClick(this.actionView, clickListener);
        }
    }
}
