/*
 * Loads tag tabs, and pages of collection lists for a tab, through TagPageRepository, and adds
 * page favorites. Unlike the other requesters, page advances only after a reply that has data, so
 * a reply with no data makes the next call ask for the same page. Each list reply is posted with
 * the caller's tag. Each favorite reply is broadcast on the collection bus channels.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.data.bean.TagTabBean;
import com.zennora.reader.wangshu.data.repository.TagPageRepository;

import java.util.List;

public class TagPageRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<List<TagTabBean>>>
            tabsResult = new MutableResult<>();
    public final MutableResult<Pair<Integer, DataResult<TagCollectListBean>>>
            collectListResult = new MutableResult<>();
    /**
     * 1-based page for the next collect-list request.
     */
    public int page = 1;

    /**
     * result is ignored; id is posted to the shared channel and to its own keyed channel.
     */
    public static void postCollectedSuccess(long id, DataResult result) {
        LiveDataBus.getInstance().getLiveData("collection_feed_collected_success").postValue(id);
        LiveDataBus.getInstance().getLiveData(
                "collection_feed_collected_success" + id).postValue(id);
    }

    public void release() {
        TagPageRepository.getInstance().release();
    }

    public MutableResult<Pair<Integer, DataResult<TagCollectListBean>>> getCollectListResult() {
        return collectListResult;
    }

    public MutableResult<DataResult<List<TagTabBean>>> getTabsResult() {
        return tabsResult;
    }

    public void loadTabs() {

        TagPageRepository.getInstance().loadTagTabs(tabsResult::postValue);
    }

    /**
     * Requests 5 items from page; tag only travels back in the posted Pair. Example: tag 100 sets
     * page to 1, a reply with data moves page to 2, and a following call with any other tag asks
     * for page 2.
     */
    public void loadCollectList(int tabId,
                                int tag) {

        // 100 marks a refresh, which restarts paging
        if (tag == 100) {
            page = 1;
        }
        TagPageRepository.getInstance().loadCollectList(
                tabId, page, 5, result -> {
                    this.onCollectListLoaded(tag, result);
                }
        );
    }

    private void onCollectListLoaded(int tag,
                                     DataResult<TagCollectListBean> result) {
        collectListResult.postValue(new Pair<>(tag, result));
        if (result.getData() != null) {
            page++;
        }
    }

    public void collectFeed(long id, long collectId, int collectType) {
        TagPageRepository.getInstance().addPageFavorite(
                id,
                collectId, collectType,
                result -> {
                    // Broadcast for every reply, whatever its status.
                    postCollectedSuccess(id, result);
                }
        );
    }

}
