/*
 * Declares Retrofit calls to the home-page backend, each a POST returning an RxJava Observable
 * that emits a BaseResponse wrapping the parsed payload. Callers build the JSON RequestBody
 * themselves; the tab call sends no body, and the follow call sends none either, putting the user
 * id into the URL path instead.
 */
package com.zennora.reader.jinshu.homepage.data.api;

import com.zennora.reader.jinshu.homepage.data.bean.CollectionExpisoParentBean;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionParentBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomeTabBean;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HomePageService {

    @POST("/v3/novelhome/index")
    Observable<BaseResponse<List<HomePageContentBean>>> getHomePageContent(@Body RequestBody requestBody);

    @POST("/v3/home/conf")
    Observable<BaseResponse<List<HomeTabBean>>> getHomeTabs();

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path, while the
     * other endpoints resolve from the host root.
     */
    @POST("v3/user/follow/{user_id}")
    Observable<BaseResponse<String>> followUser(@Path("user_id") long userId);

    @POST("/v3/collection/slide")
    Observable<BaseResponse<CollectionParentBean>> getCollectionSlide(@Body RequestBody requestBody);

    @POST("/v3/collection/catalog")
    Observable<BaseResponse<CollectionExpisoParentBean>> getCollectionCatalog(@Body RequestBody requestBody);

    @POST("/v3/uc/uncollect")
    Observable<BaseResponse<Boolean>> removeCollection(@Body RequestBody requestBody);

    @POST("/v3/uc/collect")
    Observable<BaseResponse<Boolean>> addCollection(@Body RequestBody requestBody);
}
