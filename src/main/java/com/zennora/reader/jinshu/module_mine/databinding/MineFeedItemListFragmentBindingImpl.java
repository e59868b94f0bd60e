/*
 * Drives a pull-to-refresh RecyclerView page from a FeedItemStates variable holding observable
 * State values, plus a listener, layout manager, fragment and adapter. Setters and State changes
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes the mask, reads
 * just the states whose bits are set, re-registers on them, and pushes the values to the refresh
 * layout, the default/empty view and the RecyclerView. Bits 0x1 to 0x20 stand for the six observed
 * states (slots 0 to 5), 0x80 to 0x800 for the variables, and 0x1000 for a full invalidate, which
 * every block's mask includes.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.fragment.FeedItemFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MineFeedItemListFragmentBindingImpl extends MineFeedItemListFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the header and footer are found by id. Slots 1 to 3 (refresh layout, RecyclerView,
    // default view) carry bound expressions and are located through their binding tags, which the
    // constructor clears afterwards.
    sViewsWithIds.put(R.id.classics_header, 4);
    sViewsWithIds.put(R.id.classics_footer, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonDefaultView commonDefaultView;

  public long mDirtyFlags = -1L;

  public MineFeedItemListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: root 0, refresh layout 1, RecyclerView 2, default view 3, header 4, footer 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public MineFeedItemListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 6 reserves the observable slots used by updateRegistration and by
    // onFieldChange cases 0 to 5.
    super(bindingComponent, root, 6, (ClassicsFooter)bindings[5], (SkinClassicsHeader)bindings[4], (SmartRefreshLayout)bindings[1], (RecyclerView)bindings[2]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.commonDefaultView = (CommonDefaultView)bindings[3];
    this.commonDefaultView.setTag(null);
    this.refreshLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1000 is part of every mask in executeBindings, so the next pass rereads all six states
        // and reapplies every view property.
        mDirtyFlags = 4096L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Layout variable ids map to setters with different names: vm sets the FeedItemStates,
    // refreshListener the listener and pageCallback the fragment; unknown ids return false.
    if (BR.adapter == variableId) {
      setAdapter((RecyclerView.Adapter) variable);
    }
    else if (BR.vm == variableId) {
      setFeedItemStates((FeedItemFragment.FeedItemStates) variable);
    }
    else if (BR.refreshListener == variableId) {
      setListener((OnRefreshLoadMoreListener) variable);
    }
    else if (BR.layoutManager == variableId) {
      setLayoutManager((RecyclerView.LayoutManager) variable);
    }
    else if (BR.pageCallback == variableId) {
      setFragment((FeedItemFragment) variable);
    }
    else if (BR.itemDecoration == variableId) {
      setItemDecoration((DividerItemDecoration) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    // Each setter stores the field, sets its own bit under the lock, announces the change and then
    // requests a rebind. Here 0x800 later matches mask 0x1800, so only recyclerView.setAdapter is
    // reapplied.
    this.mAdapter = adapter;
    synchronized(this) {
        mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  public void setItemDecoration(@Nullable DividerItemDecoration itemDecoration) {
    this.mItemDecoration = itemDecoration;
  }

  public void setFragment(@Nullable FeedItemFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
        // 0x400 is picked up by mask 0x1400, which rebinds the default view's click callback to
        // this fragment.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.pageCallback);
    super.requestRebind();
  }

  public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
    this.mLayoutManager = layoutManager;
    synchronized(this) {
        // 0x200 matches only mask 0x1200, the setLayoutManager call.
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  public void setFeedItemStates(@Nullable FeedItemFragment.FeedItemStates feedItemStates) {
    this.mFeedItemStates = feedItemStates;
    synchronized(this) {
        // 0x80 appears in every state mask, from 0x1081 to 0x10a0, so a new states holder rereads
        // all six State fields and re-registers on them.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable OnRefreshLoadMoreListener listener) {
    this.mListener = listener;
    synchronized(this) {
        // 0x100 matches mask 0x1100, which rebinds the refresh/load-more listener on the refresh
        // layout.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.refreshListener);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 refreshDone, 1
    // the load-more state, 2 showContent, 3 pageState, 4 showLoadingView, 5 emptyText. Any other
    // slot is ignored.
    switch (localFieldId) {
      case 0:
        return onChangeFeedItemStatesRefreshDone((State<Boolean>) object, fieldId);
      case 1:
        return onChangeFeedItemStatesLoadingDone((State<Boolean>) object, fieldId);
      case 2:
        return onChangeFeedItemStatesShowContent((State<Boolean>) object, fieldId);
      case 3:
        return onChangeFeedItemStatesPageState((State<Integer>) object, fieldId);
      case 4:
        return onChangeFeedItemStatesShowLoadingView((State<Boolean>) object, fieldId);
      case 5:
        return onChangeFeedItemStatesEmptyText((State<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeFeedItemStatesShowContent(State<Boolean> showContent, int fieldId) {
    // Only a whole-object change (BR._all) counts: it sets bit 4 and returns true so a rebind
    // follows. Other field ids return false and change nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 4L;
          return true;
      }
    }
    return false;
  }

  public final boolean onChangeFeedItemStatesLoadingDone(State<Boolean> loadingDone, int fieldId) {
    // Bit 2 is read by mask 0x1082, which finishes load-more.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 2L;
          return true;
      }
    }
    return false;
  }

  public final boolean onChangeFeedItemStatesRefreshDone(State<Boolean> refreshDone, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 1L;
          return true;
      }
    }
    return false;
  }

  public final boolean onChangeFeedItemStatesShowLoadingView(State<Boolean> showLoadingView, int fieldId) {
    // Bit 0x10 shares mask 0x1098 with pageState, so a change to either recomputes both the
    // visibility and enableRefresh.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
          return true;
      }
    }
    return false;
  }

  public final boolean onChangeFeedItemStatesPageState(State<Integer> pageState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 8L;
          return true;
      }
    }
    return false;
  }

  public final boolean onChangeFeedItemStatesEmptyText(State<String> emptyText, int fieldId) {
    // Bit 0x20 matches mask 0x10a0 and reapplies the empty tips text.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
          return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and zeroed under the lock, so changes that arrive while views are updated
    // set fresh bits and schedule another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Variables are read into locals once, so every block in this pass uses the same values.
    FeedItemFragment.FeedItemStates feedItemStates = mFeedItemStates;
    OnRefreshLoadMoreListener listener = mListener;
    RecyclerView.LayoutManager layoutManager = mLayoutManager;
    FeedItemFragment fragment = mFragment;
    RecyclerView.Adapter adapter = mAdapter;
    boolean refreshDoneGet = false;
    boolean loadingDoneGet = false;
    boolean showContentGet = false;
    int pageStateGet = 0;
    boolean showLoadingViewGet = false;
    boolean pageStateNotThree = false;
    boolean enableRefresh = false;
    Boolean loadingDoneGetBoolean = null;
    Boolean refreshDoneGetBoolean = null;
    Integer pageStateGetInt = null;
    State<Integer> pageStateGet1 = null;
    String emptyTextGet = null;
    Boolean showContentGetBoolean = null;
    State<Boolean> loadingDoneGet1 = null;
    Boolean showLoadingViewGetBoolean = null;
    State<Boolean> showLoadingViewGet1 = null;
    State<Boolean> refreshDoneGet1 = null;
    State<Boolean> showContentGet1 = null;
    State<String> emptyTextGet1 = null;

    // 0x10bf covers a full invalidate, the states variable and the six state bits; without any of
    // them no State is read.
    if ((dirtyFlags & 0x10bfL) != 0) {

      if ((dirtyFlags & 0x1081L) != 0) {

        if (feedItemStates != null) {
          // read feedItemStates.refreshDone
          refreshDoneGet1 = feedItemStates.refreshDone;
        }
        // Registration is refreshed on every read, so a replaced State object is the one observed
        // in slot 0; when feedItemStates is null, the slot receives null.
        updateRegistration(0, refreshDoneGet1);

        // safeUnbox turns a null Boolean into false, so a missing holder or State makes
        // finishRefresh receive false.
        if (refreshDoneGet1 != null) {
          // read feedItemStates.refreshDone.get()
          refreshDoneGetBoolean = refreshDoneGet1.get();
        }

        // read safeUnbox(feedItemStates.refreshDone.get())
        refreshDoneGet = ViewDataBinding.safeUnbox(refreshDoneGetBoolean);
      }

      if ((dirtyFlags & 0x1082L) != 0) {

        // The value named loadingDone in this slot is taken from feedItemStates.loadMoreDone.
        if (feedItemStates != null) {
          // read feedItemStates.loadingDone
          loadingDoneGet1 = feedItemStates.loadMoreDone;
        }
        updateRegistration(1, loadingDoneGet1);

        if (loadingDoneGet1 != null) {
          // read feedItemStates.loadingDone.get()
          loadingDoneGetBoolean = loadingDoneGet1.get();
        }

        // read safeUnbox(feedItemStates.loadingDone.get())
        loadingDoneGet = ViewDataBinding.safeUnbox(loadingDoneGetBoolean);
      }

      if ((dirtyFlags & 0x1084L) != 0) {

        if (feedItemStates != null) {
          // read feedItemStates.showContent
          showContentGet1 = feedItemStates.showContent;
        }
        updateRegistration(2, showContentGet1);

        if (showContentGet1 != null) {
          // read feedItemStates.showContent.get()
          showContentGetBoolean = showContentGet1.get();
        }

        // read safeUnbox(feedItemStates.showContent.get())
        showContentGet = ViewDataBinding.safeUnbox(showContentGetBoolean);
      }

      // pageState and showLoadingView share one mask because both feed the default view's
      // visibility and enableRefresh, so a change to either rereads both.
      if ((dirtyFlags & 0x1098L) != 0) {

        if (feedItemStates != null) {
          // read feedItemStates.pageState
          pageStateGet1 = feedItemStates.pageState;
          // read feedItemStates.showLoadingView
          showLoadingViewGet1 = feedItemStates.showLoadingView;
        }
        updateRegistration(3, pageStateGet1);
        updateRegistration(4, showLoadingViewGet1);

        if (pageStateGet1 != null) {
          // read feedItemStates.pageState.get()
          pageStateGetInt = pageStateGet1.get();
        }
        if (showLoadingViewGet1 != null) {
          // read feedItemStates.showLoadingView.get()
          showLoadingViewGetBoolean = showLoadingViewGet1.get();
        }

        // read safeUnbox(feedItemStates.pageState.get())
        pageStateGet = ViewDataBinding.safeUnbox(pageStateGetInt);
        // read safeUnbox(feedItemStates.showLoadingView.get())
        showLoadingViewGet = ViewDataBinding.safeUnbox(showLoadingViewGetBoolean);
        // This records which branch of enableRefresh applies by setting 0x4000 or 0x2000 on the
        // local mask only; mDirtyFlags is left alone. Example: a pageState of 3 sets 0x2000, so
        // enableRefresh becomes !showLoadingView; a null pageState unboxes to 0 and sets 0x4000,
        // giving true.
        pageStateNotThree = pageStateGet != 3;
        if(pageStateNotThree) {
              dirtyFlags |= 0x4000L;
        }
        else {
              dirtyFlags |= 0x2000L;
        }
      }

      if ((dirtyFlags & 0x10a0L) != 0) {

        if (feedItemStates != null) {
          // read feedItemStates.emptyText
          emptyTextGet1 = feedItemStates.emptyText;
        }
        updateRegistration(5, emptyTextGet1);

        if (emptyTextGet1 != null) {
          // read feedItemStates.emptyText.get()
          emptyTextGet = emptyTextGet1.get();
        }
      }
    }
    // Example: pageState 3 with showLoadingView true gives false; pageState 5 gives true whatever
    // showLoadingView holds.
    if ((dirtyFlags & 0x1098L) != 0) {
      // refresh stays enabled unless the page state is 3 and the loading view is shown
      enableRefresh = pageStateNotThree ? true : ((dirtyFlags & 0x2000L) != 0 ? !showLoadingViewGet : false);
    }
    // emptyTextGet stays null when the holder or its State is null, and that null is passed on to
    // bindEmptyTips.
    if ((dirtyFlags & 0x10a0L) != 0) {
      CommonDefaultBindingAdapter.bindEmptyTips(this.commonDefaultView, emptyTextGet);
    }
    if ((dirtyFlags & 0x1400L) != 0) {
      CommonDefaultBindingAdapter.bindClickCallback(this.commonDefaultView, fragment);
    }
    // The same recomputed pair drives both the default view's visibility and whether
    // pull-to-refresh is enabled.
    if ((dirtyFlags & 0x1098L) != 0) {
      CommonDefaultBindingAdapter.bindViewVisible(this.commonDefaultView, showLoadingViewGet, pageStateGet);
      SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, /* isEnable */ enableRefresh);
    }
    if ((dirtyFlags & 0x1100L) != 0) {
      SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, listener);
    }
    // This runs only on a full invalidate or when refreshDone or the holder changed, so
    // finishRefresh is not repeated for unrelated changes such as a new adapter.
    if ((dirtyFlags & 0x1081L) != 0) {
      SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, refreshDoneGet);
    }
    if ((dirtyFlags & 0x1082L) != 0) {
      SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, loadingDoneGet);
    }
    if ((dirtyFlags & 0x1084L) != 0) {
      SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, showContentGet);
    }
    // On a full invalidate, the adapter and layout manager are set again even if unchanged, null
    // included.
    if ((dirtyFlags & 0x1800L) != 0) {
      this.recyclerView.setAdapter(adapter);
    }
    if ((dirtyFlags & 0x1200L) != 0) {
      this.recyclerView.setLayoutManager(layoutManager);
    }
  }
}
