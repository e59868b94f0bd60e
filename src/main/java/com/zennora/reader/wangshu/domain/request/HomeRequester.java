/*
 * ViewModel for the home feed. reloadFirstPage and loadNextPage keep the page cursor, and both go
 * through loadHomeCards. loadHomeCards posts each response paired with a load type, so one
 * observer can tell a reload (1) from an appended page (2). loadCommonCards fills commonCardResult
 * separately. onCleared calls release, which cancels MainDataRepository's pending requests.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.data.bean.HomeCardDataBean;
import com.zennora.reader.wangshu.data.repository.HomeRepository;
import com.zennora.reader.wangshu.data.repository.MainDataRepository;

/**
 * 首页请求 ViewModel
 */
public class HomeRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<Pair<Integer, DataResult<HomeCardDataBean>>> homeCardResult =
            new MutableResult<>();
    public final MutableResult<DataResult<CommonCardDataBean>> commonCardResult = new MutableResult<>();
    /**
     * Last page requested by the two paging methods; it starts at 0, so the first loadNextPage
     * asks for page 1.
     */
    public int page = 0;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onCleared() {
        super.onCleared();
        release();
    }

    /**
     * 释放资源
     */
    public void release() {
        MainDataRepository.getInstance().cancelAllRequests();
    }

    /**
     * 通用卡片结果
     */
    public Result<DataResult<CommonCardDataBean>> getCommonCardResult() {
        return commonCardResult;
    }

    /**
     * 首页卡片结果
     */
    public Result<Pair<Integer, DataResult<HomeCardDataBean>>> getHomeCardResult() {
        return homeCardResult;
    }

    /**
     * 加载下一页卡片
     */
    public void loadNextPage() {
        // Pre-increment stores the new page before the request. After a reload leaves page at 1,
        // this requests page 2 and leaves page at 2.
        int nextPage = ++page;
        loadHomeCards(nextPage, 24, 2);
    }

    private void postHomeCards(int loadType, @NonNull DataResult dataResult) {
        homeCardResult.postValue(new Pair<>(loadType, dataResult));
    }

    /**
     * 重新加载首页第一页卡片
     */
    public void reloadFirstPage() {
        page = 1;
        loadHomeCards(1, 24, 1);
    }

    /**
     * 加载通用卡片
     */
    public void loadCommonCards() {
        HomeRepository.getInstance().loadCollectCard(0, 6, commonCardResult::postValue);
    }

    /**
     * 加载一批首页卡片
     *
     * @param page 页码
     * @param pageSize 每页数量
     * @param loadType 加载类型
     */
    public void loadHomeCards(int page, int pageSize, int loadType) {
        // The page parameter shadows the field, so calling this method directly leaves the paging
        // cursor unchanged.
        HomeRepository.getInstance().loadHomeCard(page, pageSize,
                dataResult -> postHomeCards(loadType, dataResult));
    }
}
