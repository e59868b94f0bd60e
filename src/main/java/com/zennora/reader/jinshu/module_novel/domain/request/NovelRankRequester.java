/*
 * Loads a ranking page, recommendation data and a per-gender category ranking from the
 * NovelRankRepository singleton, and posts each result into its own MutableResult. recommendData
 * and categoryData hold the same type and are filled by the same loadRank call. Only the gender
 * argument differs: loadRecommendData always passes 0, and loadCategoryRank passes the caller's
 * value. Nothing is kept between calls apart from the posted results.
 */
package com.zennora.reader.jinshu.module_novel.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelRankRepository;

public class NovelRankRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<BookMallRespBean.DataBean>> recommendData = new MutableResult<>();
    public final MutableResult<DataResult<NovelRankPageBean>> rankPage = new MutableResult<>(); //榜单数据

    /**
     * Filled by loadCategoryRank only, so it stays apart from recommendData even though both come
     * from loadRank.
     */
    public final MutableResult<DataResult<BookMallRespBean.DataBean>> categoryData = new MutableResult<>();

    public Result<DataResult<NovelRankPageBean>> getRankPage() {
        return rankPage;
    }

    public Result<DataResult<BookMallRespBean.DataBean>> getRecommendData() {
        return recommendData;
    }

    public Result<DataResult<BookMallRespBean.DataBean>> getCategoryData() {
        return categoryData;
    }


    public void loadRankPage(String params, int gender, int type) {
        // params, gender and type are forwarded, while the 0 and 9 between them are fixed, so
        // every ranking-page request uses those same two values.
        NovelRankRepository.getInstance().loadRankPage(params,gender, 0, 9, type, res -> {
            rankPage.postValue(res);
        });
    }

    public void loadRecommendData() {
        // A gender of 0 here is what separates recommendation data from a category ranking loaded
        // with a nonzero gender.
        NovelRankRepository.getInstance().loadRank(0, res -> {
            recommendData.postValue(res);
        });

    }

    public void loadCategoryRank(int gender) {
        NovelRankRepository.getInstance().loadRank(gender, res -> {
            categoryData.postValue(res);
        });

    }

}
