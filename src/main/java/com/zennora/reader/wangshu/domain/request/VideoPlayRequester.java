/*
 * Sends favorite, collection-history and unfavorite requests for the video player through
 * VideoPlayRepository. Favorite and unfavorite replies are broadcast as the uid, on the shared
 * collection channel and on a channel keyed by that uid. Collection-history replies are posted to
 * collectResult together with the caller's status flag.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.repository.VideoPlayRepository;

public class VideoPlayRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<Pair<Boolean, DataResult<String>>> collectResult =
            new MutableResult<>();

    /**
     * Posts its values, while onUncollectedSuccess sets them directly; result is ignored.
     */
    public static void onCollectedSuccess(long id, DataResult result) {
        LiveDataBus.getInstance().getLiveData("collection_feed_collected_success").postValue(id);
        LiveDataBus.getInstance().getLiveData(
                "collection_feed_collected_success" + id).postValue(id);
    }

    private void postCollectResult(boolean isFavorite,
                                   DataResult<String> result) {
        collectResult.postValue(new Pair<>(isFavorite, result));
    }

    /**
     * The keyed channel is set before the shared one.
     */
    public static void onUncollectedSuccess(long id, DataResult result) {
        LiveDataBus.getInstance().getLiveData("collection_feed_uncollected_success" +
                id).setValue(id);
        LiveDataBus.getInstance().getLiveData("collection_feed_uncollected_success").setValue(id);
    }

    public void collectAndNotify(long uid,
                                 long itemId, int favorite) {
        // The broadcast uses uid, not itemId, and runs for every reply.
        VideoPlayRepository.getInstance().addFavorite(uid, itemId, favorite,
                result -> {
                    onCollectedSuccess(uid, result);
                }
        );
    }

    public void collectWithCallback(long uid, long itemId, int favorite, boolean newStatus) {
        VideoPlayRepository.getInstance().addCollectionHistory(
                uid, itemId, favorite, result -> {
                    // newStatus is not sent to the repository; it is only echoed back with the
                    // reply.
                    postCollectResult(newStatus, result);
                }
        );
    }

    public Result<Pair<Boolean, DataResult<String>>> getCollectResult() {
        return collectResult;
    }

    public void uncollect(long uid) {

        // The repository takes the id as a string.
        VideoPlayRepository.getInstance().removeFavorite(String.valueOf(uid), result -> {
            onUncollectedSuccess(uid, result);
        });
    }

}
