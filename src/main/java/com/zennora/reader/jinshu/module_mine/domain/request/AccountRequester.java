/*
 * Holds a screen's account data requests. fetchAvatars and updateUserInfo ask
 * AccountDataRepository to do the work and hand each reply to postValue on its own MutableResult,
 * which observers read through the getters. onCleared clears the repository cache when the
 * ViewModel is destroyed.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.bean.MineAvatarBean;
import com.zennora.reader.jinshu.module_mine.data.repository.AccountDataRepository;

import java.util.List;

public class AccountRequester extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<UserInfo>> userInfoResult = new MutableResult<>();
    public final MutableResult<DataResult<List<MineAvatarBean>>> avatarListResult = new MutableResult<>();

    public void fetchAvatars() {
        AccountDataRepository.getInstance().fetchRecommendAvatars(
                avatarListResult::postValue
        );
    }

    /**
     * Unlike getUserInfoResult, this returns the mutable type, so callers can also post into it.
     */
    public MutableResult<DataResult<List<MineAvatarBean>>> getAvatarListResult() {
        return avatarListResult;
    }


    public Result<DataResult<UserInfo>> getUserInfoResult() {
        return userInfoResult;
    }

    public void updateUserInfo(String nickName, String sign, int sex, String avatar, String birthday) {
        // The argument order differs from this method's own parameters: the repository takes
        // avatar second and sign last.
        AccountDataRepository.getInstance().modifyUserInfo(userInfoResult::postValue, nickName, avatar, sex, birthday, sign);
    }

    // do cancel
    public void cancelRequests() {
        AccountDataRepository.getInstance().clearCache();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancelRequests();
    }


}
