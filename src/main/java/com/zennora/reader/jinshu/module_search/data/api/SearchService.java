/*
 * Declares Retrofit endpoints that return RxJava Observables of BaseResponse. A search call sends
 * a type and a cursor pair, and each later page reuses the next_idx_type and next_from_value of
 * the previous SearchResultBean. The two POST calls take a ready-made RequestBody, so callers
 * build the body themselves.
 */
package com.zennora.reader.jinshu.module_search.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_search.data.SearchGuessBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchAssociateBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Search: matches per type (paged by the cursor the last page returned), hot words, suggestions,
 * and the favourite/collect calls of the result cards.
 */
public interface SearchService {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host root and drops any path
     * in the base URL. Callers choose the first cursor and then copy the returned one for each
     * page while has_more is true.
     */
    @GET("/v3/search")
    Observable<BaseResponse<SearchResultBean>> search(@Query("keyword") String keyword, @Query("type") int type,
                                                      @Query("idx_type") int idxType, @Query("from_value") int fromValue);

    /**
     * page_num and page_size page through the hot word list.
     */
    @GET("/v3/search/hot")
    Observable<BaseResponse<List<SearchGuessBean>>> getHotWords(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * limit caps how many suggestions come back; scene is sent as given.
     */
    @GET("/v3/search/associate")
    Observable<BaseResponse<List<SearchAssociateBean.AssociateBean>>> getAssociates(@Query("keyword") String keyword, @Query("limit") int limit,
                                                                                    @Query("scene") String scene);

    @POST("/v3/favorite/add")
    Observable<BaseResponse<String>> addPageFavorite(@Body RequestBody body);

    @POST("/v3/uc/collect")
    Observable<BaseResponse<String>> addReaderCollect(@Body RequestBody body);
}
