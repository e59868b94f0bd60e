/*
 * Loads two paged card feeds for the mine screen, collected items and history, through
 * MineRepository. Each reply is posted paired with a type: 1 for a refresh, 2 for a load-more.
 * Each feed keeps its own cursor, taken from the reply's lastId, so a refresh starts from 0 and a
 * load-more continues from the last reply. When the lifecycle owner stops, the repository is asked
 * to cancel its requests. UncollectCallback relays an uncollect reply to uncollectResult and to
 * the collection bus channels.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.data.repository.MineRepository;

import java.util.List;

public class MineRequester extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Cursor for the next history page; 0 starts from the top. A response with no data keeps the
     * cursor of that request.
     */
    public int secondLastId = 0;
    /**
     * Cursor for the collect feed, kept the same way as secondLastId.
     */
    public int firstLastId = 0;

    /**
     * History replies, paired with 1 when they answer a refresh and 2 when they answer a
     * load-more.
     */
    public final MutableResult<Pair<Integer, DataResult<CommonCardDataBean>>> secondResult =
            new MutableResult<>();
    /**
     * Collect feed replies, paired the same way as secondResult.
     */
    public final MutableResult<Pair<Integer, DataResult<CommonCardDataBean>>> firstResult =
            new MutableResult<>();
    /**
     * Written only by UncollectCallback.
     */
    public final MutableResult<DataResult<EmptyResponse>> uncollectResult = new MutableResult<>();

    /**
     * Static accessor for the uncollect result, used by UncollectCallback.
     */
    public static MutableResult getUncollectResult(MineRequester requester) {
        return requester.uncollectResult;
    }

    /**
     * Asks the shared MineRepository instance to cancel all its requests.
     */
    public void release() {
        MineRepository.getInstance().cancelAllRequests();
    }

    public Result<Pair<Integer, DataResult<CommonCardDataBean>>> getCollectResult() {
        return firstResult;
    }

    public Result<Pair<Integer, DataResult<CommonCardDataBean>>> getHistoryResult() {
        return secondResult;
    }

    /**
     * Requests 12 cards after the current cursor, with type 2 so the reply is marked as a
     * load-more.
     */
    public void loadMoreCollect() {
        fetchFirstFeed(
                firstLastId,
                12,
                2);
    }

    public void loadMoreHistory() {
        fetchSecondFeed(
                secondLastId,
                12,
                2
        );
    }

    /**
     * Resets the cursor before fetching, so a later loadMoreCollect that runs before the reply
     * arrives still starts from 0.
     */
    public void refreshCollect() {
        firstLastId = 0;
        fetchFirstFeed(
                0,
                12, 1);
    }

    public void refreshHistory() {
        secondLastId = 0;
        fetchSecondFeed(
                0,
                12,
                1
        );
    }

    /**
     * type is not sent to the repository; it only travels back in the posted Pair. Example:
     * refreshCollect requests from 0, a reply whose data has lastId 24 sets firstLastId to 24, and
     * the next loadMoreCollect requests from 24.
     */
    public final void fetchFirstFeed(
            int lastId, int num,
            int type
    ) {

        MineRepository.getInstance().loadCollectCard(
                lastId,
                num,
                result -> {
                    // The reply is posted before the cursor is updated.
                    firstResult.postValue(new Pair<>(type, result));
                    if (result.getData() != null) {
                        firstLastId = result.getData().lastId;
                    } else {
                        // A response with no data keeps the cursor of this request, so the next
                        // load-more retries the same page.
                        firstLastId = lastId;
                    }
                });
    }

    public final void fetchSecondFeed(
            int lastId, int num,
            int type
    ) {

        MineRepository.getInstance().loadHistoryCard(
                lastId,
                num,
                result -> {
                    secondResult.postValue(new Pair<>(type, result));
                    if (result.getData() != null) {
                        secondLastId = result.getData().lastId;
                    } else {
                        // Same rule as the collect feed: a reply with no data keeps this request's
                        // cursor.
                        secondLastId = lastId;
                    }
                });
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Pending loads are cancelled each time the owner stops.
        release();
    }

    /**
     * requester and beans must both be set before onResult runs; beans is read as a list of
     * CommonCardBean.
     */
    static class UncollectCallback implements  DataResult.Result<EmptyResponse> {
        public List beans;
        public MineRequester requester;
        
        @Override
        public void onResult( DataResult<EmptyResponse> result) {
            // Posted whatever the status, and the loop below also runs for every reply.
            MineRequester.getUncollectResult(requester).postValue(result);

            for ( CommonCardBean bean : (List<CommonCardBean>)beans) {

                // Each collectionId goes first to its own keyed channel and then to the shared
                // one, so listeners for one card and listeners for any card both receive it.
                LiveDataBus.getInstance().getLiveData("collection_feed_uncollected_success" + bean.collectionId).setValue(bean.collectionId);
                LiveDataBus.getInstance().getLiveData("collection_feed_uncollected_success").setValue(bean.collectionId);
            }
            
        }
    }

}
