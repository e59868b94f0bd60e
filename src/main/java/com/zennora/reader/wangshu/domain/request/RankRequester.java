/*
 * Fetches book-mall pages from MainDataRepository. Page 0 is posted to firstPageResult and any
 * other requested page to pageResult. No page count is kept here; the caller passes the page.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.BookMallRespBean;
import com.zennora.reader.wangshu.data.repository.MainDataRepository;

public class RankRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<BookMallRespBean.DataBean>>
            firstPageResult = new MutableResult<>();
    public final MutableResult<DataResult<BookMallRespBean.DataBean>>
            pageResult = new MutableResult<>();


    public Result<DataResult<BookMallRespBean.DataBean>> getFirstPageResult() {
        return firstPageResult;
    }

    public Result<DataResult<BookMallRespBean.DataBean>> getPageResult() {
        return pageResult;
    }

    public void loadFirstPage() {

        // The first page is requested as page 0.
        MainDataRepository.getInstance().loadBookMall(0, firstPageResult::postValue);
    }

    public void loadPage(int page) {

        // page is forwarded unchanged, so the caller tracks it.
        MainDataRepository.getInstance().loadBookMall(
                page,
                pageResult::postValue
        );
    }


}
