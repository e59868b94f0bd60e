/*
 * ViewModel for collecting and uncollecting a collection during playback. collectFeed and
 * uncollectFeed go through the CollectionPlayDataRepository singleton and, when it calls back,
 * broadcast the collection ID on LiveDataBus keys so any screen can react. collectFeedWithResult
 * instead posts a (flag, result) pair to collectResult for the owning screen. onCleared cancels
 * the repository's outstanding requests.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.repository.CollectionPlayDataRepository;

public class CollectionPlayRequester extends ViewModel implements DefaultLifecycleObserver {

    /**
     * First of the pair is the caller-supplied isCollected flag echoed back; second is the result
     * from collectFeedWithResult's repository call.
     */
    public final MutableResult<Pair<Boolean, DataResult<String>>> collectResult =
            new MutableResult<>();

    /**
     * Static so other code can broadcast too. Posts the ID on a shared key and on a per-ID key,
     * e.g. ID 42 also goes to "collection_feed_collected_success42", letting a listener watch one
     * collection only. dataResult is not read, so listeners get only the ID.
     */
    public static void notifyCollected(long collectionId, DataResult dataResult) {
        LiveDataBus.getInstance()
                .getLiveData("collection_feed_collected_success")
                .postValue(collectionId);
        LiveDataBus.getInstance()
                .getLiveData("collection_feed_collected_success" + collectionId)
                .postValue(collectionId);
    }

    /**
     * Mirror of notifyCollected for removal, but it writes with setValue and fills the per-ID key
     * before the shared one.
     */
    public static void notifyUncollected(long collectionId, DataResult dataResult) {
        LiveDataBus.getInstance()
                .getLiveData("collection_feed_uncollected_success" + collectionId)
                .setValue(collectionId);
        LiveDataBus.getInstance()
                .getLiveData("collection_feed_uncollected_success")
                .setValue(collectionId);
    }

    private void postCollectResult(boolean isCollected, @NonNull DataResult dataResult) {
        collectResult.postValue(new Pair<>(isCollected, dataResult));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels requests still in flight in the repository once this ViewModel is destroyed.
        CollectionPlayDataRepository.getInstance().cancelRequests();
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

    /**
     * 收藏结果
     */
    public Result<Pair<Boolean, DataResult<String>>> getCollectResult() {
        return collectResult;
    }

    /**
     * 收藏指定合集
     *
     * @param collectionId 合集 ID
     * @param chapterFeedId 章节 ID
     * @param source 来源
     */
    public void collectFeed(long collectionId, long chapterFeedId, int source) {
        CollectionPlayDataRepository.getInstance().addFavorite(collectionId, chapterFeedId, source,
                result -> notifyCollected(collectionId, result));
    }

    /**
     * 收藏并回传结果
     * @param collectionId 合集 ID
     * @param feedId 章节/Feed ID
     * @param source 来源
     * @param isCollected 随结果一起回传的标记
     */
    public void collectFeedWithResult(long collectionId, long feedId, int source,
            boolean isCollected) {
        // Calls addCollectionHistory, not addFavorite; isCollected is not sent to the repository,
        // only echoed in the posted pair.
        CollectionPlayDataRepository.getInstance().addCollectionHistory(collectionId, feedId, source,
                result -> postCollectResult(isCollected, result));
    }

    /**
     * 取消收藏
     *
     * @param entityId 收藏实体 ID
     */
    public void uncollectFeed(long entityId) {
        // The repository takes the entity ID as a string.
        CollectionPlayDataRepository.getInstance().removeFavorite(String.valueOf(entityId),
                result -> notifyUncollected(entityId, result));
    }
}
