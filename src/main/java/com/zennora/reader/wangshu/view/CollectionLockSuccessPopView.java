/*
 * Shows a centered popup confirming an unlock, listing the episode numbers just unlocked next to a
 * fixed gold reward figure. The bean must be set through setContentBean before onCreate, since
 * only onCreate fills the content.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockSuccessBinding;

public class CollectionLockSuccessPopView extends CenterPopupView {
    public WsLayoutCollectionLockSuccessBinding binding;
    public RecommentContentBean contentBean;
    /**
     * Called by both the button and the close icon; with no listener set, neither tap has any
     * effect.
     */
    public CollectionLockSuccessListener listener;

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_collection_lock_success;
    }

    public CollectionLockSuccessPopView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        refreshContent();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        if (null == binding) {
            return;
        }
        binding.tvLockSuccessButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        // The close icon does the same as the button and does not dismiss the popup itself, so
        // closing is left to the listener.
        binding.ivLockSuccessClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public final void refreshContent() {
        if (null == binding) {
            return;
        }
        // The stored per-unlock count sets how many numbers are listed; at zero or below the loop
        // is skipped and only the start and end text remain.
        int unlockEpisodeNumConfig = MMKVUtils.getInstance().getInt("mmkv_ws_unlock_feed_num");

        StringBuilder desc = new StringBuilder();
        desc.append(getResources().getString(R.string.ws_collection_lock_success_desc_start));

        // Lists the newly unlocked episode numbers, separated by "、"
        for (int i = 1; i < unlockEpisodeNumConfig + 1; i++) {
            // The last number gets no separator: a count of 3 with unlockMaxSeqid 10 yields
            // 11、12、13.
            if (i == unlockEpisodeNumConfig) {
                desc.append(i + contentBean.unlockMaxSeqid);
            } else {
                desc.append(i + contentBean.unlockMaxSeqid).append("、");
            }
        }
        desc.append(getResources().getString(R.string.ws_collection_lock_success_desc_end));
        binding.tvLockSuccessDesc.setText(desc.toString());
        binding.tvSuccessGoldReward.setText("50000");
    }

    public void setCollectionLockSuccessListener(CollectionLockSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Does not refresh the views, so a bean set after creation does not change the numbers already
     * shown.
     */
    public void setContentBean(RecommentContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public interface CollectionLockSuccessListener {
        void onConfirm();
    }
}
