/*
 * Loads the tab list and the book list of a completed ranking from the NovelRankCompleteRepository
 * singleton. Each load posts the callback's result whole into its own MutableResult. Observers get
 * these through getters typed as the read-only Result. No paging or other state is kept between
 * calls.
 */
package com.zennora.reader.jinshu.module_novel.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelRankCompleteRepository;

import java.util.List;

public class NovelRankCompleteRequest extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<List<RankCompleteTabBean>>> tabs = new MutableResult<>();
    public final MutableResult<DataResult<List<RankBookDetailBean>>> books = new MutableResult<>();

    public Result<DataResult<List<RankCompleteTabBean>>> getTabs() {
        return tabs;
    }

    public Result<DataResult<List<RankBookDetailBean>>> getBooks() {
        return books;
    }

    public NovelRankCompleteRequest() {
    }

    /**
     * rankType, rankId and pageSize are passed through unchanged; with no offset or page index
     * tracked here, repeated calls with the same arguments make the same request.
     */
    public void loadRankBooks(String rankType, int rankId, int pageSize) {
        NovelRankCompleteRepository.getInstance().loadRankListContent(rankType, rankId, pageSize, new DataResult.Result<List<RankBookDetailBean>>() {
            @Override
            public void onResult(DataResult<List<RankBookDetailBean>> result) {
                // Every result, whatever it holds, replaces the value observed through getBooks.
                books.postValue(result);
            }
        });
    }

    public void loadTabs() {
        // The callback posts the repository's result as it arrives, with no checks or changes
        // here.
        NovelRankCompleteRepository.getInstance().loadCompleteTabs(res -> {
            tabs.postValue(res);
        });

    }

}
