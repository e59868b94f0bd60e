/*
 * Loads main-screen configuration from MainDataRepository and posts each reply to its own result.
 * Switcher and tab settings are fetched on every call, while the second ascribe request is sent
 * only while a stored flag is unset. The release methods call into the main, favorite and
 * bookshelf repositories. Clearing the ViewModel asks MainDataRepository to cancel its requests.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelBookShelfRepository;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.data.bean.TabConfigBean;
import com.zennora.reader.wangshu.data.repository.FavoriteRepository;
import com.zennora.reader.wangshu.data.repository.MainDataRepository;

public class WsMainRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<SwitcherConfigBean>> switcherResult =
            new MutableResult<>();

    public final MutableResult<DataResult<TabConfigBean>> tabConfigResult =
            new MutableResult<>();
    /**
     * Filled only by loadAuthOnce.
     */
    public final MutableResult<DataResult<AuthRespBean.DataBean>> authResult =
            new MutableResult<>();


    public void releaseMainData() {
        //取消请求
        MainDataRepository.getInstance().cancelAllRequests();
    }

    /**
     * Calls FavoriteRepository.countLocalFavorites; nothing is cancelled here.
     */
    public void releaseFavorites() {
        FavoriteRepository.getInstance().countLocalFavorites();
    }

    /**
     * Calls NovelBookShelfRepository.refreshLocalCountFlag.
     */
    public void releaseBookShelf() {
        NovelBookShelfRepository.getInstance().refreshLocalCountFlag();
    }

    public Result<DataResult<AuthRespBean.DataBean>> getAuthResult() {
        return authResult;
    }

    public Result<DataResult<SwitcherConfigBean>> getSwitcherResult() {
        return switcherResult;
    }

    /**
     * tabConfigResult has no getter and is exposed only as the public field.
     */
    public void loadTabConfig() {

        MainDataRepository.getInstance().loadTabConfig(
                tabConfigResult::postValue
        );
    }

    public void loadSwitcherConfig() {

        MainDataRepository.getInstance().loadSwitcherConfig(
                switcherResult::postValue
        );
    }

    /**
     * The flag is stored before the request is sent, so every later call skips the request
     * whatever the reply was.
     */
    public void loadAuthOnce() {
        boolean has = MMKVUtils.getInstance().getBoolean(
                "mmkv_key_is_second_ascribe", false);
        if (!has) {
            MMKVUtils.getInstance().putBoolean(
                    "mmkv_key_is_second_ascribe", true);
            MainDataRepository.getInstance().requestSecondAscribe(
                    authResult::postValue
            );
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Asks the shared MainDataRepository instance to cancel all its requests.
        releaseMainData();
    }
}
