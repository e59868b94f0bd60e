/*
 * Loads the complete-ranking screen from RankCompleteService: the list of tabs, and the books of
 * one ranking with a title row put first. Both calls unwrap responses with handleResult and
 * register under fixed keys with the base repository. Both report through a DataResult.Result
 * callback. On failure the throwable's message, not a numeric code, becomes the status code
 * string.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_novel.data.api.RankCompleteService;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookParentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NovelRankCompleteRepository extends DataRepository {

    public static final NovelRankCompleteRepository INSTANCE = new NovelRankCompleteRepository();

    public static NovelRankCompleteRepository getInstance() {
        return INSTANCE;
    }

    /**
     * On success the tab list is passed on as received with code "0"; only a ResponseThrowable
     * failure calls back.
     */
    public void loadCompleteTabs(DataResult.Result<List<RankCompleteTabBean>> result) {

        addDisposable("key_tag_rank_complete_config", RetrofitClient.getInstance().createService(RankCompleteService.class)
                .fetchRankIndex()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<List<RankCompleteTabBean>>() {
                    @Override
                    public void accept(List<RankCompleteTabBean> tabBeans) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(tabBeans, status));
                    }
                }, throwable -> {
                    // The status code here is throwable.getMessage(), unlike
                    // NovelClassifyRepository, which uses the numeric code field.
                    if (throwable instanceof ResponseThrowable) {
                        result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
                    }
                }));
    }

    /**
     * title is never sent to the server; it only fills the synthetic header row added to the
     * result.
     */
    public void loadRankListContent(String title, int rankId, int rankType, DataResult.Result<List<RankBookDetailBean>> result) {

        addDisposable("key_tag_rank_list_content", RetrofitClient.getInstance().createService(RankCompleteService.class)
                .fetchRankList(rankId, rankType)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<RankBookParentBean>() {
                    @Override
                    public void accept(RankBookParentBean rankBookParentBean) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        // title row placed at the head of the list
                        RankBookDetailBean bookDetailBean = new RankBookDetailBean();
                        // The item type sets this synthetic row apart from book rows; its book
                        // fields are left unset.
                        bookDetailBean.setItemType(RankBookDetailBean.TYPE_RANK_TITLE);
                        bookDetailBean.setRankTitle(title);
                        // mItems must be non-null and mutable or add throws. Example: with 10
                        // books from the server, the callback receives 11 entries, with the title
                        // at index 0.
                        rankBookParentBean.mItems.add(0, bookDetailBean);
                        // The bean's own list is handed on, not a copy.
                        result.onResult(new DataResult<>(rankBookParentBean.mItems, status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
                        }
                    }
                }));
    }
}
