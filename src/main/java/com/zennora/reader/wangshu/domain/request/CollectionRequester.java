/*
 * ViewModel for a collection detail screen. Each load method forwards its IDs to the
 * CollectionDataRepository singleton and pushes the callback's DataResult into its own result
 * holder, which the screen observes through the getters or public fields. loadRecommend pages
 * through quit-recommendation data with the offset and pageSize fields. collect broadcasts the
 * collection ID via LiveDataBus once the add calls back, rather than using a result holder.
 * cancelRequest aborts pending repository work.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionHeightLossBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.CollectionFrontBean;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;
import com.zennora.reader.wangshu.data.bean.QuitRecommendVideoBean;
import com.zennora.reader.wangshu.data.repository.CollectionDataRepository;

import java.util.List;

public class CollectionRequester extends ViewModel implements DefaultLifecycleObserver {


    /**
     * Each holder is written only by its matching load method, so loads of different kinds do not
     * overwrite one another.
     */
    public final MutableResult<DataResult<CollectionParentBean>> parentResult = new MutableResult<>();
    public final MutableResult<DataResult<CollectionFrontBean>> frontResult = new MutableResult<>();
    public final MutableResult<DataResult<List<CollectionHeightLossBean>>> heightLossResult = new MutableResult<>();
    public final MutableResult<DataResult<List<QuitRecommendVideoBean>>> recommendResult = new MutableResult<>();

    /**
     * Paging cursor for loadRecommend only: offset is the start index of the next request and
     * advances by pageSize on each call.
     */
    public int offset = 0;
    public int pageSize = 3;

    /**
     * Same broadcast as in CollectionPlayRequester: the shared key plus a per-ID key such as
     * "collection_feed_collected_success7" for ID 7.
     */
    public static void notifyCollected(long collectionId, @NonNull DataResult dataResult) {
        LiveDataBus.getInstance()
                .getLiveData("collection_feed_collected_success")
                .postValue(collectionId);
        LiveDataBus.getInstance()
                .getLiveData("collection_feed_collected_success" + collectionId)
                .postValue(collectionId);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     * 合集收藏
     * @param collectionId 合集 ID
     * @param chapterFeedId 起始章节
     * @param source 来源
     */
    public void collect(long collectionId, long chapterFeedId, int source) {
        CollectionDataRepository.getInstance().addFavorite(collectionId, chapterFeedId, source,
                result -> notifyCollected(collectionId, result));
    }

    /**
     * 取消尚未完成的请求
     */
    public void cancelRequest() {
        // Aborts whatever the repository singleton still has pending.
        CollectionDataRepository.getInstance().cancelRequests();
    }

    /**
     * 合集主信息
     */
    public Result<DataResult<CollectionParentBean>> getParentResult() {
        return parentResult;
    }

    /**
     * 合集基础信息
     */
    public Result<DataResult<CollectionFrontBean>> getFrontResult() {
        return frontResult;
    }

    /**
     * 流失高度数据
     */
    public Result<DataResult<List<CollectionHeightLossBean>>> getHeightLossResult() {
        return heightLossResult;
    }

    /**
     * 退出推荐数据
     */
    public MutableResult<DataResult<List<QuitRecommendVideoBean>>> getRecommendResult() {
        return recommendResult;
    }

    /**
     * 加载主合集分页
     *
     * @param collectionId 合集 ID
     * @param chapterFeedId 章节 ID
     * @param pageIndex 页标
     * @param pageSize 每页大小
     */
    public void loadParent(long collectionId, long chapterFeedId, long pageIndex, int pageSize) {
        // Paging here uses the caller's pageIndex and pageSize arguments; the pageSize parameter
        // shadows the field, and offset is not involved.
        CollectionDataRepository.getInstance().getCollectionList(collectionId, chapterFeedId, pageIndex, pageSize,
                parentResult::setValue);
    }

    /**
     * 加载合集基础信息
     *
     * @param collectionId 合集 ID
     * @param chapterFeedId 章节 ID
     */
    public void loadFront(long collectionId, long chapterFeedId) {
        CollectionDataRepository.getInstance().getBasicInfo(collectionId, chapterFeedId,
                frontResult::setValue);
    }

    /**
     * 加载流失高度数据
     *
     * @param collectionId 合集 ID
     * @param chapterFeedId 章节 ID
     */
    public void loadHeightLoss(long collectionId, long chapterFeedId) {
        CollectionDataRepository.getInstance().getHeightLoss(collectionId, chapterFeedId,
                heightLossResult::setValue);
    }

    /**
     * 加载退出推荐
     *
     * @param collectionId 合集 ID
     * @param chapterFeedId 章节 ID
     * @param shouldRefresh 是否刷新
     */
    public void loadRecommend(long collectionId, long chapterFeedId, boolean shouldRefresh) {
        // A refresh restarts from the first item; otherwise the request continues where the last
        // one ended.
        if (shouldRefresh) {
            offset = 0;
        }
        CollectionDataRepository.getInstance().requestQuitRead(collectionId, chapterFeedId, offset, pageSize,
                recommendResult::postValue);
        // The cursor advances right after the request is issued, not when it returns. With
        // pageSize 3, a refresh requests offset 0 and leaves 3. The next call requests 3 and
        // leaves 6, and so on.
        offset += pageSize;
    }
}
