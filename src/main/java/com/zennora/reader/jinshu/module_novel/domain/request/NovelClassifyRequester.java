/*
 * Loads novel categories, a tag list and paged tag content from the NovelClassifyRepository
 * singleton, and posts each callback's result into a MutableResult for observers. Tag-content
 * paging lives in the shared offset field. reloadTagContents resets it to 0 and marks the result
 * as a first page. loadNextPage moves it forward by 10 first, so paging should begin with a
 * reload. loadCategory forwards a request but posts nothing into this class's fields.
 */
package com.zennora.reader.jinshu.module_novel.domain.request;

import android.util.Pair;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelClassifyRepository;

public class NovelClassifyRequester extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<CategoryRespBean.DataBean>> categoryData = new MutableResult<>(); //分类数据
    public final MutableResult<DataResult<NovelTagListBean>> tagListData = new MutableResult<>();

    /**
     * The Boolean is the firstPage flag given to loadTagContents, so observers can tell a first
     * page (true) from a following page (false).
     */
    public final MutableResult<Pair<Boolean, DataResult<NovelTagContentBean>>> tagContentData = new MutableResult<>(); //标签数据

    /**
     * Item offset for the next tag-content request, moved in steps of 10 to match the fixed page
     * size; after a reload and two next-page calls it is 20.
     */
    public int offset = 0;

    public Result<DataResult<CategoryRespBean.DataBean>> getCategoryData() {
        return categoryData;
    }

    public MutableResult<Pair<Boolean, DataResult<NovelTagContentBean>>> getTagContentData() {
        return tagContentData;
    }

    public Result<DataResult<NovelTagListBean>> getTagListData() {
        return tagListData;
    }

    /**
     * 标签内容加载下一页
     */
    public void loadNextPage(int gender, int publishFlag, int sort) {
        // The offset is advanced before the request is made, so the request reads the new value;
        // starting from 0 it asks from offset 10.
        offset = offset + 10;
        loadTagContents(gender, publishFlag, sort, false);
    }

    public void reloadTagContents(int gender, int publishFlag, int sort) {
        // Resetting here is what lets a reload start over after any number of next-page calls.
        offset = 0;
        loadTagContents(gender, publishFlag, sort, true);
    }

    public void loadCategory(long categoryId) {
        // The 2 and 1L are fixed for every call, and the callback-free call leaves all fields of
        // this class untouched.
        NovelClassifyRepository.getInstance().requestCollectState(2, categoryId, 1L);
    }

    public void loadCategoryData() {
        NovelClassifyRepository.getInstance().loadCategory(res -> {
            categoryData.postValue(res);
        });
    }

    /**
     * offset is read when the request is made, not when the result comes back, and the page size
     * passed is always 10.
     */
    public final void loadTagContents(int gender, int publishFlag, int sort, boolean firstPage) {
        NovelClassifyRepository.getInstance().loadTagContent(gender, publishFlag,
                sort, offset, 10, new DataResult.Result<NovelTagContentBean>() {
                    @Override
                    public void onResult(DataResult<NovelTagContentBean> result) {
                        // firstPage is captured from the call, so each posted pair carries the
                        // flag of the request that produced it.
                        tagContentData.postValue(new Pair<>(firstPage, result));
                    }
                });
    }

    public void loadTagList(int gender, int publishFlag, int sort) {
        NovelClassifyRepository.getInstance().loadTagList(gender, publishFlag, sort, tagListData::postValue);
    }
}
