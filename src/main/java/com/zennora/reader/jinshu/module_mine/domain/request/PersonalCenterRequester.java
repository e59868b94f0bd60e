/*
 * Turns repository callbacks into observable results for a personal page. Each public method calls
 * PersonalCenterRepository.getInstance() with a callback that posts into one holder. The getters
 * expose the holders as Result and LiveData rather than their mutable types. Values are posted
 * with postValue, which on LiveData delivers on the main thread, so callbacks may run on any
 * thread.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalCenterEntity;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalInfoBean;
import com.zennora.reader.jinshu.module_mine.data.repository.PersonalCenterRepository;

/**
 * Personal page requests: the user's header, following them, and their posts page by page (the
 * pair's first value tells a load-more page from a first page).
 */
public class PersonalCenterRequester extends ViewModel {
    private final MutableResult<DataResult<PersonalInfoBean>> personalInfoResult = new MutableResult<>();
    private final MutableResult<DataResult<Integer>> followResult = new MutableResult<>();
    private final MutableLiveData<Pair<Boolean, DataResult<PersonalCenterEntity.DataBean>>> resultLiveData = new MutableLiveData<>();

    public Result<DataResult<PersonalInfoBean>> getPersonalInfoResult() {
        return personalInfoResult;
    }

    public Result<DataResult<Integer>> getFollowResult() {
        return followResult;
    }

    public LiveData<Pair<Boolean, DataResult<PersonalCenterEntity.DataBean>>> getResultLiveData() {
        return resultLiveData;
    }

    public void loadPersonalInfo(long userId) {
        PersonalCenterRepository.getInstance().fetchUserInfo(personalInfoResult::postValue, userId);
    }

    public void follow(long userId) {
        PersonalCenterRepository.getInstance().followAuthor(userId, followResult::postValue);
    }

    /**
     * offset is passed through unchanged. If two pages post before the main thread runs, LiveData
     * delivers only the later pair to observers.
     */
    public void requestData(long userId, int offset, boolean more) {
        PersonalCenterRepository.getInstance().fetchFeedList(
                result -> resultLiveData.postValue(new Pair<>(more, result)), userId, offset);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Runs once when the owning scope is destroyed, and clears the repository's cache.
        PersonalCenterRepository.getInstance().clearCache();
    }
}
