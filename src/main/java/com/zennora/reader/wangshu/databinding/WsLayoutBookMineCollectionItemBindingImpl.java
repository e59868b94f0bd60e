/*
 * Binds one collection item: setBook stores a NovelBookDetailEntity and marks it dirty, and
 * executeBindings copies the book's name field into nameView. The preview, read history and audio
 * icon views are reached by id. No observable fields are registered, so a change inside the entity
 * shows only after setBook is called again or the binding is invalidated.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsLayoutBookMineCollectionItemBindingImpl extends WsLayoutBookMineCollectionItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have no binding tag, so mapBindings locates them by id into slots 2, 3
        // and 4; slot 0 is the root and slot 1 the tagged name view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ws_common_iv_preview, 2);
        sViewsWithIds.put(R.id.tv_book_read_history, 3);
        sViewsWithIds.put(R.id.iv_audio_type, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public WsLayoutBookMineCollectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all, unpacked by the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WsLayoutBookMineCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots: nothing is ever registered, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (ExcludeFontPaddingTextView) bindings[3]
            , (ExcludeFontPaddingTextView) bindings[1]
            , (QMUIRadiusImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Runs after the views are assigned and replaces the all-ones field initializer with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it shares mask 0x3 with the book bit, so both lead
                // to the same name update.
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
        boolean variableSet = true;
        // The layout variable id is bean, yet it routes to setBook; any other id returns false.
        if (BR.bean == variableId) {
            setBook((com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change callback is expected.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setBook arriving during the pass sets a fresh
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity book = mBook;
        java.lang.String bookName = null;

        // Example: with book null, bookName stays null and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (book != null) {
                    // read book.name
                    bookName = book.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, bookName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Book
        flag 1 (0x2L): null
        flagMapping end*/
}
