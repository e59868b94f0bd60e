/*
 * Serves one results tab: a keyword search for a given SearchType, and collect requests for its
 * rows. All calls go through the SearchRepository instance, and each posts its reply into this
 * ViewModel's own channel. Book or audio collects and video collects both land in the same
 * collectResult, so its observer receives either kind.
 */
package com.zennora.reader.jinshu.module_search.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_search.data.bean.SearchCollectBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchType;
import com.zennora.reader.jinshu.module_search.data.repository.SearchRepository;

/** Matches of one result tab and the collect requests of its rows. */
public class SearchResultRequest extends ViewModel {

    private final MutableResult<DataResult<SearchResultBean>> searchResult = new MutableResult<>();
    private final MutableResult<DataResult<SearchCollectBean>> collectResult = new MutableResult<>();

    public Result<DataResult<SearchResultBean>> getSearchResult() {
        return searchResult;
    }

    public Result<DataResult<SearchCollectBean>> getCollectResult() {
        return collectResult;
    }

    /**
     * idxType and fromValue are passed through to searchMatch unchanged, together with the tab's
     * SearchType.
     */
    public void search(String keyword, SearchType searchType, int idxType, int fromValue) {
        SearchRepository.getInstance().searchMatch(keyword, searchType, idxType, fromValue, searchResult::postValue);
    }

    /** Books and audio books go to the bookshelf, their search type as subject type. */
    public void addCollect(String collectionId, String feedId, SearchType searchType) {
        SearchRepository.getInstance().addReaderCollect(searchType.type, collectionId, feedId, searchType, collectResult::postValue);
    }

    /** Videos go to the drama favourites, at their first episode. */
    public void addVideoCollect(String collectionId, String feedId, SearchType searchType) {
        SearchRepository.getInstance().addPageFavorite(collectionId, feedId, 1, searchType, collectResult::postValue);
    }

    /**
     * Only the match request of the given type is cancelled, and collect requests are left
     * running.
     */
    public void resetRequest(SearchType searchType) {
        SearchRepository.getInstance().cancelMatch(searchType);
    }
}
