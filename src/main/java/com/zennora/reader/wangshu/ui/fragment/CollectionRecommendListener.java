/*
 * Handles the recommendation popup's callbacks on behalf of CollectionFragment. It reads that
 * fragment's requester, ids, play position and recommendation lists directly, so those fields must
 * be filled in before the popup is shown. Confirm asks for another recommendation batch. Collect
 * saves the chosen collection and stores a local favorite record. Enter opens the chosen
 * collection in a new CollectionActivity. Close leaves the page. Each action except cancel also
 * records a click stat event.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_ui.data.bean.QuitRecommendBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.ReaderRecommendBookPop;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.QuitRecommendVideoBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.domain.request.CollectionRequester;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;

import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import org.json.JSONObject;

class CollectionRecommendListener implements ReaderRecommendBookPop.OnConfirmListener {

    private final CollectionFragment fragment;

    CollectionRecommendListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Requests the next recommendation for the current collection and feed. The stat payload lists
     * the ids of the recommendations that were showing.
     */
    public void onRecommendConfirm() {
        fragment.requester.loadRecommend(fragment.collectionId, fragment.currentFeedId, false);
        JSONObject jsonObject = new JSONObject();
        try {
            JsonArray arrays = new JsonArray();
            List<QuitRecommendBean> quitRecommendBeans = fragment.quitRecommendBeans;
            for (QuitRecommendBean quitRecommendBean : quitRecommendBeans) {
                arrays.add(quitRecommendBean.getId());
            }
            jsonObject.put("collection_ids", arrays);
        } catch (Exception e) {
        }
        NewStat.getInstance().recordClickEvent(null,
                "wkr327", "wkr327011", "wkr32701103",
                null,
                System.currentTimeMillis(),
                jsonObject);
    }

    /**
     * Sends the collect request with the fragment's feedId and playOrder. It then stores a
     * favorite record built from the first quit video whose id matches, with feedId 0. The success
     * toast shows right away without waiting for the request.
     */
    @Override
    public void onRecommendCollect(long collectionId) {
        CollectionRequester requester = fragment.requester;
        requester.collect(collectionId, fragment.feedId, fragment.playOrder);

        for (QuitRecommendVideoBean quitRecommendVideoBean : fragment.quitVideoBeans) {
            if (quitRecommendVideoBean.getCollectionId().intValue() != collectionId) {
                continue;
            }
            RecommentContentBean recommentContentBean = new RecommentContentBean();
            recommentContentBean.collectionId = quitRecommendVideoBean.getCollectionId().intValue();
            recommentContentBean.collectionTitle = quitRecommendVideoBean.getCollectionTitle();
            recommentContentBean.collectionCover = quitRecommendVideoBean.getCollectionCover();
            recommentContentBean.feedId = 0;
            recommentContentBean.episodeTotalNumber = quitRecommendVideoBean.getEpisodeNumber();
            SaveFavoriteDetailUtils.saveRecommendFavorite(recommentContentBean);
            break;
        }
        ToastUtils.show(fragment.getResources().getString(R.string.ws_collected_success));
        NewStat.getInstance().recordReferPath("wkr327011");
        // The stat payload describes the collection being watched, not the one that was just
        // collected.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", fragment.collectionId);
            jsonObject.put("feed_id", fragment.currentFeedId);
        } catch (Exception e) {

        }
        NewStat.getInstance().recordClickEvent(null,
                "wkr327", "wkr327011", "wkr270101", null,
                System.currentTimeMillis(),
                jsonObject);
    }

    /**
     * The new activity is started before the popup is dismissed and the current page is closed, so
     * the user goes straight from this page to the chosen collection.
     */
    public void onRecommendEnter(ReaderRecommendBookPop recommendBookPop, long collectionId) {
        NewStat.getInstance().recordBookPath("wkr327011");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", fragment.collectionId);
            jsonObject.put("feed_id", fragment.currentFeedId);
        } catch (Exception e) {

        }
        NewStat.getInstance().recordClickEvent(null,
                "wkr327", "wkr327011", "wkr32701101",
                null,
                System.currentTimeMillis(),
                jsonObject);
        Intent intent = new Intent(fragment.getActivity(), CollectionActivity.class);
        intent.putExtra("collection_id", collectionId);
        fragment.startActivity(intent);
        recommendBookPop.dismiss();
        fragment.exitPage();
    }

    /**
     * Closes the popup only; the user stays on the page.
     */
    public void onRecommendCancel(ReaderRecommendBookPop recommendBookPop) {
        recommendBookPop.dismiss();
    }

    /**
     * Records the close event, then dismisses the popup and leaves the page.
     */
    public void onRecommendClose(ReaderRecommendBookPop recommendBookPop) {
        NewStat.getInstance().recordClickEvent(null,
                "wkr327", "wkr327011", "wkr32701104",
                null,
                System.currentTimeMillis(),
                null);

        recommendBookPop.dismiss();
        fragment.exitPage();
    }
}
