/*
 * Loads a user's collection lists from FeedDataRepository in pages of 10. The first page and every
 * later page post to two separate results, so an observer can tell a refresh from an append.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionItemBean;
import com.zennora.reader.jinshu.module_mine.data.repository.FeedDataRepository;

import java.util.List;

/**
 * Description: 书单列表的数据请求器
 */
public class BookListRequester extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<List<CollectionItemBean>>> bookListResult = new MutableResult<>();
    public final MutableResult<DataResult<List<CollectionItemBean>>> moreBookListResult = new MutableResult<>();


    public Result<DataResult<List<CollectionItemBean>>> getBookListResult() {
        return bookListResult;
    }

    public Result<DataResult<List<CollectionItemBean>>> getMoreBookListResult() {
        return moreBookListResult;
    }


    public void loadBookList(int userId) {
        // The first load always asks for page 0 with 10 items.
        FeedDataRepository.getInstance().fetchCollectionFeed(userId, 0, 10, bookListResult::postValue);

    }

    public void loadMoreBookList(int userId, int page) {
        // The page number is forwarded unchanged, so the caller keeps track of which page comes
        // next.
        FeedDataRepository.getInstance().fetchCollectionFeed(userId, page, 10, moreBookListResult::postValue);
    }
}
