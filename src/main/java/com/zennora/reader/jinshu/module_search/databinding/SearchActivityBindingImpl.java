/*
 * Binds the search screen's views to a SearchStates object and to the adapters, layout managers
 * and listeners handed in through the setters or setVariable. Each setter and each observed slot
 * (0–9, reported through onFieldChange) has its own bit in mDirtyFlags; changing it ORs that bit
 * in and requests a rebind. executeBindings takes and clears the whole mask under the lock, then
 * pushes only the values whose bits are set. The 0x2000000 bit set by invalidateAll is part of
 * every step's mask, so the first pass and any full invalidation rebind everything. The nested
 * recommend layout binding gets states, the click proxy and several adapters and layout managers,
 * and its own pending work runs at the end of each pass.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_search.BR;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.adapter.SearchBindingAdapter;
import com.zennora.reader.jinshu.module_search.data.SearchResultTabBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchAssociateBean;
import com.zennora.reader.jinshu.module_search.domain.states.SearchStates;
import com.zennora.reader.jinshu.module_search.ui.SearchActivity;

import java.util.List;

public class SearchActivityBindingImpl extends SearchActivityBinding {

    /**
     * Describes the one included layout: the root, slot 0, contains search_recommend_layout, and
     * that layout's binding lands in slot 11 of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings puts them in slots 12–15 so the
     * superclass constructor can receive them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the total slot count of the bindings array, the same count the public constructor
        // passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"search_recommend_layout"}, new int[] {11},
                new int[] {R.layout.search_recommend_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fit_bar, 12);
        sViewsWithIds.put(R.id.search_ll, 13);
        sViewsWithIds.put(R.id.viewPager2Container, 14);
        sViewsWithIds.put(R.id.lav_loading, 15);
    }
    /**
     * The root ConstraintLayout from slot 0; in this class it is used only to clear its tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 3; executeBindings gives it the keyword text, focus clearing, the editor action
     * listener and the three text-change callbacks.
     */
    @NonNull
    public final EditText searchEditText;
    /**
     * Slot 9; its visibility follows states.showResult through observer slot 6.
     */
    @NonNull
    public final Group searchGroup;
    // listeners
    public OnClickListenerImpl mClickProxyOnClickAndroidViewViewOnClickListener;
    /**
     * This field and the next two cache the before, on and after text-change adapters;
     * executeBindings creates each one on first need and afterwards only re-points it at the
     * current EditTextChangeProxy.
     */
    public BeforeTextChangedImpl mTextChangeProxyBeforeTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged;
    public OnTextChangedImpl mTextChangeProxyOnTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    public AfterTextChangedImpl mTextChangeProxyAfterTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    /**
     * mapBindings walks the root view and fills a 16-slot array: views with binding tags, the
     * included binding at 11, and the id-only views at 12–15 from sViewsWithIds.
     */
    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, the slots 0–9 that updateRegistration uses
        // and onFieldChange dispatches on. The slot casts follow the order the superclass
        // constructor takes them in.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.zennora.reader.jinshu.module_search.databinding.SearchRecommendLayoutBinding) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.zennora.reader.jinshu.lib_common.view.ViewPager2Container) bindings[14]
            );
        // The tags used to find these views during mapping are cleared once each view has been
        // taken from the array.
        this.backIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEditText = (EditText) bindings[3];
        this.searchEditText.setTag(null);
        this.searchGroup = (Group) bindings[9];
        this.searchGroup.setTag(null);
        this.searchIcon.setTag(null);
        // Attaches the included recommend binding as a child of this binding.
        setContainedBinding(this.recommendLayout);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        this.emptyText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; invalidateAll replaces the all-ones initial value of
        // mDirtyFlags with just the 0x2000000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: any pending bits are dropped, because 0x2000000 alone
        // already selects every step of executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // The nested binding keeps its own dirty flags, so it has to be invalidated separately or
        // its views would not refresh.
        recommendLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit is set here or if the nested recommend binding reports
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each BR id to a setter, and several ids go to setters with other names: rankAdapter
        // to setAssociateAdapter, guessAdapter to setTabAdapter, historyAdapter to
        // setRecommendAdapter, keywordAdapter to setResultAdapter. An unknown id returns false so
        // the caller can tell the variable is not part of this layout. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.rankAdapter == variableId) {
            setAssociateAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_search.domain.states.SearchStates) variable);
        }
        else if (BR.resultAdapter == variableId) {
            setPageAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.guessLayoutManager == variableId) {
            setAssociateLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.historyLayoutManager == variableId) {
            setRecommendLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.pageChangeCallback == variableId) {
            setResultPageChangeCallback((com.zennora.reader.jinshu.module_search.ui.SearchActivity.OnResultPageChangeCallback) variable);
        }
        else if (BR.editTextChangeProxy == variableId) {
            setEditTextChangeProxy((com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy) variable);
        }
        else if (BR.keywordAdapter == variableId) {
            setResultAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.editorActionListener == variableId) {
            setEditorActionListener((android.widget.TextView.OnEditorActionListener) variable);
        }
        else if (BR.historyAdapter == variableId) {
            setRecommendAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.keywordLayoutManager == variableId) {
            setResultLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.rankTabSelectedListener == variableId) {
            setRankTabSL((com.google.android.material.tabs.TabLayout.OnTabSelectedListener) variable);
        }
        else if (BR.guessAdapter == variableId) {
            setTabAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.resultTabSelectedListener == variableId) {
            setResultTabListener((com.google.android.material.tabs.TabLayout.OnTabSelectedListener) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is in the mask of every block that reads states, so a new SearchStates re-reads
     * its fields and moves the observers onto them (the associate list only while showAssociate is
     * true). It also reaches the nested binding through setStates. For example, 0x800 & 0x2000801
     * is non-zero, so the keyword block reruns.
     */
    public void setStates(@Nullable com.zennora.reader.jinshu.module_search.domain.states.SearchStates States) {
        this.mSearchStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the nested binding can observe lifecycle-aware values with
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.recommendLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 1 and 6 both watch
        // states.showResult, so one change to it sets 0x2 and 0x40 together. Case 3 is the nested
        // recommend binding, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesKeyword((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatesGroupVisible((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesSearchEnabled((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSearchRecommendLayout((com.zennora.reader.jinshu.module_search.databinding.SearchRecommendLayoutBinding) object, fieldId);
            case 4 :
                return onChangeStatesRecommendVisible((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesPageIndex((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeStatesGroupVisible1((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeStatesResultTabs((com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.jinshu.module_search.data.SearchResultTabBean>>) object, fieldId);
            case 8 :
                return onChangeStatesHasResult((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeStatesAssociateList((com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.jinshu.module_search.data.bean.SearchAssociateBean.AssociateBean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesKeyword(com.kunminx.architecture.ui.page.State<java.lang.String> StatesKeyword, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; any other property id returns false
        // and schedules nothing. A true result tells the base binding that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesGroupVisible(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesGroupVisible, int fieldId) {
        // Same pattern for bit 0x2, which reruns the page-change-callback step with the new
        // showResult value.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesSearchEnabled(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesSearchEnabled, int fieldId) {
        // Bit 0x4 covers states.searchStarted, which drives focus clearing on the search box.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchRecommendLayout(com.zennora.reader.jinshu.module_search.databinding.SearchRecommendLayoutBinding SearchRecommendLayout, int fieldId) {
        // Bit 0x8 belongs to the nested recommend binding's slot 3.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesRecommendVisible(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesRecommendVisible, int fieldId) {
        // Bit 0x10 covers the flag read from states.guessLoading and applied to rootLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesPageIndex(com.kunminx.architecture.ui.page.State<java.lang.Integer> StatesPageIndex, int fieldId) {
        // Bit 0x20 covers states.resultIndex, the ViewPager2 page to show.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered on states.showResult in executeBindings, not on the field its name
     * suggests.
     */
    public final boolean onChangeStatesGroupVisible1(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesGroupVisible1, int fieldId) {
        // Bit 0x40 reruns only the searchGroup visibility step.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesResultTabs(com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.jinshu.module_search.data.SearchResultTabBean>> StatesResultTabs, int fieldId) {
        // Bit 0x80 covers states.resultTabs, which is bound onto the view pager.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesHasResult(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesHasResult, int fieldId) {
        // Bit 0x100 covers states.showAssociate, which decides whether the associate list is read
        // at all.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesAssociateList(com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.jinshu.module_search.data.bean.SearchAssociateBean.AssociateBean>> StatesAssociateList, int fieldId) {
        // Bit 0x200 is part of the 0x2000b00 mask, so a new associate list also re-reads
        // showAssociate and decides the list's visibility again.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and cleared inside one lock; a change that arrives while this pass
        // runs sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each member is copied to a local once, so a setter that runs during this pass cannot
        // change a value halfway through; its bit is handled on the next pass.
        RecyclerView.Adapter rankAdapter = mRankAdapter;
        SearchStates states = mSearchStates;
        RecyclerView.Adapter pageAdapter = mPageAdapter;
        RecyclerView.LayoutManager rankLayoutManager = mRankLayoutManager;
        RecyclerView.LayoutManager hotWordLayoutManager = mHotWordLayoutManager;
        SearchActivity.OnResultPageChangeCallback pageChangeCallback = mResultPageChangeCallback;
        EditTextChangeProxy textChangeProxy = mEditTextChangeProxy;
        RecyclerView.Adapter resultAdapter = mResultAdapter;
        TextView.OnEditorActionListener editorActionListener = mEditorActionListener;
        RecyclerView.Adapter hotWordAdapter = mHotWordAdapter;
        RecyclerView.LayoutManager associateLayoutManager = mAssociateLayoutManager;
        TabLayout.OnTabSelectedListener rankTabListener = mRankTabListener;
        RecyclerView.Adapter associateAdapter = mAssociateAdapter;
        TabLayout.OnTabSelectedListener resultTabListener = mResultTabListener;
        ClickProxy clickProxy = mClickProxy;
        // Fallbacks for when states or a field is null: false, null or 0 is bound instead.
        boolean statesValueSearchResultPageScrollEnabled = false;
        String statesValueKeyword = null;
        Boolean statesValueGroupVisible = null;
        boolean statesValueHasHotWordList = false;
        List<SearchResultTabBean> statesValueResultTabs = null;
        boolean statesValueSearchEnabled = false;
        boolean statesValueResultScrollEnabled = false;
        boolean statesValueHasResult = false;
        int statesValuePageIndexInt0 = 0;
        boolean statesValueAssociateVisible = false;
        BeforeTextChangedImpl textChangeProxyBeforeTextChanged = null;
        OnTextChangedImpl textChangeProxyOnTextChanged = null;
        AfterTextChangedImpl textChangeProxyAfterTextChanged = null;
        OnClickListenerImpl clickProxyOnClickAndroidViewViewOnClickListener = null;

        // 0x2008bf7 joins the observed-field bits (apart from the nested binding's 0x8), the
        // states bit 0x800, the page-callback bit 0x8000 and the full bit, so reading from states
        // is skipped when none of them changed.
        if ((dirtyFlags & 0x2008bf7L) != 0) {
            // Example: a keyword of null or "" makes isEmpty true, so the clear icon is hidden;
            // "abc" shows it.
            if ((dirtyFlags & 0x2000801L) != 0) {
                ObservableField<String> statesKeyword = null;
                if (states != null) {
                    // read states.keyword
                    statesKeyword = states.keyword;
                }
                // When states is null, null is registered, which drops slot 0's previous observer.
                updateRegistration(0, statesKeyword);
                if (statesKeyword != null) {
                    statesValueKeyword = statesKeyword.get();
                }
                // read !TextUtils.isEmpty(states.keyword)
                statesValueHasHotWordList = !TextUtils.isEmpty(statesValueKeyword);
            }
            // The mask also holds 0x8000, so a new page-change callback re-reads showResult, and
            // the callback and its flag are always rebound together.
            if ((dirtyFlags & 0x2008802L) != 0) {
                ObservableField<Boolean> statesSearchResultPageScrollEnabled = null;
                if (states != null) {
                    // read states.showResult
                    statesSearchResultPageScrollEnabled = states.showResult;
                }
                updateRegistration(1, statesSearchResultPageScrollEnabled);
                // safeUnbox turns a null Boolean into false.
                statesValueSearchResultPageScrollEnabled = ViewDataBinding.safeUnbox(
                        statesSearchResultPageScrollEnabled != null ? statesSearchResultPageScrollEnabled.get() : null);
            }
            if ((dirtyFlags & 0x2000804L) != 0) {
                ObservableField<Boolean> statesSearchEditTextClearFocus = null;
                if (states != null) {
                    // read states.searchStarted
                    statesSearchEditTextClearFocus = states.searchStarted;
                }
                updateRegistration(2, statesSearchEditTextClearFocus);
                // A null searchStarted unboxes to false and is passed to applyClearFocus as such.
                statesValueSearchEnabled = ViewDataBinding.safeUnbox(
                        statesSearchEditTextClearFocus != null ? statesSearchEditTextClearFocus.get() : null);
            }
            if ((dirtyFlags & 0x2000810L) != 0) {
                ObservableField<Boolean> statesLoading = null;
                if (states != null) {
                    // read states.loading
                    statesLoading = states.guessLoading;
                }
                // Slot 4 watches guessLoading, even though its comment names states.loading.
                updateRegistration(4, statesLoading);
                statesValueResultScrollEnabled = ViewDataBinding.safeUnbox(
                        statesLoading != null ? statesLoading.get() : null);
            }
            if ((dirtyFlags & 0x2000820L) != 0) {
                ObservableField<Integer> statesPageIndex = null;
                if (states != null) {
                    // read states.resultIndex
                    statesPageIndex = states.resultIndex;
                }
                updateRegistration(5, statesPageIndex);
                // read safeUnbox(states.resultIndex)
                statesValuePageIndexInt0 = ViewDataBinding.safeUnbox(
                        statesPageIndex != null ? statesPageIndex.get() : null);
            }
            if ((dirtyFlags & 0x2000840L) != 0) {
                ObservableField<Boolean> statesGroupVisible = null;
                if (states != null) {
                    // read states.showResult
                    statesGroupVisible = states.showResult;
                }
                updateRegistration(6, statesGroupVisible);
                if (statesGroupVisible != null) {
                    // The Boolean stays boxed and may remain null when it reaches setVisible for
                    // searchGroup.
                    statesValueGroupVisible = statesGroupVisible.get();
                }
            }
            if ((dirtyFlags & 0x2000880L) != 0) {
                ObservableField<List<SearchResultTabBean>> statesResultTabs = null;
                if (states != null) {
                    // read states.resultTabs
                    statesResultTabs = states.resultTabs;
                }
                updateRegistration(7, statesResultTabs);
                if (statesResultTabs != null) {
                    // The tab list stays null when states or the field is null.
                    statesValueResultTabs = statesResultTabs.get();
                }
            }
            if ((dirtyFlags & 0x2000b00L) != 0) {
                ObservableField<Boolean> statesHasResult = null;
                if (states != null) {
                    // read states.showAssociate
                    statesHasResult = states.showAssociate;
                }
                // safeUnbox maps a null showAssociate to false, which takes the 0x4000000 branch.
                updateRegistration(8, statesHasResult);
                // read safeUnbox(states.showAssociate)
                statesValueHasResult = ViewDataBinding.safeUnbox(
                        statesHasResult != null ? statesHasResult.get() : null);
                if((dirtyFlags & 0x2000b00L) != 0) {
                    // The result becomes one of two extra bits above the 25 input bits; the
                    // associate-list block below tests 0x8000000.
                    if(statesValueHasResult) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
        }
        // Mask 0x2010000 means a proxy change or a full bind. With a null proxy the three locals
        // stay null and setTextWatcher below receives nulls.
        if ((dirtyFlags & 0x2010000L) != 0 && textChangeProxy != null) {
            // Each callback reuses its cached instance, so repeated passes hand setTextWatcher the
            // same objects pointing at the current proxy.
            textChangeProxyBeforeTextChanged = ((mTextChangeProxyBeforeTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged == null) ? (mTextChangeProxyBeforeTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged = new BeforeTextChangedImpl()) : mTextChangeProxyBeforeTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged).setValue(textChangeProxy);
            textChangeProxyOnTextChanged = ((mTextChangeProxyOnTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mTextChangeProxyOnTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mTextChangeProxyOnTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(textChangeProxy);
            textChangeProxyAfterTextChanged = ((mTextChangeProxyAfterTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mTextChangeProxyAfterTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mTextChangeProxyAfterTextChangedComWifiReaderJinshuModuleBaseBindEditTextChangeProxyAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(textChangeProxy);
        }
        // One listener instance forwards clicks from all four clickable views to
        // clickProxy.onClick, and the proxy gets the clicked view to tell them apart.
        if ((dirtyFlags & 0x3000000L) != 0 && clickProxy != null) {
            // read clickProxy::onClick
            clickProxyOnClickAndroidViewViewOnClickListener = (((mClickProxyOnClickAndroidViewViewOnClickListener == null) ? (mClickProxyOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickProxyOnClickAndroidViewViewOnClickListener).setValue(clickProxy));
        }
        // The associate list is read and observed only when showAssociate is true, so its contents
        // cannot make the list visible on their own.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // With a null states the list is null, so isNotEmpty is given null.
            ObservableField<List<SearchAssociateBean.AssociateBean>> statesResultAssociateList = null;
            if (states != null) {
                // read states.associateList
                statesResultAssociateList = states.associateList;
            }
            // Slot 9 is registered here only, that is only while showAssociate is true.
            updateRegistration(9, statesResultAssociateList);
            // read CollectionUtils.isNotEmpty(states.associateList)
            statesValueAssociateVisible = CollectionUtils.isNotEmpty(
                    statesResultAssociateList != null ? statesResultAssociateList.get() : null);
        }
        // the associate list is only shown while showAssociate is true
        if ((dirtyFlags & 0x2000b00L) == 0 || !statesValueHasResult) {
            statesValueAssociateVisible = false;
        }
        if ((dirtyFlags & 0x3000000L) != 0) {
            // A null proxy leaves the local listener null, and that null is what bindOnClick
            // receives for each view.
            CommonBindingAdapter.bindOnClick(this.backIcon, clickProxyOnClickAndroidViewViewOnClickListener);
            CommonBindingAdapter.bindOnClick(this.clearIcon, clickProxyOnClickAndroidViewViewOnClickListener);
            CommonBindingAdapter.bindOnClick(this.searchIcon, clickProxyOnClickAndroidViewViewOnClickListener);
            // The nested binding gets the raw proxy and not the forwarding listener.
            this.recommendLayout.setClickProxy(clickProxy);
            CommonBindingAdapter.bindOnClick(this.emptyText, clickProxyOnClickAndroidViewViewOnClickListener);
        }
        // The clear icon and the text share the keyword step, so both change together.
        if ((dirtyFlags & 0x2000801L) != 0) {
            CommonBindingAdapter.setVisible(this.clearIcon, statesValueHasHotWordList);
            TextViewBindingAdapter.setText(this.searchEditText, statesValueKeyword);
        }
        if ((dirtyFlags & 0x2020000L) != 0) {
            // This adapter comes from the keywordAdapter variable through setResultAdapter.
            this.recyclerView.setAdapter(resultAdapter);
        }
        if ((dirtyFlags & 0x2100000L) != 0) {
            // The keywordLayoutManager variable reaches this through setResultLayoutManager, which
            // stores it as mAssociateLayoutManager.
            this.recyclerView.setLayoutManager(associateLayoutManager);
        }
        if ((dirtyFlags & 0x2000b00L) != 0) {
            // Example: showAssociate true with a non-empty list gives visible; showAssociate false
            // gives hidden whatever the list holds.
            CommonBindingAdapter.setVisible(this.recyclerView, statesValueAssociateVisible);
        }
        if ((dirtyFlags & 0x2000810L) != 0) {
            // Mask 0x2000810 means guessLoading changed, a new states object or a full bind.
            SearchBindingAdapter.setLoadingState(this.rootLayout, statesValueResultScrollEnabled);
        }
        if ((dirtyFlags & 0x2000804L) != 0) {
            // searchStarted decides whether the search box gives up focus.
            SearchBindingAdapter.applyClearFocus(this.searchEditText, statesValueSearchEnabled);
        }
        if ((dirtyFlags & 0x2040000L) != 0) {
            // Rebound only on a listener change (0x40000) or a full bind.
            SearchBindingAdapter.setEditorActionListener(this.searchEditText, editorActionListener);
        }
        if ((dirtyFlags & 0x2010000L) != 0) {
            // The final null is the text-changed InverseBindingListener slot, so the keyword has
            // no two-way binding from this box.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, textChangeProxyBeforeTextChanged,
                    textChangeProxyOnTextChanged, textChangeProxyAfterTextChanged, null);
        }
        if ((dirtyFlags & 0x2000840L) != 0) {
            // Driven by slot 6's boxed showResult value.
            CommonBindingAdapter.setVisible(this.searchGroup, statesValueGroupVisible);
        }
        if ((dirtyFlags & 0x2080000L) != 0) {
            // The field names cross over here: setRecommendAdapter fills mHotWordAdapter, which
            // goes to setHistoryAdapter. Likewise setAssociateAdapter feeds setRankAdapter, and
            // setTabAdapter feeds the nested recommend adapter. Trace the setter, not the name,
            // before rewiring.
            this.recommendLayout.setHistoryAdapter(hotWordAdapter);
        }
        if ((dirtyFlags & 0x2004000L) != 0) {
            // The historyLayoutManager variable reaches this through setRecommendLayoutManager.
            this.recommendLayout.setHistoryLayoutManager(hotWordLayoutManager);
        }
        if ((dirtyFlags & 0x2000400L) != 0) {
            // mRankAdapter is filled by setAssociateAdapter from the rankAdapter variable.
            this.recommendLayout.setRankAdapter(rankAdapter);
        }
        if ((dirtyFlags & 0x2002000L) != 0) {
            // Runs on bit 0x2000 or a full bind.
            this.recommendLayout.setRecommendLayoutManager(rankLayoutManager);
        }
        if ((dirtyFlags & 0x2400000L) != 0) {
            this.recommendLayout.setRecommendAdapter(associateAdapter);
        }
        if ((dirtyFlags & 0x2200000L) != 0) {
            this.recommendLayout.setRankTabSL(rankTabListener);
        }
        if ((dirtyFlags & 0x2000800L) != 0) {
            // The nested binding receives the same SearchStates and observes its own fields from
            // it.
            this.recommendLayout.setStates(states);
        }
        if ((dirtyFlags & 0x2800000L) != 0) {
            // The result tab listener goes to tabLayout and not to the pager.
            SearchBindingAdapter.setTabSelectedListener(this.tabLayout, resultTabListener);
        }
        if ((dirtyFlags & 0x2001000L) != 0) {
            // Within one pass the adapter is set before the current item and the tab list, so
            // those two steps act on the adapter bound in this pass.
            this.viewPager.setAdapter(pageAdapter);
        }
        if ((dirtyFlags & 0x2000820L) != 0) {
            // Driven by the unboxed resultIndex, so a null index goes to page 0.
            this.viewPager.setCurrentItem(statesValuePageIndexInt0);
        }
        if ((dirtyFlags & 0x2000880L) != 0) {
            // Reruns on a new tab list (0x80), a new states object or a full bind.
            SearchBindingAdapter.bindResultTabLayout(this.viewPager, statesValueResultTabs);
        }
        if ((dirtyFlags & 0x2008802L) != 0) {
            // The callback and the showResult flag are passed as a pair from the same pass.
            ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageChangeCallback, statesValueSearchResultPageScrollEnabled);
        }
        // Runs the nested binding's pending work after all its variables were set above, so the
        // new values take effect in this same pass.
        executeBindingsOn(recommendLayout);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        /**
         * Returns this so the call can feed the local directly, or null when the proxy is null, so
         * bindOnClick gets null instead of a listener with no target.
         */
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged.
            this.value.onClick(arg0); 
        }
    }
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value;
        /**
         * Same null rule as the click adapter: a null proxy yields null.
         */
        public OnTextChangedImpl setValue(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // All four text-change arguments are forwarded as they are.
            this.value.onTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value;
        public AfterTextChangedImpl setValue(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value) {
            // A null proxy returns null, so no after-change callback is installed.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // The Editable is forwarded untouched.
            this.value.afterTextChanged(arg0); 
        }
    }
    public static class BeforeTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value;
        /**
         * A null proxy returns null, so setTextWatcher gets no before-change callback.
         */
        public BeforeTextChangedImpl setValue(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // The text, start, count and after values are forwarded as they are.
            this.value.beforeTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // setters
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        // Bit 0x1000000 reruns the click step for all four views and for the nested binding's
        // proxy.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setRecommendAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RecommendAdapter) {
        // Stored as mHotWordAdapter; bit 0x80000 sends it to the nested setHistoryAdapter.
        this.mHotWordAdapter = RecommendAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.historyAdapter);
        super.requestRebind();
    }
    public void setRecommendLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager RecommendLayoutManager) {
        // Stored as mHotWordLayoutManager; bit 0x4000 sends it to the nested
        // setHistoryLayoutManager.
        this.mHotWordLayoutManager = RecommendLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.historyLayoutManager);
        super.requestRebind();
    }
    public void setAssociateAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter AssociateAdapter) {
        // Stored as mRankAdapter; bit 0x400 sends it to the nested setRankAdapter.
        this.mRankAdapter = AssociateAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.rankAdapter);
        super.requestRebind();
    }
    public void setAssociateLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager AssociateLayoutManager) {
        // The guess layout manager is stored as mRankLayoutManager and goes to the nested guess
        // list.
        this.mRankLayoutManager = AssociateLayoutManager;
        // Bit 0x2000 reruns only the nested setRecommendLayoutManager step.
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.guessLayoutManager);
        super.requestRebind();
    }
    public void setResultAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ResultAdapter) {
        // Bit 0x20000 puts it on the top-level recyclerView.
        this.mResultAdapter = ResultAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.keywordAdapter);
        super.requestRebind();
    }
    public void setResultLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager ResultLayoutManager) {
        // Stored as mAssociateLayoutManager; bit 0x100000 puts it on the top-level recyclerView.
        this.mAssociateLayoutManager = ResultLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.keywordLayoutManager);
        super.requestRebind();
    }
    @Override
    public void setEditorActionListener(@Nullable android.widget.TextView.OnEditorActionListener EditorActionListener) {
        // Bit 0x40000 reruns only the search box's editor-action step.
        this.mEditorActionListener = EditorActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.editorActionListener);
        super.requestRebind();
    }
    @Override
    public void setRankTabSL(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener RankTabSL) {
        // Bit 0x200000 passes it to the nested setRankTabSL.
        this.mRankTabListener = RankTabSL;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.rankTabSelectedListener);
        super.requestRebind();
    }
    public void setTabAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter TabAdapter) {
        // The guess adapter is stored as mAssociateAdapter and bound as the nested recommend
        // (guess) adapter.
        this.mAssociateAdapter = TabAdapter;
        // Bit 0x400000 sends it to the nested setRecommendAdapter.
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.guessAdapter);
        super.requestRebind();
    }
    @Override
    public void setResultTabListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener ResultTabListener) {
        // Bit 0x800000 rebinds tabLayout's selection listener.
        this.mResultTabListener = ResultTabListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.resultTabSelectedListener);
        super.requestRebind();
    }
    public void setResultPageChangeCallback(@Nullable com.zennora.reader.jinshu.module_search.ui.SearchActivity.OnResultPageChangeCallback ResultPageChangeCallback) {
        // Bit 0x8000 also re-reads showResult, because both are bound together.
        this.mResultPageChangeCallback = ResultPageChangeCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.pageChangeCallback);
        super.requestRebind();
    }
    public void setPageAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter PageAdapter) {
        // Bit 0x1000 puts it on the view pager.
        this.mPageAdapter = PageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.resultAdapter);
        super.requestRebind();
    }
    public void setEditTextChangeProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy EditTextChangeProxy) {
        // Bit 0x10000 reruns the text-watcher step with the new proxy.
        this.mEditTextChangeProxy = EditTextChangeProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.editTextChangeProxy);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
