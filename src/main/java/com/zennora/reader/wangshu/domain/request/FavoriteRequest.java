/*
 * ViewModel behind the favorites list. The refresh variants reset page to 1 and post the first
 * page to refreshResult, via loadLocalFavorites, loadLocalFavoritesPage or loadFavorites. loadMore
 * advances page and posts to loadMoreResult, undoing the advance when that page fails.
 * syncFavorites reads two MMKV flags to choose between calling fetchCollectList before refreshing
 * and refreshing directly. Deletions go through removeFavorites, which posts to removeResult, or
 * deleteIds, which sends a comma-joined ID string to RecommentDataRepository.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.repository.FavoriteRepository;
import com.zennora.reader.wangshu.data.repository.RecommentDataRepository;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class FavoriteRequest extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Page cursor shared by all loads: every refresh variant sets it to 1, and loadMore increments
     * it before requesting.
     */
    public int page = 1;
    public int pageSize = 20;
    public final MutableResult<DataResult<Boolean>> removeResult = new MutableResult<>();

    public final MutableResult<DataResult<List<CollectionDetailEntity>>> loadMoreResult = new MutableResult<>();
    public final MutableResult<DataResult<List<CollectionDetailEntity>>> refreshResult = new MutableResult<>();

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

    public void release(){

    }

    /**
     * 收藏追剧刷新结果
     */
    public Result<DataResult<List<CollectionDetailEntity>>> getRefreshResult() {
        return refreshResult;
    }

    /**
     * 追剧删除结果
     */
    public Result<DataResult<Boolean>> getRemoveResult() {
        return removeResult;
    }


    /**
     * 收藏追剧分页加载结果
     */
    public Result<DataResult<List<CollectionDetailEntity>>> getLoadMoreResult() {
        return loadMoreResult;
    }

    /**
     * 加载更多
     *
     * @param novelType 收藏类型
     */
    public void loadMore(int novelType) {
        // Advance first so the request asks for the next page. requestPage captures that number
        // for the callback, because page may change again before the response arrives.
        page++;
        final int requestPage = page;
        FavoriteRepository.getInstance().loadFavorites(page, pageSize, novelType, 20,
                new DataResult.Result<List<CollectionDetailEntity>>() {
                    @Override
                    public void onResult(
                            @NonNull DataResult<List<CollectionDetailEntity>> dataResult) {
                        // Roll back only on failure, and only if no refresh or later loadMore has
                        // moved page since. Example: page 1 becomes 2 and page 2 fails; page still
                        // equals 2, so it returns to 1 and a retry asks for 2 again. If refresh
                        // had reset page to 1 meanwhile, it is left alone.
                        if (!dataResult.getStatus().isSuccess() && page == requestPage) {
                            page--;
                        }
                        // Posted on success and failure alike, so observers check the status.
                        loadMoreResult.postValue(dataResult);
                    }
                });

    }

    /**
     * 获取收藏列表.
     */
    public void refresh() {
        // Resets the cursor even though loadLocalFavorites takes no page arguments, so the next
        // loadMore asks for page 2.
        page = 1;
        FavoriteRepository.getInstance().loadLocalFavorites(
                new DataResult.Result<List<CollectionDetailEntity>>() {
                    @Override
                    public void onResult(
                            @NonNull DataResult<List<CollectionDetailEntity>> dataResult) {
                        refreshResult.postValue(dataResult);
                    }
                });
    }

    /**
     * 使用指定类型刷新列表
     *
     * @param novelType 收藏类型
     */
    public final void refreshByType(int novelType) {
        page = 1;
        FavoriteRepository.getInstance()
                .loadFavorites(page, pageSize, novelType, 20,
                        new DataResult.Result<List<CollectionDetailEntity>>() {
                            @Override
                            public void onResult(
                                    @NonNull DataResult<List<CollectionDetailEntity>> dataResult) {
                                refreshResult.postValue(dataResult);
                            }
                        });
    }

    /**
     * 同步收藏并刷新
     *
     * @param novelType 收藏类型
     */
    public void syncFavorites(int novelType) {
        // Three paths. With the chase-watch flag set, always fetch and reload. Otherwise, if the
        // local-count flag shows a fetch happened before, just refresh. Otherwise fetch once, set
        // that flag and refresh.
        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_chase_watch", false)) {
            fetchAndReload(novelType);
            // Cleared right after starting the fetch, not when it completes, so the forced fetch
            // runs once per setting of the flag.
            MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_watch", false);
        } else if (MMKVUtils.getInstance()
                .getBoolean("mmkv_common_key_novel_favorite_has_local_count", false)) {
            refreshByType(novelType);
        } else {
            FavoriteRepository.getInstance().fetchCollectList(novelType,
                    new DataResult.Result<Boolean>() {
                        @Override
                        public void onResult(@NonNull DataResult<Boolean> dataResult) {
                            // Set whatever dataResult's status is, so later calls take the
                            // refresh-only branch.
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_novel_favorite_has_local_count",
                                    true);
                            refreshByType(novelType);
                        }
                    });
        }
    }

    /**
     * Same fetch-then-refresh sequence as the last branch of syncFavorites, callable directly to
     * force a fetch.
     */
    public final void fetchAndReload(int novelType) {
        FavoriteRepository.getInstance()

                .fetchCollectList(novelType, new DataResult.Result<Boolean>() {
                    @Override
                    public void onResult(@NonNull DataResult<Boolean> dataResult) {
                        MMKVUtils.getInstance().putBoolean("mmkv_common_key_novel_favorite_has_local_count",
                                true);
                        refreshByType(novelType);
                    }
                });
    }

    /**
     * 刷新第一页收藏数据
     */
    public void refreshPaged() {
        page = 1;
        FavoriteRepository.getInstance().loadLocalFavoritesPage(page, pageSize,
                new DataResult.Result<List<CollectionDetailEntity>>() {
                    @Override
                    public void onResult(
                            @NonNull DataResult<List<CollectionDetailEntity>> dataResult) {
                        refreshResult.postValue(dataResult);
                    }
                });
    }

    /**
     * 删除收藏列表
     *
     * @param favoritesList 收藏集合
     */
    public void removeFavorites(List<CollectionDetailEntity> favoritesList) {
        // Collects each item's collectionId in list order; the repository callback delivers the
        // outcome to removeResult.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < favoritesList.size(); i++) {
            ids.add(favoritesList.get(i).collectionId);
        }
        FavoriteRepository.getInstance().deleteFavorites(ids, new DataResult.Result<Boolean>() {
            @Override
            public void onResult(@NonNull DataResult<Boolean> dataResult) {
                removeResult.postValue(dataResult);
            }
        });
    }

    /**
     * 删除收藏
     *
     * @param favoritesList 收藏列表
     */
    public void deleteIds(List<CollectionDetailEntity> favoritesList) {
        // Joins the IDs with commas and no trailing separator, e.g. IDs 5, 9 and 12 give "5,9,12".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < favoritesList.size(); i++) {
            int collectionId = favoritesList.get(i).collectionId;
            if (i == 0) {
                sb.append(collectionId);
            } else {
                sb.append(",")
                        .append(collectionId);
            }
        }

        RecommentDataRepository.getInstance()
                .removeFavorite(sb.toString(), new DataResult.Result<EmptyResponse>() {
                    // Nothing is posted for this deletion; only removeFavorites reports through
                    // removeResult.
                    @Override
                    public void onResult(@NonNull DataResult<EmptyResponse> dataResult) {
                    }
                });
    }
}
