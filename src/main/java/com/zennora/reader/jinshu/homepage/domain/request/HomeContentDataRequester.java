/*
 * ViewModel that requests home feed pages and related actions from the shared repository singleton
 * and publishes each response into its own MutableResult. Feed pages go to refreshResult or
 * loadMoreResult depending on how they were requested, and pageIndex tracks the last page asked
 * for. Collect and uncollect calls share actionResult, while follow counts and the two collection
 * lookups each have their own result; the getters expose them read-only.
 */
package com.zennora.reader.jinshu.homepage.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionExpisoParentBean;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionParentBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.data.repository.HomePageDataRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.util.List;

public class HomeContentDataRequester extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<List<HomePageContentBean>>> refreshResult = new MutableResult<>();
    public final MutableResult<DataResult<List<HomePageContentBean>>> loadMoreResult = new MutableResult<>();
    public final MutableResult<DataResult<Integer>> countResult = new MutableResult<>();
    public final MutableResult<DataResult<Integer>> actionResult = new MutableResult<>();
    public final MutableResult<DataResult<CollectionParentBean>> collectionParentResult = new MutableResult<>();
    public final MutableResult<DataResult<CollectionExpisoParentBean>> collectionExpisoParentResult = new MutableResult<>();
    /**
     * 1-based page counter; refresh resets it to 1, and loadNextPage advances it before
     * requesting.
     */
    public int pageIndex = 1;

    /**
     * Routes a page response by how it was requested, so a first-page reload and an appended page
     * reach different observers.
     */
    private void dispatchResult(boolean isRefresh, DataResult<List<HomePageContentBean>> result) {
        if (isRefresh) {
            refreshResult.setValue(result);
        } else {
            loadMoreResult.setValue(result);
        }
    }

    public Result<DataResult<Integer>> getCountResult() {
        return countResult;
    }

    public Result<DataResult<CollectionExpisoParentBean>> getCollectionExpisoParentResult() {
        return collectionExpisoParentResult;
    }

    public Result<DataResult<CollectionParentBean>> getCollectionParentResult() {
        return collectionParentResult;
    }

    public Result<DataResult<List<HomePageContentBean>>> getRefreshResult() {
        return refreshResult;
    }

    public Result<DataResult<Integer>> getActionResult() {
        return actionResult;
    }

    public Result<DataResult<List<HomePageContentBean>>> getLoadMoreResult() {
        return loadMoreResult;
    }

    public void loadNextPage() {
        // Pre-increment: from page 1 this requests page 2. loadPage moves the counter back if that
        // request fails.
        loadPage(++pageIndex, false);
    }

    public void refresh() {
        pageIndex = 1;
        loadPage(pageIndex, true);
    }

    /**
     * Calls the repository's followAuthor for the given user and posts the integer response to
     * countResult.
     */
    public void loadCount(long userId) {
        HomePageDataRepository.getInstance().followAuthor(userId, countResult::setValue);
    }

    public void requestAction(HomePageContentBean bean) {
        try {
            // A positive bookId selects type 2 with book and chapter ids; zero or negative selects
            // type 1 with feed and user ids. A null or non-numeric bookId or chapterId throws
            // inside the try, so no request is sent and actionResult keeps its value.
            if (Long.parseLong(bean.bookId) > 0) {
                HomePageDataRepository.getInstance().requestIsCollected(2, Long.parseLong(bean.bookId), Long.parseLong(bean.chapterId), actionResult::setValue);
            } else {
                HomePageDataRepository.getInstance().requestIsCollected(1, bean.feedId, bean.userId, actionResult::setValue);
            }
        } catch (Exception e) {
            // ids that are not numbers are ignored
        }
    }

    public void loadCollectionExpiso(long alobumId, int collectionId, int chapterId) {
        HomePageDataRepository.getInstance().requestCollectionCatalog(alobumId, collectionId, chapterId, collectionExpisoParentResult::setValue);
    }

    public void loadCollectionParent(long alobumId, long bookId, int chapterId, int collectionId) {
        HomePageDataRepository.getInstance().requestCollectionDetail(alobumId, bookId, chapterId, collectionId, collectionParentResult::setValue);
    }

    public void loadPage(int pageIndex, boolean isRefresh) {
        // Requests pages of 10 items; the lambda runs when the repository answers, by which time
        // later calls may have changed the counter.
        HomePageDataRepository.getInstance().requestHomeContent(pageIndex, 10, result -> {
            // Rolls back only a failed load-more, and only if no other call has moved the counter
            // since. Example: loadNextPage moves 2 to 3, page 3 fails, the counter is still 3, so
            // it becomes 2 and the next loadNextPage asks for 3 again; if refresh had reset it to
            // 1 meanwhile, it stays 1.
            if (!isRefresh && !result.getStatus().isSuccess() && this.pageIndex == pageIndex) {
                this.pageIndex = pageIndex - 1;
            }
            dispatchResult(isRefresh, result);
        });
    }

    /**
     * Sends the uncollect request for the same item and reports through actionResult, just as
     * requestAction does.
     */
    public void submitAction(HomePageContentBean bean) {
        try {
            // Like requestAction, chooses ids and type by whether bookId is positive.
            if (Long.parseLong(bean.bookId) > 0) {
                HomePageDataRepository.getInstance().requestIsUncollected(2, Long.parseLong(bean.bookId), Long.parseLong(bean.chapterId), actionResult::setValue);
            } else {
                HomePageDataRepository.getInstance().requestIsUncollected(1, bean.feedId, bean.userId, actionResult::setValue);
            }
        } catch (Exception e) {
            // ids that are not numbers are ignored
        }
    }
}
