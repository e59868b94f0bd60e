/*
 * Retrofit declaration of the comment endpoints. Two GET calls page through top-level comments for
 * a subject and through one parent's children by offset and limit, and three POST calls send a
 * JSON RequestBody to add, like or unlike a comment. Each call returns an RxJava Observable of
 * BaseResponse wrapping its payload, which the repository unwraps.
 */
package com.zennora.reader.jinshu.module_comment.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_comment.data.bean.ChildCommentRespenseBean;
import com.zennora.reader.jinshu.module_comment.data.bean.ParentCommentResponseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. Adding returns a Long, while liking and unliking return a
 * Boolean inside the response.
 */
public interface CommentService {

    /**
     * 评论列表    获得评论列表
     */
    @GET("/v2/comment/list")
    Observable<BaseResponse<ParentCommentResponseBean>> getParentComments(@Query("subject_type") int subjectType,
                                                                          @Query("subject_id") long subjectId,
                                                                          @Query("addition_id") long additionId,
                                                                          @Query("offset") int offset,
                                                                          @Query("limit") int limit);

    /**
     * 子评论列表  获得子评论列表
     */
    @GET("/v2/comment/children")
    Observable<BaseResponse<ChildCommentRespenseBean>> getChildComments(@Query("parent_id") long parentId,
                                                                        @Query("offset") int offset,
                                                                        @Query("limit") int limit);

    /**
     * 添加评论 添加评论
     */
    @POST("/v2/comment/add")
    Observable<BaseResponse<Long>> addComment(@Body RequestBody body);

    /**
     * 点赞评论  点赞评论
     */
    @POST("/v2/comment/like")
    Observable<BaseResponse<Boolean>> likeComment(@Body RequestBody body);

    /**
     * 取消点赞评论
     */
    @POST("/v2/comment/unlike")
    Observable<BaseResponse<Boolean>> unlikeComment(@Body RequestBody body);

}
