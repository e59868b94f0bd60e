/*
 * Binds one teenager content list item: when a bean is set, it copies the bean's title, nickname,
 * content and three card strings into text views and shows its time through TimeUtil.formatTime.
 * The bean has no observable fields, so changes inside it are seen only when setBean is called
 * again or the binding is invalidated. setBean sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes the mask and clears it under the lock, then runs the copy whenever either
 * bit is present.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.MineTeenagerContentBean;

public class MineAdapterTeenagerContentBindingImpl extends MineAdapterTeenagerContentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // The avatar, card frame and card preview are found by id into slots 8 to 10; they carry
        // no binding expressions.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.main_iv_teenager_content_avatar, 8);
        viewIdIndexes.put(R.id.mine_frame_teenager_card, 9);
        viewIdIndexes.put(R.id.mine_iv_teenager_card_preview, 10);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView cardTagText;

    @NonNull
    public final TextView cardContentText;

    /**
     * Bit 0x1 marks a new bean and 0x2 a full invalidate; the starting -1 is replaced by 0x2 in
     * the constructor.
     */
    public long dirtyFlags = -1;


    public MineAdapterTeenagerContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, seven tagged text views in slots 1 to 7, and three id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
                , includedLayouts, viewIdIndexes));
    }

    public MineAdapterTeenagerContentBindingImpl(DataBindingComponent bindingComponent,
                                                 View root, Object[] bindings) {
        // Only views that exist in the base class are passed up; timeText, cardTagText and
        // cardContentText are subclass fields cast below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[9]
                , (QMUIRadiusImageView) bindings[10]
                , (TextView) bindings[6]
        );
        this.contentText.setTag(null);
        this.nicknameText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.cardTagText = (TextView) bindings[5];
        this.cardTagText.setTag(null);
        this.cardContentText = (TextView) bindings[7];
        this.cardContentText.setTag(null);
        this.cardTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        if (BR.bean == variableId) {
            setBean((MineTeenagerContentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Overrides the abstract base setter, so callers holding the base type reach this. A new bean
     * sets bit 0x1 and schedules a rebind.
     */
    @Override
    public void setBean(@Nullable MineTeenagerContentBean Bean) {
        this.bean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is a plain object with no registered observables, so no field change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        java.lang.String beanTime1Time = null;
        com.zennora.reader.jinshu.module_mine.data.bean.MineTeenagerContentBean bean = this.bean;
        // time is a primitive long, so with a null bean it stays 0 instead of null.
        long beanTime = 0;
        java.lang.String beanTitle = null;
        java.lang.String beanCardContent = null;
        java.lang.String beanCardTag = null;
        java.lang.String beanNickname = null;
        java.lang.String beanCardTitle = null;

        // Every mask here is 0x3, meaning the bean bit or the invalidate bit. For example, setBean
        // after construction gives 0x1, and 0x1 & 0x3 = 1, so every text is rewritten from the new
        // bean.
        if ((dirtyFlags & 0x3L) != 0) {



            if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.content
                    beanContent = bean.content;
                    // read bean.title
                    beanTitle = bean.title;
                    // read bean.time
                    beanTime = bean.time;
                    // read bean.cardTitle
                    beanCardTitle = bean.cardTitle;
                    // read bean.cardContent
                    beanCardContent = bean.cardContent;
                    // read bean.cardTag
                    beanCardTag = bean.cardTag;
                    // read bean.nickname
                    beanNickname = bean.nickname;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // Called even when bean is null; formatTime then receives 0 and its result is
                // shown.
                beanTime1Time = TimeUtil.formatTime(beanTime);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven text views are written together whenever this block runs; with a null
            // bean, the six string views receive null.
            TextViewBindingAdapter.setText(this.contentText, beanContent);
            TextViewBindingAdapter.setText(this.nicknameText, beanNickname);
            TextViewBindingAdapter.setText(this.titleText, beanTitle);
            TextViewBindingAdapter.setText(this.timeText, beanTime1Time);
            TextViewBindingAdapter.setText(this.cardTagText, beanCardTag);
            TextViewBindingAdapter.setText(this.cardContentText, beanCardContent);
            TextViewBindingAdapter.setText(this.cardTitleText, beanCardTitle);
        }
    }
}
