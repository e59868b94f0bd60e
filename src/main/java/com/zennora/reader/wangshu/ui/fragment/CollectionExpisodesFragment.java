/*
 * Shows the episodes of one tab of a collection as a three-column grid. Each cell is marked locked
 * or unlocked, and playing or not, against the unlock limit and the current play position passed
 * in through the arguments. getDataBindingConfig reads the arguments into fields, and initObserver
 * then builds the cell list from those fields. A tap records a stat event and posts the episode to
 * either a lock or an unlock LiveDataBus channel for another component to handle. A
 * "charge_vip_ok" bus event redraws the grid.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.CollectionExpisodesAdapter;
import com.zennora.reader.wangshu.data.bean.CollectionExpisoBean;
import com.zennora.reader.wangshu.data.bean.CollectionItemClickBean;
import com.zennora.reader.wangshu.data.bean.CollectionTabBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class CollectionExpisodesFragment extends BaseFragment {
    public CollectionExpisodesStates states;
    public CollectionExpisodesAdapter adapter;
    public CollectionTabBean tabBean;
    public String coverUrl;
    public int positionOrder;
    public int unlockMaxSeqId;
    public long feedId;
    public long collectionId;

    /**
     * The Bundle keys used here must match the getArguments() reads in getDataBindingConfig; if
     * they differ, the fields stay at their defaults.
     */
    public static CollectionExpisodesFragment newInstance(CollectionTabBean bean, String coverUrl, int unlockMaxSeqid, int positionOrder, long collectionId, long feedId) {

        Bundle args = new Bundle();
        CollectionExpisodesFragment fragment = new CollectionExpisodesFragment();
        args.putParcelable("collection_tab_bean", bean);
        args.putString("collection_cover", coverUrl);
        args.putLong("collection_id", collectionId);
        args.putLong("feed_id", feedId);
        args.putInt("unlock_max_seqid", unlockMaxSeqid);
        args.putInt("position_order", positionOrder);
        fragment.setArguments(args);
        return fragment;
    }

    public static class CollectionExpisodesStates extends StateHolder {
        /**
         * Starts true and is set to false on the first tap; nothing in this class sets it back.
         */
        public final State<Boolean> clicked = new State<>(true);

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // When there are no arguments, tabBean stays null and initObserver leaves the grid empty.
        if (getArguments() != null) {
            tabBean = getArguments().getParcelable("collection_tab_bean");
            coverUrl = getArguments().getString("collection_cover");
            feedId = getArguments().getLong("feed_id");
            collectionId = getArguments().getLong("collection_id");
            unlockMaxSeqId = getArguments().getInt("unlock_max_seqid");
            positionOrder = getArguments().getInt("position_order");
        }
        adapter = new CollectionExpisodesAdapter(3, 8, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(10f));

        return new DataBindingConfig(R.layout.ws_fragment_collection_expisodes, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, gridLayoutManager)
                .addBindingParam(BR.itemDecoration, gridItemDecoration);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(CollectionExpisodesStates.class);
    }

    /**
     * Needs tabBean and the other fields to be filled in by getDataBindingConfig before this runs.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        if (tabBean == null) {
            return;
        }
        List<CollectionExpisoBean> expisoBeanList = new ArrayList<>();
        // The loop includes endNumber. For example, with start 1, end 30, unlockMaxSeqId 10 and
        // positionOrder 12, episodes 1–10 are unlocked and none of them plays. Episodes 11–30 are
        // locked, and 12 is marked as playing only if the user is a member.
        for (int i = tabBean.getStartNumber(); i < tabBean.getEndNumber() + 1; i++) {
            CollectionExpisoBean expisoBean = new CollectionExpisoBean();
            if (i <= unlockMaxSeqId) {
                expisoBean.setPlay(positionOrder == i);
                expisoBean.setLock(false);
            } else {
                expisoBean.setPlay(UserAccountUtils.isMember() && (positionOrder == i));
                expisoBean.setLock(true);
            }
            expisoBean.setExpisoNumber(i);
            expisoBean.setCoverUrl(coverUrl);
            expisoBeanList.add(expisoBean);
        }

        adapter.submitList(expisoBeanList);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CollectionExpisoBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<CollectionExpisoBean, ?> baseVbAdapter, @NonNull View view, int exposPosiiton) {
                // The payload sends the ids as strings and sets status to 0 for a locked cell and
                // 1 for an unlocked one. Any exception while building it is swallowed, so the
                // click event is recorded even with a partial payload.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("collection_id", String.valueOf(collectionId));
                    jsonObject.put("feed_id", String.valueOf(feedId));
                    jsonObject.put("num", String.valueOf(baseVbAdapter.getItem(exposPosiiton).getExpisoNumber()));
                    jsonObject.put("status", baseVbAdapter.getItem(exposPosiiton).isLock() ? 0 : 1);
                } catch (Exception e) {
                }
                NewStat.getInstance().recordClickEvent(null,
                        "wkr327", "wkr32701", "wkr3270101",
                        String.valueOf(feedId), System.currentTimeMillis(), jsonObject);
                CollectionExpisoBean bean = baseVbAdapter.getItem(exposPosiiton);
                if (bean == null) {
                    return;
                }
                states.clicked.set(false);
                // Only a non-member tapping a locked cell goes to the lock channel. Members
                // tapping locked cells, and anyone tapping unlocked cells, go to the unlock
                // channel. Both payloads carry positionOrder and the episode number.
                if (bean.isLock() && !UserAccountUtils.isMember()) {
                    LiveDataBus.getInstance().getLiveData("collection_lock_item_click").postValue(new CollectionItemClickBean(positionOrder, bean.getExpisoNumber()));
                    return;
                } else {
                    LiveDataBus.getInstance().getLiveData("collection_unlock_item_click").postValue(new CollectionItemClickBean(positionOrder, bean.getExpisoNumber()));

                }
            }
        });

        // Redraws every cell without rebuilding the list, so the lock and play flags stay as
        // initObserver computed them.
        LiveDataBus.getInstance().getTypedLiveData("charge_vip_ok", ChargeCheckRespBean.DataBean.class).observe(getViewLifecycleOwner(), new Observer<ChargeCheckRespBean.DataBean>() {
            @Override
            public void onChanged(ChargeCheckRespBean.DataBean dataBean) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
