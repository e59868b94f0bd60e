/*
 * Lists upgrade notes as numbered lines, each built from an UpgradeAdviseBean, with its number
 * shown in bold and in the bean's color.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.databinding.WsLayoutItemUpdataDescBinding;

public class UpdataDescAdapter extends BaseQuickAdapter<SwitcherConfigBean.UpgradeAdviseBean, DataBindingHolder<WsLayoutItemUpdataDescBinding>> {

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemUpdataDescBinding> holder, int position, @Nullable SwitcherConfigBean.UpgradeAdviseBean item) {
        if (item == null) {
            return;
        }
        // The text is the 1-based number, two tab characters and the note's info.
        SpannableString spannableString = new SpannableString(position + 1 + "\t\t" + item.info);
        // Both spans cover characters 0 to 2: for position 0 that is the digit 1 and the first
        // tab, which are made bold and colored.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // item.color must be a string that Color.parseColor accepts, such as #RRGGBB, or the call
        // throws IllegalArgumentException.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(item.color)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.getBinding().tvUpdateDesc.setText(spannableString);
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemUpdataDescBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_updata_desc, parent);
    }
}
