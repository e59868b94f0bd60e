/*
 * Builds CollectionDetailEntity records from three kinds of item beans, serializes each with Gson,
 * and hands the JSON to FavoriteRepository for a local insert. It can also delete a local favorite
 * by id or update its local update time. Every save stamps lastUpdateTimestamp with the current
 * time in seconds.
 */
package com.zennora.reader.wangshu.utils;

import com.google.gson.Gson;
import com.zennora.reader.wangshu.data.bean.CommonRankItemBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.data.repository.FavoriteRepository;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class SaveFavoriteDetailUtils {
    /**
     * The long id is narrowed to int, so values above Integer.MAX_VALUE wrap; 4294967297 becomes
     * 1.
     */
    public static void cancelFavorite(long id) {
        List<Integer> cancelFavoriteList = new ArrayList();
        cancelFavoriteList.add((int) id);
        FavoriteRepository.getInstance().deleteLocalFavorites(cancelFavoriteList);
    }

    public static void saveRecommendFavorite(RecommentContentBean info) {
        CollectionDetailEntity collectionDetailEntity = new CollectionDetailEntity();
        // collectionId is also narrowed from long to int here.
        collectionDetailEntity.collectionId = (int) info.collectionId;
        collectionDetailEntity.title = info.collectionTitle;
        collectionDetailEntity.cover = info.collectionCover;
        collectionDetailEntity.feedId = info.feedId;
        collectionDetailEntity.episodeNumber =  info.episodeTotalNumber;
        // Milliseconds divided by 1000 give whole seconds; for example, 12345678 ms is stored as
        // 12345.
        long currentMillis = System.currentTimeMillis() / 1000;
        collectionDetailEntity.lastUpdateTimestamp = currentMillis;
        FavoriteRepository.getInstance().insertLocalFavorite(new Gson().toJson(collectionDetailEntity));
    }

    public static void saveRankFavorite(CommonRankItemBean info) {
        // A rank item without a video object saves nothing.
        if (info.videoObject == null) {
            return;
        }
        CollectionDetailEntity collectionDetailEntity = new CollectionDetailEntity();
        collectionDetailEntity.collectionId = info.videoObject.id;
        collectionDetailEntity.title = info.videoObject.title;
        collectionDetailEntity.cover = info.videoObject.cover;
        collectionDetailEntity.feedId = info.videoObject.feedId;
        collectionDetailEntity.episodeNumber =  info.videoObject.episodeNumber;
        long currentMillis = System.currentTimeMillis() / 1000;
        collectionDetailEntity.lastUpdateTimestamp = currentMillis;
        FavoriteRepository.getInstance().insertLocalFavorite(new Gson().toJson(collectionDetailEntity));
    }

    /**
     * Takes boxed values: a null collection id saves nothing, while a null feed id or episode
     * number is stored as 0.
     */
    public static void saveTagCollectFavorite(TagCollectListBean.CollectItem info) {
        CollectionDetailEntity collectionDetailEntity = new CollectionDetailEntity();
        //id
        if (info.getCollectionId() == null) {
            return;
        }
        collectionDetailEntity.collectionId = info.getCollectionId().intValue();
        //name
        collectionDetailEntity.title = info.getCollectionTitle();
        //cover
        collectionDetailEntity.cover = info.getCollectionCover();
        //feedId
        if (info.getFeedId() == null) {
            collectionDetailEntity.feedId = 0;
        } else {
            collectionDetailEntity.feedId = info.getFeedId().intValue();
        }
        //track total
        if (info.getEpisodeNumber() == null) {
            collectionDetailEntity.episodeNumber = 0;
        } else {
            collectionDetailEntity.episodeNumber = info.getEpisodeNumber();
        }
        //updated time
        long currentMillis = System.currentTimeMillis() / 1000;
        collectionDetailEntity.lastUpdateTimestamp = currentMillis;
        FavoriteRepository.getInstance().insertLocalFavorite(new Gson().toJson(collectionDetailEntity));
    }

    // 删除收藏
    public static void deleteFavorite(long collectId) {
        FavoriteRepository.getInstance().updateLocalUpdateTime((int) collectId);
    }
}
