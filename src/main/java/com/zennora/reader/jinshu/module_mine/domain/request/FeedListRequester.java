/*
 * Loads the discover feed from FeedDataRepository in pages of 10, with no user id. The first page
 * posts to feedListResult and later pages to moreFeedListResult; both are exposed read-only
 * through the getters.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.module_mine.data.repository.FeedDataRepository;

import java.util.List;

/**
 * Description: 动态流的数据请求器
 */
public class FeedListRequester extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<List<DiscoverItemBean>>> feedListResult = new MutableResult<>();
    public final MutableResult<DataResult<List<DiscoverItemBean>>> moreFeedListResult = new MutableResult<>();


    public Result<DataResult<List<DiscoverItemBean>>> getFeedListResult() {
        return feedListResult;
    }

    public Result<DataResult<List<DiscoverItemBean>>> getMoreFeedListResult() {
        return moreFeedListResult;
    }


    public void loadFeedList() {
        // Always page 0; postValue lets the repository reply arrive from a background thread.
        FeedDataRepository.getInstance().fetchDiscoverFeed(0, 10, feedListResult::postValue);

    }

    public void loadMoreFeedList(int page) {
        // The page is forwarded unchanged; the caller decides which page follows.
        FeedDataRepository.getInstance().fetchDiscoverFeed(page, 10, moreFeedListResult::postValue);
    }
}
