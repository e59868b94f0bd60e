/*
 * Binds one background-choice item: it shows the bean's title in titleText and routes clicks on
 * the cover image and the action text to the presenter. Setters store the bean or presenter and OR
 * in a dirty bit. executeBindings sets the title when the bean changes and attaches the two fixed
 * click listeners only on a full rebind. The listeners are created once in the constructor with
 * source ids 1 and 2, and _internalCallbackOnClick reads mBean and mPresenter at click time, so a
 * new presenter takes effect without any view being rebound.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_reader.BR;

public class ReaderMoreBgItemBindingImpl extends ReaderMoreBgItemBinding implements com.zennora.reader.jinshu.module_reader.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so mapBindings finds every slot by tag: root 0, cover 1, title 2
     * and action 3, in a 4-slot array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ReaderMoreBgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ReaderMoreBgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.zennora.reader.jinshu.module_reader.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.zennora.reader.jinshu.module_reader.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind flag; the bean uses 0x1 and the presenter 0x2.
                mDirtyFlags = 0x4L;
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
        if (BR.bean == variableId) {
            setBean((com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.zennora.reader.jinshu.module_reader.adapter.BaseBindingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.zennora.reader.jinshu.module_reader.adapter.BaseBindingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // A presenter change binds no view, because click handling reads mPresenter only when
            // a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookBgTitle = null;
        com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean bean = mBean;

        // Mask 0x5 covers a bean change or a full rebind; a null bean leaves the title null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (bean != null) {
                    // read bean.title
                    bookBgTitle = bean.getTitle();
                }
        }
        // The listeners never change, so they are attached only when the full-rebind bit is set,
        // as on the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            CommonBindingAdapter.bindOnClick(this.coverImage, mCallback7);
            CommonBindingAdapter.bindOnClick(this.actionText, mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bookBgTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bean
        com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean bean = mBean;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.zennora.reader.jinshu.module_reader.adapter.BaseBindingPresenter presenter = mPresenter;

        // Both ids pass the current bean, which may be null, to onItemClick; with no presenter
        // set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(bean);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(bean);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
