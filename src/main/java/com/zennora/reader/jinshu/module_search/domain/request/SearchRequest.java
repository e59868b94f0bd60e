/*
 * Holds two result channels for the search screen: associate suggestions for a typed keyword, and
 * a page of hot words. Each request method calls the shared SearchRepository instance and passes
 * postValue of its own channel as the callback. Results may therefore arrive from any thread, and
 * observers receive them on the main thread.
 */
package com.zennora.reader.jinshu.module_search.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_search.data.SearchGuessBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchAssociateBean;
import com.zennora.reader.jinshu.module_search.data.repository.SearchRepository;

import java.util.List;

/** Suggestions while typing and the "guess you like" hot words of the search screen. */
public class SearchRequest extends ViewModel {

    private final MutableResult<DataResult<List<SearchAssociateBean.AssociateBean>>> associateResult = new MutableResult<>();
    private final MutableResult<DataResult<List<SearchGuessBean>>> guessListResult = new MutableResult<>();

    public Result<DataResult<List<SearchAssociateBean.AssociateBean>>> getAssociateResult() {
        return associateResult;
    }

    public Result<DataResult<List<SearchGuessBean>>> getGuessListResult() {
        return guessListResult;
    }

    public void requestAssociate(String keyword) {
        SearchRepository.getInstance().getAssociates(keyword, associateResult::postValue);
    }

    public void requestGuessList(int pageNum, int pageSize) {
        SearchRepository.getInstance().getHotWords(pageNum, pageSize, guessListResult::postValue);
    }

    public void cancelRequests() {
        // Only the associate call is cancelled, and a hot-word request is not touched here.
        SearchRepository.getInstance().cancelAssociate();
    }
}
