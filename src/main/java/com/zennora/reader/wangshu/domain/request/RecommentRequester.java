/*
 * Loads paged recommendation content for a theme and sends follow requests through
 * RecommentDataRepository. Content replies are set on recommentResult with 1 for the first page
 * and 2 for later pages. Follow replies are posted together with the caller's isFavorite flag.
 * page tracks the last requested page, and stopping the owner releases the repository.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.repository.RecommentDataRepository;

import java.util.List;

public class RecommentRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<Pair<Integer, DataResult<List<RecommentContentBean>>>>
            recommentResult = new MutableResult<>();
    /**
     * The Boolean is the isFavorite value passed to follow, echoed back unchanged.
     */
    public final MutableResult<Pair<Boolean, DataResult<String>>> followResult =
            new MutableResult<>();
    public int page = 1;

    /**
     * Uses setValue, unlike the postValue used for follow replies.
     */
    private void onRecommentResult(boolean refresh,
                                   DataResult<List<RecommentContentBean>> result) {
        int type;
        if (refresh) {
            type = 1;
            recommentResult.setValue(new Pair<>(type, result));
        } else {
            type = 2;
            recommentResult.setValue(new Pair<>(type, result));
        }

    }

    private void onFollowResult(boolean isFavorite, DataResult<String> result) {
        followResult.postValue(new Pair<>(isFavorite, result));
    }

    /**
     * favorite is sent to the repository; isFavorite is only echoed back with the reply.
     */
    public void follow(long uid, long itemId, int favorite, boolean isFavorite) {

        RecommentDataRepository.getInstance().addCollectionHistory(
                uid,
                itemId,
                favorite,
                result -> onFollowResult(isFavorite, result)
        );
    }

    public MutableResult<Pair<Integer, DataResult<List<RecommentContentBean>>>>
    getRecommentResult() {
        return recommentResult;
    }

    /**
     * page is bumped as soon as the request is made and rolled back if that page fails, so a
     * failed page is retried.
     */
    public void loadNextPage(int theme) {
        page = page + 1;
        loadPage(theme, page, false);
    }

    public void loadFirstPage(int theme) {
        page = 1;
        loadPage(theme, 1, true);
    }

    /**
     * The page parameter hides the field, which is reached as this.page; theme arrives as an int
     * from the public loaders and is widened to long.
     */
    public final void loadPage(long theme, int page, boolean refresh) {
        RecommentDataRepository.getInstance().loadRecomments(
                theme,
                page, 10,
                result -> {
                    // Example: page is 3 when the request for page 3 fails, so page becomes 2 and
                    // the next loadNextPage asks for 3 again; if page has already moved on, it
                    // stays. Refreshes never roll back.
                    if (!refresh && !result.getStatus().isSuccess() && this.page == page) {
                        this.page = page - 1;
                    }
                    this.onRecommentResult(refresh, result);
                }
        );

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        RecommentDataRepository.getInstance().release();
    }
}
