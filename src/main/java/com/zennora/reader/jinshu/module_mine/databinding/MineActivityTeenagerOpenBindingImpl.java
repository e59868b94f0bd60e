/*
 * Binds the teenager-mode opening screen layout: it takes the views found by mapBindings, hands
 * them to the base binding class, and on each rebind attaches one ClickProxy to six text views.
 * Setting the click variable marks a dirty bit and schedules a rebind. executeBindings later reads
 * and clears the dirty mask under the object lock, and wires the click handlers only when that bit
 * or the full-invalidate bit is set. No observable fields are tracked, so onFieldChange always
 * reports no change.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerOpenActivity;

public class MineActivityTeenagerOpenBindingImpl extends MineActivityTeenagerOpenBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // Views with no binding expression are located by id. The values are their slots in the
        // bindings array, placed after slots 0 to 6, which hold the root and the six tagged views.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.mine_tv_teenager_open_title, 7);
        viewIdIndexes.put(R.id.mine_tv_teenager_open_describe1, 8);
        viewIdIndexes.put(R.id.mine_tv_teenager_open_describe2, 9);
        viewIdIndexes.put(R.id.mine_tv_teenager_open_describe3, 10);
        viewIdIndexes.put(R.id.mine_tv_teenager_open_describe5, 11);
        viewIdIndexes.put(R.id.mine_tv_teenager_open_more, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true before construction finishes.
     * invalidateAll in the constructor then replaces it with the full-invalidate bit 0x4.
     */
    public long dirtyFlags = -1;

    public MineActivityTeenagerOpenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers slots 0 to 12: the root, six tagged views and six id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13
                , includedLayouts, viewIdIndexes));
    }

    public MineActivityTeenagerOpenBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // The base class receives the views in its own parameter order, not slot order. A local
        // field count of zero means nothing observable is registered.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing these tags removes the binding markers that mapBindings used to find the root
        // and the six views carrying expressions; id-mapped views are not touched.
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.describeOneText.setTag(null);
        this.describeFiveText.setTag(null);
        this.titleText.setTag(null);
        this.lastText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll queues the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 alone makes executeBindings treat every
            // view as needing a bind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than vm and click returns false, so the caller can tell the variable does
        // not belong to this layout.
        if (BR.vm == variableId) {
            setState((MineTeenagerOpenActivity.MineTeenagerOpenState) variable);
        } else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized (this) {
            // Bit 0x2 marks the click proxy as changed; executeBindings tests it together with 0x4
            // through the mask 6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setState(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerOpenActivity.MineTeenagerOpenState State) {
        this.state = State;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and reset under the lock. A setter that runs during this pass
            // then sets bits in a fresh mask and triggers its own later rebind instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = this.clickProxy;

        // Mask 6 is 0x2 | 0x4. For example, just after construction the mask is 0x4, and 0x4 & 6 =
        // 4, so all six handlers are attached; a null proxy is passed to bindOnClick as it is.
        if ((dirtyFlags & 6) != 0) {
            CommonBindingAdapter.bindOnClick(this.firstText, clickProxy);
            CommonBindingAdapter.bindOnClick(this.secondText, clickProxy);
            CommonBindingAdapter.bindOnClick(this.describeOneText, clickProxy);
            CommonBindingAdapter.bindOnClick(this.describeFiveText, clickProxy);
            CommonBindingAdapter.bindOnClick(this.titleText, clickProxy);
            CommonBindingAdapter.bindOnClick(this.lastText, clickProxy);
        }
    }
}
