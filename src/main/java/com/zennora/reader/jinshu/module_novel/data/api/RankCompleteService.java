/*
 * Retrofit endpoints for the full ranking screen: the list of rank tabs and the books of one rank
 * in one channel. Both paths have no leading slash, so they resolve against the base URL's path.
 */
package com.zennora.reader.jinshu.module_novel.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookParentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RankCompleteService {
    /**
     * Returns RankCompleteTabBean entries, whose channelName and channelId the rank tab binding
     * adapter shows and stores.
     */
    @GET("v3/rank/index")
    Observable<BaseResponse<List<RankCompleteTabBean>>> fetchRankIndex();

    /**
     * The channel_id and rank_id together choose which ranking is returned.
     */
    @GET("v3/rank/list")
    Observable<BaseResponse<RankBookParentBean>> fetchRankList(@Query("channel_id") int channel_id, @Query("rank_id") int rank_id);
}
