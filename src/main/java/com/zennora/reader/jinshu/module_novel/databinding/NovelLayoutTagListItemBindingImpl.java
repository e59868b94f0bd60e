/*
 * Binds one tag-list row to an ItemsDTO. setItem stores the item, sets a dirty bit and asks for a
 * rebind; executeBindings then reads the title, name, author, grade, description and collect state
 * and writes them into five text views and two collect icons. mDirtyFlags is the state that the
 * setters and executeBindings share. It is read and reset to zero under the object lock, so a
 * setter that runs during a pass only adds bits for the next pass. The second constructor needs
 * the array that mapBindings fills, because that array supplies every view the superclass fields
 * hold.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

public class NovelLayoutTagListItemBindingImpl extends NovelLayoutTagListItemBinding {

    /**
     * The row has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views that have an id but no binding expression into slots 8 to 13 of the bindings
        // array. Slot 0 is the root, and slots 1 to 7 are filled by mapBindings from the tags on
        // the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.novel_tag_item_iv_cover, 8);
        sViewsWithIds.put(R.id.novel_tag_item_tv_score, 9);
        sViewsWithIds.put(R.id.novel_tag_item_ll_tag, 10);
        sViewsWithIds.put(R.id.ws_tag_tv_icon_collect, 11);
        sViewsWithIds.put(R.id.ws_tag_tv_icon_collected, 12);
        sViewsWithIds.put(R.id.novel_tag_page_view_line, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NovelLayoutTagListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 read in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public NovelLayoutTagListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the row watches no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.novelTagItemAuthor.setTag(null);
        this.novelTagItemScore.setTag(null);
        this.novelTagItemName.setTag(null);
        this.novelTagItemScoreHint.setTag(null);
        this.novelTagItemSubtitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collectIcon.setTag(null);
        this.uncollectIcon.setTag(null);
        // Links this binding to its root view so it can be fetched again from that view.
        setRootTag(root);
        // Sets the dirty bits and schedules the first pass, so the views get values even before
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-refresh bit. Any bit inside mask 0x3, this one or
                // setItem's 0x1, makes executeBindings rewrite every view.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than BR.item and stores nothing in that case.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean.ItemsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean.ItemsDTO Item) {
        // The item is stored before the dirty bit is set, so the pass that this request triggers
        // reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings and does not run it now, so several setters
        // called in a row lead to a single pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can set a dirty bit.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the dirty bits to a local and clears the field in one locked step. Bits set after
        // this point wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so every view in this pass comes from the same
        // object.
        com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean.ItemsDTO item = mItem;
        java.lang.String itemName = null;
        boolean ItemIsCollect = false;
        java.lang.String itemGradeStr = null;
        java.lang.Boolean ItemIsCollect1 = null;
        java.lang.String itemDescription = null;
        java.lang.String stringFormatItemAuthorStringAuthor = null;
        java.lang.String itemAuthorName = null;
        int ItemIsCollect1VDGONEVISIBLE = 0;
        java.lang.String itemTitle = null;
        int ItemIsCollectVISIBLEVDGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null, every string stays null and isCollect stays null.
                // safeUnbox turns that null into false, so the row shows the not-collected icons.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isCollect
                    ItemIsCollect1 = item.isCollect();
                    // read item.authorName
                    itemAuthorName = item.getAuthorName();
                    // read item.gradeStr
                    itemGradeStr = item.getGradeStr();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.name
                    itemName = item.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isCollect)
                ItemIsCollect = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsCollect1);
                // read @string/novel_tag_page_author(item.authorName)
                stringFormatItemAuthorStringAuthor = novelTagItemAuthor.getResources().getString(R.string.novel_tag_page_author, itemAuthorName);
            // Records which isCollect branch was taken in the local flag copy (bits 2 and 3 of the
            // mapping). The visibilities below are computed straight from ItemIsCollect.
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemIsCollect) {

                        dirtyFlags |= 0x8L;
                }
                else {

                        dirtyFlags |= 0x4L;
                }
            }


                // read !item.isCollect
                ItemIsCollect1 = !ItemIsCollect;
                // read ItemIsCollect?View.VISIBLE:View.GONE
                ItemIsCollect1VDGONEVISIBLE = ItemIsCollect ? android.view.View.VISIBLE : android.view.View.GONE;
                // read ItemIsCollect?View.GONE:View.VISIBLE
                ItemIsCollectVISIBLEVDGONE = ItemIsCollect ? android.view.View.GONE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemIsCollect1) {

                        dirtyFlags |= 0x20L;
                }
                else {

                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Every expression depends on the item, so a pass with any bit in mask 0x3 rewrites all
        // texts and both icon visibilities together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The author line is the novel_tag_page_author string formatted with authorName, using
            // the author view's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.novelTagItemAuthor, stringFormatItemAuthorStringAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.novelTagItemScore, itemGradeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.novelTagItemName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.novelTagItemScoreHint, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.novelTagItemSubtitle, itemTitle);
            this.collectIcon.setVisibility(ItemIsCollectVISIBLEVDGONE);
            this.uncollectIcon.setVisibility(ItemIsCollect1VDGONEVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isCollect false
        flag 3 (0x8L): item.isCollect true
        flag 4 (0x10L): !item.isCollect false
        flag 5 (0x20L): !item.isCollect true
    flag mapping end*/
}
