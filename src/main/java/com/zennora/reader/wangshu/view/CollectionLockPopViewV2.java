/*
 * Shows a centered popup for a locked collection episode with two action groups and a close
 * button, each routed to its own listener callback. onCreate binds the layout, fills the title and
 * description from contentBean and the stored per-unlock count, and wires the clicks. onShow then
 * records a show event keyed by the collection and feed ids. contentBean must be set before
 * creation because both steps read it.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockPopV2Binding;

import org.json.JSONObject;

public class CollectionLockPopViewV2 extends CenterPopupView {
    public WsLayoutCollectionLockPopV2Binding binding;
    public RecommentContentBean contentBean;
    /**
     * Receives all three button callbacks; when it is null, taps do nothing except that close
     * still dismisses the popup.
     */
    public LockPopViewListener listener;

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_collection_lock_pop_v2;
    }

    public CollectionLockPopViewV2(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        refreshContent();
        bindClickListeners();
    }

    @Override
    public void onShow() {
        super.onShow();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
            jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
        } catch (Exception e) {

        }
        // The feed id goes both into the JSON fields and in as its own argument.
        NewStat.getInstance().recordShowEvent(null, "wkr327", "wkr32702",
                "wkr3270203", String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject);
    }

    public final void bindClickListeners() {
        if (null == binding) {
            return;
        }
        // Taps on groupButton and on any view it references all end in onConfirm; nothing here
        // dismisses the popup, so the listener decides that.
        binding.groupButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // A group does not pass clicks on to its members, so each referenced view gets its own listener
        for (int refId : binding.groupButton.getReferencedIds()) {
            findViewById(refId).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
        }
        // The second group is wired the same way but ends in onSecondary.
        binding.groupButtonMember.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onSecondary();
                }
            }
        });
        // Its members each need their own listener for the same reason as the first group's.
        for (int refId : binding.groupButtonMember.getReferencedIds()) {
            findViewById(refId).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.onSecondary();
                    }
                }
            });
        }
        binding.ivLockClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the close button dismisses the popup itself, and it does so before telling
                // the listener.
                dismiss();
                if (listener != null) {
                    listener.close();
                }
            }
        });
    }

    public final void refreshContent() {
        if (null == binding) {
            return;
        }
        // The description shows the smaller of the stored count and the episodes left after
        // unlockMaxSeqid; with 30 episodes, unlockMaxSeqid 10 and a count of 5, it shows 5.
        int unlockEpisodeNumConfig = MMKVUtils.getInstance().getInt("mmkv_ws_unlock_feed_num");
        if (contentBean.episodeTotalNumber - contentBean.unlockMaxSeqid >= unlockEpisodeNumConfig) {
            binding.tvLockDesc.setText(getResources().getString(R.string.ws_collection_lock_desc_tips_start, unlockEpisodeNumConfig));
        } else {
            binding.tvLockDesc.setText(getResources().getString(R.string.ws_collection_lock_desc_tips_start, contentBean.episodeTotalNumber - contentBean.unlockMaxSeqid));
        }
        // The title names the first locked episode, unlockMaxSeqid plus one.
        binding.tvLockTitle.setText(getResources().getString(R.string.ws_collection_lock_title_tips,
                contentBean.collectionTitle, contentBean.unlockMaxSeqid + 1));
    }

    /**
     * Refreshes the texts at once if the layout is already bound; otherwise onCreate does it.
     */
    public void setContentBean(RecommentContentBean contentBean) {
        this.contentBean = contentBean;
        if (null != binding) {
            refreshContent();
        }
    }

    public void setLockPopViewListener(LockPopViewListener listener) {
        this.listener = listener;
    }

    public interface LockPopViewListener {
        void onConfirm();
        void onSecondary();
        void close();
    }
}
