/*
 * Binds the pure-text content layout to its state holder and its fragment. Three things set a bit
 * in mDirtyFlags and ask for a rebind: setting either variable, setting up the first bind, and a
 * change in any of the eleven observed State fields. executeBindings then takes those bits and
 * clears them under the lock. It re-reads only the states whose bits are set, moves their
 * observers to the current State objects, and pushes the values into the bottom view, the interact
 * view and the tab layout through binding adapters. Until the setters run, the adapters receive
 * null, false or zero.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter;
import com.zennora.reader.jinshu.homepage.bind.HomePageTabLayoutBindingAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePagePureTextFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.kunminx.architecture.ui.page.State;

public class HomepageContentPuretextFragmentBindingImpl extends HomepageContentPuretextFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The container is the only view located by its id, and it lands in slot 4 of the bindings
    // array. The other slots are filled from views the layout marks for binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HomePageInteractView interactView;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  public HomepageContentPuretextFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree under root and fills an array of five views in the slot
    // order that the next constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * Slots are 0 the root ConstraintLayout, 1 the interact view, 2 the bottom view, 3 the tab
   * layout and 4 the container. The 11 passed to super is the number of observable local fields,
   * which matches cases 0 to 10 in onFieldChange.
   */
  public HomepageContentPuretextFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 11
        , (android.widget.FrameLayout) bindings[4]
        , (com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView) bindings[2]
        );
    // Each bound view has its tag reset to null, so the marker that the layout used to find it is
    // dropped once the view is held in a field.
    this.bottomView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.interactView = (com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView) bindings[1];
    this.interactView.setTag(null);
    this.tabLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
    this.tabLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views get their defaults even before any variable is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned rather than ORed, which also replaces the all-ones start value.
        // Bit 0x2000 alone is enough, because every mask tested in executeBindings includes it, so
        // every branch runs.
        mDirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any variable id this layout does not use, so the caller can tell that the
    // value was ignored.
    boolean variableSet = true;
    if (BR.contentStates == variableId) {
      setContentStates((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePagePureTextFragment.PureTextContentStates) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePagePureTextFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    public void setContentStates(@Nullable HomePagePureTextFragment.PureTextContentStates ContentStates) {
      this.mContentStates = ContentStates;
      synchronized(this) {
        // Bit 0x800 is part of every state mask, for example 0x2801 and 0x2a82. Replacing the
        // holder therefore re-reads and re-registers all eleven states on the next pass.
        mDirtyFlags |= 0x800L;
      }
      notifyPropertyChanged(BR.contentStates);
      super.requestRebind();
    }
    public void setFragment(@Nullable HomePagePureTextFragment Fragment) {
      this.mFragment = Fragment;
      synchronized(this) {
        // Bit 0x1000 appears only in mask 0x3000. A new fragment therefore rebinds just the two
        // listeners and leaves the data bindings untouched.
        mDirtyFlags |= 0x1000L;
      }
      notifyPropertyChanged(BR.fragment);
      super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the registrations in executeBindings: 0 releaseAnimation, 1 pageIndex,
    // 2 layoutProgress, 3 authorFollowStatus, 4 commentNumber, 5 resetAuthorFollow, 6 shareNumber,
    // 7 previousPageIndex, 8 contentBean, 9 progressMax, 10 bookFollowStatus.
    switch (localFieldId) {
      case 0 :
        return onVisibleChanged((State<Boolean>) object, fieldId);
      case 1 :
        return onSelectedIndexChanged((State<Integer>) object, fieldId);
      case 2 :
        return onTitleResChanged((State<Integer>) object, fieldId);
      case 3 :
        return onCounterChanged((State<Integer>) object, fieldId);
      case 4 :
        return onColorChanged((State<Integer>) object, fieldId);
      case 5 :
        return onEnabledChanged((State<Boolean>) object, fieldId);
      case 6 :
        return onTotalCountChanged((State<Integer>) object, fieldId);
      case 7 :
        return onPageIndexChanged((State<Integer>) object, fieldId);
      case 8 :
        return onContentBeanChanged((State<HomePageContentBean>) object, fieldId);
      case 9 :
        return onProgressChanged((State<Integer>) object, fieldId);
      case 10 :
        return onTextSizeChanged((State<Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) marks the field dirty. A notification for any other
   * property id returns false and schedules nothing, and the same holds for every handler below.
   */
  public final boolean onVisibleChanged(State<Boolean> ContentStatesMVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSelectedIndexChanged(State<Integer> ContentStatesMPageIndex, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 2 is registered with layoutProgress, so bit 0x4 set here drives
   * bindLayoutProgress.
   */
  public final boolean onTitleResChanged(State<Integer> ContentStatesMPreviousPageIndex, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onCounterChanged(State<Integer> ContentStatesMCollectStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onColorChanged(State<Integer> ContentStatesMPendingStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onEnabledChanged(State<Boolean> ContentStatesMIsUncollected, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTotalCountChanged(State<Integer> ContentStatesMPageCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 7 holds previousPageIndex, so bit 0x80 belongs to mask 0x2a82 together with
   * pageIndex and progressMax.
   */
  public final boolean onPageIndexChanged(State<Integer> ContentStatesMLastStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onContentBeanChanged(State<HomePageContentBean> ContentStatesMContentBean,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 9 holds progressMax, which is bit 0x200 in mask 0x2a82.
   */
  public final boolean onProgressChanged(State<Integer> ContentStatesMProgressMax, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTextSizeChanged(State<Integer> ContentStatesMFollowStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed while the lock is held. A change that arrives during this
    // pass then sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both variables are read once, so a setter called mid-pass cannot mix old and new holders
    // within one bind.
    HomePagePureTextFragment.PureTextContentStates contentStates = mContentStates;
    HomePagePureTextFragment fragment = mFragment;
    // These defaults are what the adapters receive when contentStates or a particular State is
    // null.
    boolean releaseAnimation = false;
    int pageIndex = 0;
    int progressMax = 0;
    int previousPageIndex = 0;
    int layoutProgress = 0;
    int authorFollowStatus = 0;
    int commentNumber = 0;
    boolean resetAuthorFollow = false;
    int shareNumber = 0;
    HomePageContentBean contentBean = null;
    int bookFollowStatus = 0;

    // Mask 0x2fff covers every bit except the fragment's. When only the fragment changed (flags
    // 0x1000), no state is read.
    if ((dirtyFlags & 0x2fffL) != 0) {
      if ((dirtyFlags & 0x2801L) != 0) {
        State<Boolean> releaseAnimationState = null;
        if (contentStates != null) {
          releaseAnimationState = contentStates.releaseAnimation;
        }
        // The observer is moved to the current State before its value is read, so later changes to
        // that object report under local field 0. Passing null drops the old registration.
        updateRegistration(0, releaseAnimationState);
        // safeUnbox turns a null value into false. An int State likewise yields 0.
        releaseAnimation = ViewDataBinding.safeUnbox(releaseAnimationState != null ? releaseAnimationState.get() : null);
      }
      // The three states are read together because bindProgressPosition takes all three. A change
      // to any one of them (bits 0x2, 0x80, 0x200) refreshes the whole set.
      if ((dirtyFlags & 0x2a82L) != 0) {
        State<Integer> pageIndexState = null;
        State<Integer> previousPageIndexState = null;
        State<Integer> progressMaxState = null;
        if (contentStates != null) {
          pageIndexState = contentStates.pageIndex;
          previousPageIndexState = contentStates.previousPageIndex;
          progressMaxState = contentStates.progressMax;
        }
        updateRegistration(1, pageIndexState);
        updateRegistration(7, previousPageIndexState);
        updateRegistration(9, progressMaxState);
        pageIndex = ViewDataBinding.safeUnbox(pageIndexState != null ? pageIndexState.get() : null);
        previousPageIndex = ViewDataBinding.safeUnbox(previousPageIndexState != null ? previousPageIndexState.get() : null);
        progressMax = ViewDataBinding.safeUnbox(progressMaxState != null ? progressMaxState.get() : null);
      }
      if ((dirtyFlags & 0x2804L) != 0) {
        State<Integer> layoutProgressState = null;
        if (contentStates != null) {
          layoutProgressState = contentStates.layoutProgress;
        }
        updateRegistration(2, layoutProgressState);
        layoutProgress = ViewDataBinding.safeUnbox(layoutProgressState != null ? layoutProgressState.get() : null);
      }
      if ((dirtyFlags & 0x2808L) != 0) {
        State<Integer> authorFollowStatusState = null;
        if (contentStates != null) {
          authorFollowStatusState = contentStates.authorFollowStatus;
        }
        updateRegistration(3, authorFollowStatusState);
        authorFollowStatus = ViewDataBinding.safeUnbox(authorFollowStatusState != null ? authorFollowStatusState.get() : null);
      }
      if ((dirtyFlags & 0x2810L) != 0) {
        State<Integer> commentNumberState = null;
        if (contentStates != null) {
          commentNumberState = contentStates.commentNumber;
        }
        updateRegistration(4, commentNumberState);
        commentNumber = ViewDataBinding.safeUnbox(commentNumberState != null ? commentNumberState.get() : null);
      }
      if ((dirtyFlags & 0x2820L) != 0) {
        State<Boolean> resetAuthorFollowState = null;
        if (contentStates != null) {
          resetAuthorFollowState = contentStates.resetAuthorFollow;
        }
        updateRegistration(5, resetAuthorFollowState);
        resetAuthorFollow = ViewDataBinding.safeUnbox(resetAuthorFollowState != null ? resetAuthorFollowState.get() : null);
      }
      if ((dirtyFlags & 0x2840L) != 0) {
        State<Integer> shareNumberState = null;
        if (contentStates != null) {
          shareNumberState = contentStates.shareNumber;
        }
        updateRegistration(6, shareNumberState);
        shareNumber = ViewDataBinding.safeUnbox(shareNumberState != null ? shareNumberState.get() : null);
      }
      if ((dirtyFlags & 0x2900L) != 0) {
        State<HomePageContentBean> contentBeanState = null;
        if (contentStates != null) {
          contentBeanState = contentStates.contentBean;
        }
        updateRegistration(8, contentBeanState);
        // The content bean is an object, so it is not unboxed and stays null when the holder or
        // its State is missing.
        if (contentBeanState != null) {
          contentBean = contentBeanState.get();
        }
      }
      if ((dirtyFlags & 0x2c00L) != 0) {
        State<Integer> bookFollowStatusState = null;
        if (contentStates != null) {
          bookFollowStatusState = contentStates.bookFollowStatus;
        }
        updateRegistration(10, bookFollowStatusState);
        bookFollowStatus = ViewDataBinding.safeUnbox(bookFollowStatusState != null ? bookFollowStatusState.get() : null);
      }
    }
    // A single contentBean feeds both the bottom view and the interact view, so a change to it
    // refreshes both.
    if ((dirtyFlags & 0x2900L) != 0) {
            HomePageCommonBindingAdapter.bindBottomViewData(this.bottomView, contentBean);
            HomePageCommonBindingAdapter.bindInteractViewData(this.interactView, contentBean);
    }
    // Listeners are rebound only on a new fragment or a full rebind. Replacing contentStates
    // leaves them as they are.
    if ((dirtyFlags & 0x3000L) != 0) {
            HomePageCommonBindingAdapter.bindBottomViewListener(this.bottomView, fragment);
            HomePageCommonBindingAdapter.bindInteractListener(this.interactView, fragment);
    }
    if ((dirtyFlags & 0x2808L) != 0) {
            HomePageCommonBindingAdapter.bindAuthorFollowStatus(this.interactView, authorFollowStatus);
    }
    if ((dirtyFlags & 0x2c00L) != 0) {
            HomePageCommonBindingAdapter.bindBookFollowStatus(this.interactView, bookFollowStatus);
    }
    if ((dirtyFlags & 0x2801L) != 0) {
            HomePageCommonBindingAdapter.bindReleaseAnimation(this.interactView, releaseAnimation);
    }
    if ((dirtyFlags & 0x2820L) != 0) {
            HomePageCommonBindingAdapter.bindResetAuthorFollow(this.interactView, resetAuthorFollow);
    }
    if ((dirtyFlags & 0x2810L) != 0) {
            HomePageCommonBindingAdapter.bindCommentNumber(this.interactView, commentNumber);
    }
    if ((dirtyFlags & 0x2840L) != 0) {
            HomePageCommonBindingAdapter.bindShareNumber(this.interactView, shareNumber);
    }
    if ((dirtyFlags & 0x2804L) != 0) {
            HomePageTabLayoutBindingAdapter.bindLayoutProgress(this.tabLayout, layoutProgress);
    }
    // For example, if only previousPageIndex changes, dirtyFlags is 0x80 and 0x80 & 0x2a82 is
    // non-zero. The tab layout then gets all three current values, with any missing State read as
    // 0.
    if ((dirtyFlags & 0x2a82L) != 0) {
            HomePageTabLayoutBindingAdapter.bindProgressPosition(this.tabLayout, pageIndex, progressMax, previousPageIndex);
    }
  }
  // dirty flags: bits 0-10 observed state fields, bit 11 contentStates, bit 12 fragment, bit 13 full rebind
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
