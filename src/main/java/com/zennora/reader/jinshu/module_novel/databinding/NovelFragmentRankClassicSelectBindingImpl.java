/*
 * Binds the classic rank select layout's views to a NovelRankClassicSelectStates holder, a
 * grid-click listener and a ClickProxy. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes the flags, clears them under the
 * lock, and writes only the views whose bits are set. Each of the seven observable fields of the
 * states object sits in a numbered listener slot from 0 to 6, so a later set() on one field marks
 * only its bit and refreshes only the view it feeds. Bit 0x400 means a full refresh and is part of
 * every view mask.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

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
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragment;

import java.util.List;

public class NovelFragmentRankClassicSelectBindingImpl extends NovelFragmentRankClassicSelectBinding {

    /**
     * No included layouts, so mapBindings has nothing to inflate or attach from other layout
     * files.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only lookup table, so all nine views are located through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout at binding index 0; nothing is bound to it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Text view at binding index 7 that shows the states object's wordCount text.
     */
    @NonNull
    public final ExcludeFontPaddingTextView mboundView7;

    public NovelFragmentRankClassicSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a nine-slot array, indexed by each view's binding
        // position, which the next constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NovelFragmentRankClassicSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable listener slots, matching cases 0 to 6 in onFieldChange;
        // the casts depend on the layout's index order, so reordering views there means reordering
        // these indexes.
        super(bindingComponent, root, 7
            , (QMUIRadiusImageView) bindings[2]
            , (GridLayout) bindings[8]
            , (ExcludeFontPaddingTextView) bindings[5]
            , (ExcludeFontPaddingTextView) bindings[6]
            , (ExcludeFontPaddingTextView) bindings[4]
            , (ExcludeFontPaddingTextView) bindings[3]
            , (View) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so the tags no longer hold
        // binding markers.
        this.radiusImage.setTag(null);
        this.gridLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ExcludeFontPaddingTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Queues a first pass that fills every view, since 0x400 is in every mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any bits already pending are covered by 0x400, which is
                // part of every view mask.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a change is recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the three known variable ids; the caller gets false for any other
        // id.
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((NovelRankClassicSelectFragment.NovelRankClassicSelectStates) variable);
        }
        else if (BR.onGridClick == variableId) {
            setOnGridClick((NovelRankClassicSelectFragment.OnGridItemClickListener) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable NovelRankClassicSelectFragment.NovelRankClassicSelectStates States) {
        // Bit 0x80 is in all seven field masks, so swapping the states object re-reads every field
        // and moves every listener slot onto the new object's fields.
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    @Override
    public void setOnGridClick(@Nullable NovelRankClassicSelectFragment.OnGridItemClickListener onGridClick) {
        // Bit 0x100 appears only in mask 0x584, so a new listener re-reads the book list and
        // rebuilds only the grid.
        this.mGridClickListener = onGridClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onGridClick);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        // Bit 0x200 appears only in mask 0x600; it is outside 0x5ff, so a new proxy reads no
        // fields and only rebinds the divider's click.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; the two
        // numberings must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderText((State<String>) object, fieldId);
            case 1 :
                return onChangeCategoryName((State<String>) object, fieldId);
            case 2 :
                return onChangeBookList((State<List<CommonRankItemBean.BookObject>>) object, fieldId);
            case 3 :
                return onChangeSectionTitle((State<String>) object, fieldId);
            case 4 :
                return onChangeItemName((State<String>) object, fieldId);
            case 5 :
                return onChangeSubtitle((State<String>) object, fieldId);
            case 6 :
                return onChangeItemCoverUrl((State<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1, feeds mboundView7. Only an all-properties notification, which
     * ObservableField.set sends, marks the bit. Returning true asks for a rebind, and other
     * property ids are ignored.
     */
    public final boolean onChangeHeaderText(State<String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, feeds fourthTextView through the score field; it follows the same rule as
     * slot 0.
     */
    public final boolean onChangeCategoryName(State<String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, feeds the grid through the books field.
     */
    public final boolean onChangeBookList(State<List<CommonRankItemBean.BookObject>> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, feeds firstTextView through the author field.
     */
    public final boolean onChangeSectionTitle(State<String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, feeds thirdTextView through the bookName field.
     */
    public final boolean onChangeItemName(State<String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, feeds secondTextView through the description field.
     */
    public final boolean onChangeSubtitle(State<String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, feeds radiusImage through the cover field.
     */
    public final boolean onChangeItemCoverUrl(State<String> State, int fieldId) {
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
        // Takes the flags and clears them in one locked step, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so a setter running mid-pass cannot mix old and new
        // objects within one pass.
        NovelRankClassicSelectFragment.NovelRankClassicSelectStates states = this.mStates;
        NovelRankClassicSelectFragment.OnGridItemClickListener onGridClick = this.mGridClickListener;
        ClickProxy clickProxy = this.mClickProxy;
        // These stay null when their block is skipped, but each view write below uses the same
        // mask as its read, so a skipped value is never written.
        String stateGetValueItemCoverUrl = null;
        String stateGetValueHeaderText = null;
        String stateGetValueCategoryName = null;
        List<CommonRankItemBean.BookObject> stateGetValueBookList = null;
        String stateGetValueSectionTitle = null;
        String stateGetValueItemName = null;
        String stateGetValueSubtitle = null;

        // 0x5ff covers all field bits plus 0x80, 0x100 and 0x400, but not 0x200. For example, a
        // clickProxy-only change (0x200) skips every field read.
        if ((dirtyFlags & 0x5ffL) != 0) {
            if ((dirtyFlags & 0x481L) != 0) {
                ObservableField<String> stateHeaderText = null;
                if (states != null) {
                    stateHeaderText = states.wordCount;
                }
                // Re-registers slot 0 on the current field; passing null when states is null drops
                // the old listener, so a discarded states object no longer triggers rebinds.
                updateRegistration(0, stateHeaderText);
                if (stateHeaderText != null) {
                    stateGetValueHeaderText = stateHeaderText.get();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                ObservableField<String> stateCategoryName = null;
                if (states != null) {
                    stateCategoryName = states.score;
                }
                updateRegistration(1, stateCategoryName);
                if (stateCategoryName != null) {
                    stateGetValueCategoryName = stateCategoryName.get();
                }
            }
            // The mask includes 0x100 because the grid needs both the list and the listener; a
            // listener change alone still re-reads the list. For example, flags 0x100 pass 0x5ff
            // and 0x584 and fail every other block.
            if ((dirtyFlags & 0x584L) != 0) {
                ObservableField<List<CommonRankItemBean.BookObject>> stateBookList = null;
                if (states != null) {
                    stateBookList = states.books;
                }
                updateRegistration(2, stateBookList);
                if (stateBookList != null) {
                    stateGetValueBookList = stateBookList.get();
                }
            }
            if ((dirtyFlags & 0x488L) != 0) {
                ObservableField<String> stateSectionTitle = null;
                if (states != null) {
                    stateSectionTitle = states.author;
                }
                updateRegistration(3, stateSectionTitle);
                if (stateSectionTitle != null) {
                    stateGetValueSectionTitle = stateSectionTitle.get();
                }
            }
            if ((dirtyFlags & 0x490L) != 0) {
                ObservableField<String> stateItemName = null;
                if (states != null) {
                    stateItemName = states.bookName;
                }
                updateRegistration(4, stateItemName);
                if (stateItemName != null) {
                    stateGetValueItemName = stateItemName.get();
                }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                ObservableField<String> stateSubtitle = null;
                if (states != null) {
                    stateSubtitle = states.description;
                }
                updateRegistration(5, stateSubtitle);
                if (stateSubtitle != null) {
                    stateGetValueSubtitle = stateSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x4c0L) != 0) {
                ObservableField<String> stateItemCoverUrl = null;
                if (states != null) {
                    stateItemCoverUrl = states.cover;
                }
                updateRegistration(6, stateItemCoverUrl);
                if (stateItemCoverUrl != null) {
                    stateGetValueItemCoverUrl = stateItemCoverUrl.get();
                }
            }
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // Only the wordCount text reaches this view; with states null it receives null.
            TextViewBindingAdapter.setText(this.mboundView7, stateGetValueHeaderText);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            // The cover URL is passed with fixed zero and false arguments to the shared image
            // loader.
            ImageBindingAdapter.loadImage(this.radiusImage, stateGetValueItemCoverUrl, 0, 0, 0, 0, 0, 0, false);
        }
        if ((dirtyFlags & 0x584L) != 0) {
            // The grid is rebuilt from the book list and the current grid-click listener together.
            NovelBindingAdapter.populateRankClassicGrid(this.gridLayout, stateGetValueBookList, onGridClick);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, stateGetValueSectionTitle);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, stateGetValueSubtitle);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            TextViewBindingAdapter.setText(this.thirdTextView, stateGetValueItemName);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            TextViewBindingAdapter.setText(this.fourthTextView, stateGetValueCategoryName);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Binds the divider's click to the proxy; 0x600 fires on a new proxy or on a full
            // refresh.
            CommonBindingAdapter.bindOnClick(this.divider, clickProxy);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
