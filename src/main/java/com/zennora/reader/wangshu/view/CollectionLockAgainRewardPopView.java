/*
 * Shows a centered popup offering to unlock more episodes of a collection, and reports a show
 * event and a click event for each of its two buttons. The caller passes the collection data and
 * title text through setData and a listener through setLockPopViewListener. onCreate then binds
 * the layout, fills the button and title, and wires the clicks. Both refreshViews and onShow read
 * contentBean, so setData must run before the popup is created and shown.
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
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionAgainRewardUnlockPopBinding;

import org.json.JSONObject;

public class CollectionLockAgainRewardPopView extends CenterPopupView {

    /**
     * Null until onCreate binds the inflated layout; refreshViews and bindClickListeners return
     * early while it is null.
     */
    public WsLayoutCollectionAgainRewardUnlockPopBinding binding;
    public RecommentContentBean contentBean;
    public LockAgainRewardPopViewListener listener;
    /**
     * Title text shown in tvLockTitle, supplied as setData's second argument.
     */
    public String desc;

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_collection_again_reward_unlock_pop;
    }

    public CollectionLockAgainRewardPopView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        refreshViews();
        bindClickListeners();
    }

    @Override
    public void onShow() {
        super.onShow();
        // If a put throws, the event is still recorded with whichever fields were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
            jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
        } catch (Exception e) {

        }
        NewStat.getInstance().recordShowEvent(null, "wkr327", "wkr327012",
                "wkr32701203", null, System.currentTimeMillis(), jsonObject);
    }

    public final void bindClickListeners() {
        if (null == binding) {
            return;
        }
        binding.tvLockButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // When no listener is set, both the click event and the unlock callback are
                // skipped, and this click never dismisses the popup on its own.
                if (listener != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                        jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
                    } catch (Exception e) {

                    }
                    NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr327012",
                            "wkr32701201", null, System.currentTimeMillis(), jsonObject);
                    listener.onUnlock();
                }
            }
        });
        binding.ivLockClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup is dismissed before the listener is told, and it is dismissed even
                // with no listener, though the close event is then not recorded.
                dismiss();
                if (listener != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                        jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
                    } catch (Exception e) {

                    }
                    NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr327012",
                            "wkr32701202", null, System.currentTimeMillis(), jsonObject);
                    listener.close();
                }
            }
        });
    }

    public final void refreshViews() {
        if (null == binding) {
            return;
        }
        // The button shows the smaller of this stored per-unlock count and the episodes still
        // locked: with 20 episodes, unlockMaxSeqid 18 and a stored count of 5, the remainder 2 is
        // shown.
        int unlockEpisodeNum = MMKVUtils.getInstance().getInt("mmkv_ws_unlock_feed_num");
        // Never offer more episodes than are still locked
        if (contentBean.episodeTotalNumber - contentBean.unlockMaxSeqid >= unlockEpisodeNum) {
            binding.tvLockButton.setText(getResources().getString(R.string.ws_again_reward_unlock_tips, unlockEpisodeNum));
        } else {
            binding.tvLockButton.setText(getResources().getString(R.string.ws_again_reward_unlock_tips, contentBean.episodeTotalNumber - contentBean.unlockMaxSeqid));
        }
        binding.tvLockTitle.setText(desc);
    }

    /**
     * Refreshes at once only if the layout is already bound; otherwise onCreate picks up the
     * stored bean and text.
     */
    public void setData(RecommentContentBean contentBean, String end) {
        this.contentBean = contentBean;
        this.desc = end;
        if (null != binding) {
            refreshViews();
        }
    }

    public void setLockPopViewListener(LockAgainRewardPopViewListener listener) {
        this.listener = listener;
    }

    public interface LockAgainRewardPopViewListener {
        void onUnlock();
        void close();
    }
}
