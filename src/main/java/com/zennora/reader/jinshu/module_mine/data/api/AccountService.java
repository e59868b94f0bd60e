/*
 * Retrofit interface for account calls: updating the user from a raw request body, listing
 * selectable avatars, and paging the following list. Each call returns an RxJava Observable of
 * BaseResponse. These paths have no leading slash, so Retrofit resolves them relative to the base
 * URL's path.
 */
package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.module_mine.data.bean.FollowBean;
import com.zennora.reader.jinshu.module_mine.data.bean.MineAvatarBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountService {
    /**
     * The body's content is built entirely by the caller; nothing here fixes its format.
     */
    @POST("v3/my/modifyuser")
    Observable<BaseResponse<UserInfo>> modifyUser(@Body RequestBody requestBody);


    /**
     * Takes no parameters and returns the full avatar list in one response.
     */
    @GET("v3/my/avatars")
    Observable<BaseResponse<List<MineAvatarBean>>> getAvatars();

    /**
     * 获取关注列表
     */
    @GET("v3/user/getFollowingList")
    Observable<BaseResponse<FollowBean>> getFollowingList(@Query("offset") int offset,
                                                          @Query("limit") int limit,
                                                          @Query("keyword") String keyword);
}
