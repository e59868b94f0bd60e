/*
 * Loads reading history from HistoryRepository into two results, one for the first load and one
 * for each further page, both exposed read-only through the getters.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.bean.HistoryAllBean;
import com.zennora.reader.jinshu.module_mine.data.repository.HistoryRepository;

public class HistoryRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<HistoryAllBean.Data>> historyResult = new MutableResult<>();
    public final MutableResult<DataResult<HistoryAllBean.Data>> moreHistoryResult = new MutableResult<>();

    public Result<DataResult<HistoryAllBean.Data>> getHistoryResult() {
        return historyResult;
    }

    public Result<DataResult<HistoryAllBean.Data>> getMoreHistoryResult() {
        return moreHistoryResult;
    }

    public void loadHistory() {
        // The first load asks for 30 entries at page 0.
        HistoryRepository.getInstance().fetchHistory(0, 30, historyResult::postValue);
    }

    public void loadMoreHistory(int page) {
        // Later pages ask for 20 entries each, not 30, so the page size differs between the first
        // and later loads.
        HistoryRepository.getInstance().fetchHistory(page, 20, moreHistoryResult::postValue);
    }

}
