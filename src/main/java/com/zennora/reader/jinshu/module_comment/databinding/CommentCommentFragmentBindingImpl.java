/*
 * Binds the comment-list fragment layout to a stats holder of observable fields, a list adapter, a
 * click proxy, two fragment references and a recycler helper. Each setter and each field change
 * ORs one bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears the
 * flags under the lock and writes only the views whose bits are set. Bits 0x1 to 0x400 stand for
 * the eleven observed stats fields, 0x800 to 0x10000 for the six variables, and 0x20000 for a full
 * refresh. Listeners on the stats fields are attached inside executeBindings, so field changes
 * reach onFieldChange only after a pass has read the current stats object.
 */
package com.zennora.reader.jinshu.module_comment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter;
import com.zennora.reader.jinshu.module_comment.BR;
import com.zennora.reader.jinshu.module_comment.R;
import com.zennora.reader.jinshu.module_comment.bind.CommentBindingAdapter;
import com.zennora.reader.jinshu.module_comment.ui.fragment.CommentFragment;
import com.zennora.reader.jinshu.module_comment.utils.RecyclerViewUtil;

/**
 * The four mboundView fields hold views the base class has no member for; all other views are
 * reached through fields set by the super constructor.
 */
public class CommentCommentFragmentBindingImpl extends CommentCommentFragmentBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 14 to 18 of the 19-slot bindings array, so mapBindings can place
     * those views by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_comment_book_name_left, 14);
        sViewsWithIds.put(R.id.tv_comment_book_name_right, 15);
        sViewsWithIds.put(R.id.classicsFooter, 16);
        sViewsWithIds.put(R.id.view_comment_bottom_bg, 17);
        sViewsWithIds.put(R.id.comment_bottom_line, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * In executeBindings, mboundView11 takes the background, empty icon, empty text, click
     * callback and page-state visibility; mboundView5 follows errorVisible and mboundView6 follows
     * inputVisible.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView mboundView11;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;

    /**
     * Used at inflation: mapBindings walks root and fills a 19-slot array, slots 0 to 13 first and
     * then the five views from sViewsWithIds.
     */
    public CommentCommentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public CommentCommentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable fields this binding may listen to, matching local ids 0
        // to 10 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[17]
            );
        // Each mapped view's tag is reset to null; setRootTag then attaches this binding to the
        // root, and invalidateAll schedules the first full pass.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.placeholderView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        this.actionText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x20000 appears in every mask executeBindings tests, so it
                // already covers any bits that were pending.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter, a field change or invalidateAll, means a pass is
        // still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the typed setter and returns false for ids this layout does
     * not declare. For a known id, a non-null value of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.stats == variableId) {
            setStats((com.zennora.reader.jinshu.module_comment.ui.fragment.CommentFragment.CommentFragmentStats) variable);
        }
        else if (BR.commentFragment == variableId) {
            setCommentFragment((com.zennora.reader.jinshu.module_comment.ui.fragment.CommentFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setListAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.parentFragment == variableId) {
            setParentFragment((com.zennora.reader.jinshu.module_comment.ui.fragment.CommentFragment) variable);
        }
        else if (BR.recyclerViewUtil == variableId) {
            setRecyclerViewUtil((com.zennora.reader.jinshu.module_comment.utils.RecyclerViewUtil) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value before setting its bit, so the pass it schedules reads the new
     * value; notifyPropertyChanged informs observers of this binding. A new stats object sets
     * 0x800, which every stats mask contains, so all eleven fields are re-read and their listeners
     * move to the new object's fields.
     */
    public void setStats(@Nullable com.zennora.reader.jinshu.module_comment.ui.fragment.CommentFragment.CommentFragmentStats Stats) {
        this.mStats = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.stats);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 feeds only the load-more listener bound on refreshLayout (mask 0x21000).
     */
    public void setCommentFragment(@Nullable com.zennora.reader.jinshu.module_comment.ui.fragment.CommentFragment CommentFragment) {
        this.mCommentFragment = CommentFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.commentFragment);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 feeds only recyclerView.setAdapter (mask 0x22000); a null adapter is passed
     * through.
     */
    public void setListAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ListAdapter) {
        this.mAdapter = ListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Kept in mPageFragment; bit 0x4000 feeds only the click callback of mboundView11 (mask
     * 0x24000).
     */
    public void setParentFragment(@Nullable com.zennora.reader.jinshu.module_comment.ui.fragment.CommentFragment ParentFragment) {
        this.mPageFragment = ParentFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.parentFragment);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 feeds only CommentBindingAdapter.applyRecyclerUtil on recyclerView (mask
     * 0x28000).
     */
    public void setRecyclerViewUtil(@Nullable com.zennora.reader.jinshu.module_comment.utils.RecyclerViewUtil RecyclerViewUtil) {
        this.mRecyclerViewUtil = RecyclerViewUtil;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.recyclerViewUtil);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 makes the next pass read the proxy's clickListener and bind it to six views; a
     * null proxy gives them a null listener.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    /**
     * Called for a field registered under localFieldId by updateRegistration; the id selects which
     * bit to set, and a true result makes ViewDataBinding request a rebind. Ids outside 0 to 10
     * are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatsTitle((State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatsLoading((State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatsHint((State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatsCommentCount((State<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStatsFooterVisible((State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStatsRefreshing((State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeStatsEmptyVisible((State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeStatsCount((State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeStatsSelectedTab((State<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeStatsNoMore((State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeStatsPageCount((State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all, the id ObservableField.set sends) set the bit; any
     * other property id returns false and causes no rebind. Local id 0 is the field
     * executeBindings registers first, stats.errorVisible; the next ten handlers follow the same
     * pattern with bits 0x2 to 0x400.
     */
    public final boolean onChangeStatsTitle(State<java.lang.Boolean> StatsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is stats.bookBarVisible; bit 0x2 shows or hides rootLayout and countText.
     */
    public final boolean onChangeStatsLoading(State<java.lang.Boolean> StatsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is stats.emptyText, shown as the empty-state tips of mboundView11.
     */
    public final boolean onChangeStatsHint(State<java.lang.String> StatsHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is stats.bookNameText, written to titleText.
     */
    public final boolean onChangeStatsCommentCount(State<java.lang.String> StatsCommentCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is stats.inputVisible, which drives iconView and mboundView6 together.
     */
    public final boolean onChangeStatsFooterVisible(State<java.lang.Boolean> StatsFooterVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is stats.enableRefresh, applied to refreshLayout.
     */
    public final boolean onChangeStatsRefreshing(State<java.lang.Boolean> StatsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is stats.enableLoadMore, applied to refreshLayout.
     */
    public final boolean onChangeStatsEmptyVisible(State<java.lang.Boolean> StatsEmptyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is stats.headerHeight. Example: a set on it calls onFieldChange(7, ...), bit 0x80
     * is set, and the next pass enters only the 0x20880 blocks, re-reading the height and resizing
     * placeholderView.
     */
    public final boolean onChangeStatsCount(State<java.lang.Integer> StatsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is stats.pageStatus; it shares mask 0x20b00 with id 9, stats.loadingVisible, so a
     * change to either re-reads both and calls bindViewVisible once with the pair.
     */
    public final boolean onChangeStatsSelectedTab(State<java.lang.Integer> StatsSelectedTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatsNoMore(State<java.lang.Boolean> StatsNoMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 is stats.scrollPosition, passed to scrollToFixIndexPosition.
     */
    public final boolean onChangeStatsPageCount(State<java.lang.Integer> StatsPageCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs once requestRebind has scheduled it: snapshots the dirty bits, reads the variables,
     * then for each group of views checks a mask made of that group's own bits plus 0x20000.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one value even if
        // a setter runs meanwhile.
        CommentFragment.CommentFragmentStats stats = mStats;
        CommentFragment commentFragment = mCommentFragment;
        RecyclerView.Adapter adapter = mAdapter;
        CommentFragment parentFragment = mPageFragment;
        RecyclerViewUtil recyclerViewUtil = mRecyclerViewUtil;
        ClickProxy clickProxy = mClickProxy;
        int scrollPosition;
        Boolean bookBarVisible;
        String bookName;
        boolean enableRefresh;
        int headerHeight;
        boolean pageVisible;
        boolean enableLoadMore;
        Boolean errorVisible;
        Boolean inputVisible;
        String emptyText;
        int pageState;

        // 0x20fff is bits 0x1 to 0x800 plus 0x20000: some stats field or the stats object changed.
        // Each inner block re-reads only its own field. Skipped blocks leave null, false or 0,
        // which never reach a view because each write below tests the same mask as its read.
        if ((dirtyFlags & 0x20fffL) != 0) {
            if ((dirtyFlags & 0x20801L) != 0) {
                ObservableField<Boolean> errorVisibleField = stats != null ? stats.errorVisible : null;
                // updateRegistration moves the local-id-0 listener to this field, or removes it
                // when stats is null, so later sets on the field return through onFieldChange.
                updateRegistration(0, errorVisibleField);
                errorVisible = errorVisibleField != null ? errorVisibleField.get() : null;
            } else {
                errorVisible = null;
            }
            if ((dirtyFlags & 0x20802L) != 0) {
                ObservableField<Boolean> bookBarVisibleField = stats != null ? stats.bookBarVisible : null;
                updateRegistration(1, bookBarVisibleField);
                bookBarVisible = bookBarVisibleField != null ? bookBarVisibleField.get() : null;
            } else {
                bookBarVisible = null;
            }
            if ((dirtyFlags & 0x20804L) != 0) {
                ObservableField<String> emptyTextField = stats != null ? stats.emptyText : null;
                updateRegistration(2, emptyTextField);
                emptyText = emptyTextField != null ? emptyTextField.get() : null;
            } else {
                emptyText = null;
            }
            if ((dirtyFlags & 0x20808L) != 0) {
                ObservableField<String> bookNameField = stats != null ? stats.bookNameText : null;
                updateRegistration(3, bookNameField);
                bookName = bookNameField != null ? bookNameField.get() : null;
            } else {
                bookName = null;
            }
            if ((dirtyFlags & 0x20810L) != 0) {
                ObservableField<Boolean> inputVisibleField = stats != null ? stats.inputVisible : null;
                updateRegistration(4, inputVisibleField);
                inputVisible = inputVisibleField != null ? inputVisibleField.get() : null;
            } else {
                inputVisible = null;
            }
            if ((dirtyFlags & 0x20820L) != 0) {
                ObservableField<Boolean> enableRefreshField = stats != null ? stats.enableRefresh : null;
                updateRegistration(5, enableRefreshField);
                // safeUnbox turns a missing field or null value into false, so refresh is disabled
                // without stats.
                enableRefresh = ViewDataBinding.safeUnbox(enableRefreshField != null ? enableRefreshField.get() : null);
            } else {
                enableRefresh = false;
            }
            if ((dirtyFlags & 0x20840L) != 0) {
                ObservableField<Boolean> enableLoadMoreField = stats != null ? stats.enableLoadMore : null;
                updateRegistration(6, enableLoadMoreField);
                enableLoadMore = ViewDataBinding.safeUnbox(enableLoadMoreField != null ? enableLoadMoreField.get() : null);
            } else {
                enableLoadMore = false;
            }
            if ((dirtyFlags & 0x20880L) != 0) {
                ObservableField<Integer> headerHeightField = stats != null ? stats.headerHeight : null;
                updateRegistration(7, headerHeightField);
                // A missing stats object or a null value gives height 0.
                headerHeight = ViewDataBinding.safeUnbox(headerHeightField != null ? headerHeightField.get() : null);
            } else {
                headerHeight = 0;
            }
            // 0x20b00 is 0x20000 | 0x800 | 0x200 | 0x100, so a change to either of local ids 8 and
            // 9 re-reads both values.
            if ((dirtyFlags & 0x20b00L) != 0) {
                ObservableField<Integer> pageStateField;
                ObservableField<Boolean> pageVisibleField;
                if (stats != null) {
                    pageStateField = stats.pageStatus;
                    pageVisibleField = stats.loadingVisible;
                } else {
                    pageVisibleField = null;
                    pageStateField = null;
                }
                // Both registrations are renewed even if only one field changed, keeping each
                // listener on the current stats object.
                updateRegistration(8, pageStateField);
                updateRegistration(9, pageVisibleField);
                Integer pageStateValue = pageStateField != null ? pageStateField.get() : null;
                Boolean pageVisibleValue = pageVisibleField != null ? pageVisibleField.get() : null;
                pageState = ViewDataBinding.safeUnbox(pageStateValue);
                pageVisible = ViewDataBinding.safeUnbox(pageVisibleValue);
            } else {
                pageVisible = false;
                pageState = 0;
            }
            if ((dirtyFlags & 0x20c00L) != 0) {
                ObservableField<Integer> scrollPositionField = stats != null ? stats.scrollPosition : null;
                updateRegistration(10, scrollPositionField);
                scrollPosition = ViewDataBinding.safeUnbox(scrollPositionField != null ? scrollPositionField.get() : null);
            } else {
                scrollPosition = 0;
            }
        } else {
            scrollPosition = 0;
            enableLoadMore = false;
            headerHeight = 0;
            inputVisible = null;
            emptyText = null;
            enableRefresh = false;
            pageState = 0;
            bookBarVisible = null;
            errorVisible = null;
            pageVisible = false;
            bookName = null;
        }

        int emptyDrawableRes;
        int backgroundColorRes;
        // The empty-state drawable and white background are constants, so they are pushed only on
        // a full refresh.
        if ((dirtyFlags & 0x20000L) != 0) {
            emptyDrawableRes = R.drawable.comment_layer_empty_data_default;
            backgroundColorRes = R.color.white;
        } else {
            emptyDrawableRes = 0;
            backgroundColorRes = 0;
        }

        View.OnClickListener clickListener;
        // The listener is read from the proxy only when its bit or a full refresh is set;
        // otherwise, or with a null proxy, it is null.
        if ((dirtyFlags & 0x30000L) != 0 && clickProxy != null) {
            clickListener = clickProxy.clickListener;
        } else {
            clickListener = null;
        }

        if ((dirtyFlags & 0x30000L) != 0) {
            CommonBindingAdapter.bindOnClick(this.rootLayout, clickListener);
            CommonBindingAdapter.bindOnClick(this.placeholderView, clickListener);
            CommonBindingAdapter.bindOnClick(this.iconView, clickListener);
            CommonBindingAdapter.bindOnClick(this.footerText, clickListener);
            CommonBindingAdapter.bindOnClick(this.hintText, clickListener);
            CommonBindingAdapter.bindOnClick(this.actionText, clickListener);
        }
        // rootLayout and countText share bookBarVisible, so they show and hide together; a null
        // Boolean is passed unchanged to setVisible.
        if ((dirtyFlags & 0x20802L) != 0) {
            CommonBindingAdapter.setVisible(this.rootLayout, bookBarVisible);
            CommonBindingAdapter.setVisible(this.countText, bookBarVisible);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            CommentBindingAdapter.applyRecyclerUtil(this.recyclerView, recyclerViewUtil);
        }
        // The mask includes 0x800, so assigning a new stats object scrolls to its position even if
        // the number matches the old one.
        if ((dirtyFlags & 0x20c00L) != 0) {
            CommentBindingAdapter.scrollToFixIndexPosition(this.recyclerView, scrollPosition);
        }
        if ((dirtyFlags & 0x20840L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, enableLoadMore);
        }
        if ((dirtyFlags & 0x20820L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, enableRefresh);
        }
        // commentFragment is handed to the load-more binding of refreshLayout.
        if ((dirtyFlags & 0x21000L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindLoadMoreListener(this.refreshLayout, commentFragment);
        }
        if ((dirtyFlags & 0x20880L) != 0) {
            CommonBindingAdapter.adjustViewHeight(this.placeholderView, headerHeight);
        }
        if ((dirtyFlags & 0x20810L) != 0) {
            CommonBindingAdapter.setVisible(this.iconView, inputVisible);
            CommonBindingAdapter.setVisible(this.mboundView6, inputVisible);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            CommonDefaultBindingAdapter.bindBgColor(this.mboundView11, backgroundColorRes);
            CommonDefaultBindingAdapter.bindEmptyIcon(this.mboundView11, emptyDrawableRes);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            CommonDefaultBindingAdapter.bindClickCallback(this.mboundView11, parentFragment);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            CommonDefaultBindingAdapter.bindEmptyTips(this.mboundView11, emptyText);
        }
        // pageVisible and pageState go to mboundView11 together; with no stats they arrive as
        // false and 0.
        if ((dirtyFlags & 0x20b00L) != 0) {
            CommonDefaultBindingAdapter.bindViewVisible(this.mboundView11, pageVisible, pageState);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            CommonBindingAdapter.setVisible(this.mboundView5, errorVisible);
        }
        // titleText shows stats.bookNameText, or null when stats or the value is missing.
        if ((dirtyFlags & 0x20808L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, bookName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
