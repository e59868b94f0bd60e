/*
 * Drives the manage-publish list and its per-item actions. loadPublishList fetches a page of the
 * user's creations. Each item action sends one DataBean to MineDataRepository and posts the reply
 * into its own MutableResult, so edit, top, hide, delete and take-offline outcomes are observed
 * separately through read-only getters. onCleared clears the repository cache when the ViewModel
 * goes away.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean;
import com.zennora.reader.jinshu.module_mine.data.repository.MineDataRepository;

public class MineRequester extends ViewModel implements DefaultLifecycleObserver {
    /**
     * Carries the whole list response, while each action result below carries only a single
     * DataBean reply.
     */
    public final MutableResult<DataResult<ManagePublishResponseBean>> publishListResult = new MutableResult<>();
    public final MutableResult<DataResult<ManagePublishResponseBean.DataBean>> editResult = new MutableResult<>();
    public final MutableResult<DataResult<ManagePublishResponseBean.DataBean>> topResult = new MutableResult<>();
    public final MutableResult<DataResult<ManagePublishResponseBean.DataBean>> deleteResult = new MutableResult<>();
    public final MutableResult<DataResult<ManagePublishResponseBean.DataBean>> hideResult = new MutableResult<>();
    public final MutableResult<DataResult<ManagePublishResponseBean.DataBean>> takeOfflineResult = new MutableResult<>();

    public Result<DataResult<ManagePublishResponseBean.DataBean>> getTopResult() {
        return topResult;
    }

    public Result<DataResult<ManagePublishResponseBean.DataBean>> getEditResult() {
        return editResult;
    }

    public Result<DataResult<ManagePublishResponseBean.DataBean>> getHideResult() {
        return hideResult;
    }

    public Result<DataResult<ManagePublishResponseBean>> getPublishListResult() {
        return publishListResult;
    }

    public Result<DataResult<ManagePublishResponseBean.DataBean>> getDeleteResult() {
        return deleteResult;
    }

    public Result<DataResult<ManagePublishResponseBean.DataBean>> getTakeOfflineResult() {
        return takeOfflineResult;
    }

    public void loadPublishList(String userId, int page) {
        // The page is forwarded as given. The first and later pages all post to the same
        // publishListResult, so observers must tell a refresh from an append themselves.
        MineDataRepository.getInstance().fetchCreations(publishListResult::postValue, userId, page);

    }

    /**
     * The outcome posts to editResult; postValue lets the repository reply from any thread.
     */
    public void editItem(ManagePublishResponseBean.DataBean item) {
        MineDataRepository.getInstance().deleteCreation(editResult::postValue, item);
    }

    /**
     * 置顶，调用收藏的方式↓
     *
     * @param item 管理项目的数据
     */
    public void topItem(ManagePublishResponseBean.DataBean item) {
        MineDataRepository.getInstance().collectCreation(topResult::postValue, item);
    }

    public void hideItem(ManagePublishResponseBean.DataBean item) {
        MineDataRepository.getInstance().likeCreation(hideResult::postValue, item);
    }


    /**
     * Each action writes only to its own result, so an observer of getDeleteResult never receives
     * hide or top replies.
     */
    public void deleteItem(ManagePublishResponseBean.DataBean item) {
        MineDataRepository.getInstance().uncollectCreation(deleteResult::postValue, item);
    }

    public void takeOfflineItem(ManagePublishResponseBean.DataBean item) {
        MineDataRepository.getInstance().unlikeCreation(takeOfflineResult::postValue, item);
    }

    // do cancel
    public void cancelRequests() {
        // Clears MineDataRepository's cache; onCleared also calls this when the ViewModel is
        // destroyed.
        MineDataRepository.getInstance().clearCache();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancelRequests();
    }


}
