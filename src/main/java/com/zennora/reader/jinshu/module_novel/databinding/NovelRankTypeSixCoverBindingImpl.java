/*
 * Wires the rank layout's views into the fields of NovelRankTypeSixCoverBinding. A static table
 * maps each view id to a slot from 1 to 35. The first constructor has mapBindings walk the
 * inflated tree and fill a 36-slot array, with slot 0 for the root RelativeLayout. The second
 * constructor then casts each slot into the parent constructor. No variables are bound, so the
 * binding lifecycle comes down to a dirty flag: it is set on construction and by invalidateAll,
 * cleared by executeBindings, and read by hasPendingBindings.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_novel.R;

public class NovelRankTypeSixCoverBindingImpl extends NovelRankTypeSixCoverBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings. Each index here must match the bindings[] index that
     * the second constructor reads; for example, R.id.six_cover_1_2_pic goes to slot 16, which
     * becomes sixCover12Pic.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_type_title, 1);
        sViewsWithIds.put(R.id.header_layer, 2);
        sViewsWithIds.put(R.id.six_cover_header_pic_wrapper, 3);
        sViewsWithIds.put(R.id.six_cover_header_pic, 4);
        sViewsWithIds.put(R.id.six_cover_header_title, 5);
        // This id differs from its field name: slot 6 becomes sixCoverHeaderScoreText. Search the
        // layout for this id, not for the field name.
        sViewsWithIds.put(R.id.six_cover_header_score_number_txt, 6);
        sViewsWithIds.put(R.id.six_cover_header_recommend_txt, 7);
        sViewsWithIds.put(R.id.recommend_rank_collection, 8);
        sViewsWithIds.put(R.id.recommend_rank_collection2, 9);
        sViewsWithIds.put(R.id.first_layer, 10);
        sViewsWithIds.put(R.id.six_cover_1_1, 11);
        sViewsWithIds.put(R.id.six_cover_1_1_pic, 12);
        sViewsWithIds.put(R.id.six_cover_1_1_title, 13);
        sViewsWithIds.put(R.id.six_cover_1_1_collection, 14);
        sViewsWithIds.put(R.id.six_cover_1_2, 15);
        sViewsWithIds.put(R.id.six_cover_1_2_pic, 16);
        sViewsWithIds.put(R.id.six_cover_1_2_title, 17);
        sViewsWithIds.put(R.id.six_cover_1_2_collection, 18);
        sViewsWithIds.put(R.id.six_cover_1_3, 19);
        sViewsWithIds.put(R.id.six_cover_1_3_pic, 20);
        sViewsWithIds.put(R.id.six_cover_1_3_title, 21);
        sViewsWithIds.put(R.id.six_cover_1_3_collection, 22);
        sViewsWithIds.put(R.id.second_layer, 23);
        sViewsWithIds.put(R.id.six_cover_2_1, 24);
        sViewsWithIds.put(R.id.six_cover_2_1_pic, 25);
        sViewsWithIds.put(R.id.six_cover_2_1_title, 26);
        sViewsWithIds.put(R.id.six_cover_2_1_collection, 27);
        sViewsWithIds.put(R.id.six_cover_2_2, 28);
        sViewsWithIds.put(R.id.six_cover_2_2_pic, 29);
        sViewsWithIds.put(R.id.six_cover_2_2_title, 30);
        sViewsWithIds.put(R.id.six_cover_2_2_collection, 31);
        sViewsWithIds.put(R.id.six_cover_2_3, 32);
        sViewsWithIds.put(R.id.six_cover_2_3_pic, 33);
        sViewsWithIds.put(R.id.six_cover_2_3_title, 34);
        sViewsWithIds.put(R.id.six_cover_2_3_collection, 35);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public NovelRankTypeSixCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count: the root at 0 plus the 35 ids in the table. Every index in the
        // table must stay below this count, or mapBindings would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public NovelRankTypeSixCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. The argument order follows the
        // parent's parameters, not the table. Cell 11, for instance, takes bindings[14], [12] and
        // [13] as its Collection, Pic and Title views, while the table numbers them pic 12, title
        // 13, collection 14.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[8]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The root RelativeLayout has no field in the parent, so it is kept here. Setting its tag
        // to null removes the tag the layout gave it, leaving the tag free for other use.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance instead of binding again.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. The flag therefore
        // ends at 1, and a rebind is requested for the new binding.
        invalidateAll();
    }

    /**
     * Sets bit 0 of the dirty flag under this object's lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduling done by the base class does not run
        // while this monitor is held.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set: from construction, or after invalidateAll, until
     * executeBindings clears the flag. The flag is read under the same lock that writes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value or touching the dirty flag, so no call
     * here changes what the views show.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor registers no observable fields, so this always reports that nothing changed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag to 0. No expressions are evaluated, so the views keep whatever
     * the layout or the caller gave them.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
