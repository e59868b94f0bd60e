/*
 * Loads the follow list for a given user id from AccountDataRepository in pages of 20. The first
 * page and later pages are delivered through separate results, which the getters expose read-only.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.bean.FollowBean;
import com.zennora.reader.jinshu.module_mine.data.repository.AccountDataRepository;

/**
 * Description: 关注用户列表的数据请求类
 */
public class FollowListRequester extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<FollowBean>> followListResult = new MutableResult<>();
    public final MutableResult<DataResult<FollowBean>> moreFollowListResult = new MutableResult<>();


    public Result<DataResult<FollowBean>> getFollowListResult() {
        return followListResult;
    }

    public Result<DataResult<FollowBean>> getMoreFollowListResult() {
        return moreFollowListResult;
    }


    public void loadFollowList(String userId) {
        // The repository order is page, size, user id: here page 0 and size 20.
        AccountDataRepository.getInstance().fetchFollowList(0, 20, userId, followListResult::postValue);

    }

    /**
     * Takes page before userId, matching the repository's order; both are forwarded unchanged.
     */
    public void loadMoreFollowList(int page, String userId) {
        AccountDataRepository.getInstance().fetchFollowList(page, 20, userId, moreFollowListResult::postValue);
    }
}
