/*
 * Singleton gateway from the comment screens to CommentService. Each method builds a Retrofit
 * call, unwraps the BaseResponse through RxAdapter.handleResult and reports back through a
 * DataResult callback. On success the callback gets the payload with status code "0" and success
 * true; on a ResponseThrowable it gets null data with that error's code and success false.
 * Subscriptions go to the inherited addDisposable under a fixed tag per operation, and the POST
 * methods first pack their arguments into a JSONObject that toRequestBody turns into the request
 * body.
 */
package com.zennora.reader.jinshu.module_comment.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_comment.data.api.CommentService;
import com.zennora.reader.jinshu.module_comment.data.bean.ChildCommentRespenseBean;
import com.zennora.reader.jinshu.module_comment.data.bean.ParentCommentResponseBean;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDataRepository extends DataRepository {

    /**
     * Created eagerly when the class loads, and getInstance returns this same object, so all
     * callers share its inherited state, including the subscriptions handed to addDisposable.
     */
    public static final CommentDataRepository instance = new CommentDataRepository();

    public static CommentDataRepository getInstance() {
        return instance;
    }

    /**
     * Posts a new comment or reply, writing all seven arguments under the JSON keys subject_type,
     * subject_id, addition_id, content, parent_id, reply_id and reply_user_id exactly as given,
     * zeros included. A null content removes that key instead of sending null, because
     * JSONObject.put drops null values. The callback receives the Long the server returns.
     */
    public void addComment(int subjectType, long subjectId, long additionId,
                           String content, long parentId, long replyId, long replyUserId,
                           final DataResult.Result<Long> callback) {
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the keys added before it are kept and the request is still sent.
        try {
            jsonObject.put("subject_type", subjectType);
            jsonObject.put("subject_id", subjectId);
            jsonObject.put("addition_id", additionId);
            jsonObject.put("content", content);
            jsonObject.put("parent_id", parentId);
            jsonObject.put("reply_id", replyId);
            jsonObject.put("reply_user_id", replyUserId);
        } catch (JSONException e) {
            // nothing to do
        }
        // The subscription is registered under key_tag_comment_add. handleResult turns
        // BaseResponse<Long> into the plain Long that the success consumer takes.
        addDisposable("key_tag_comment_add", RetrofitClient.getInstance().createService(CommentService.class)
                .addComment(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long data) throws Exception {
                        // Success is always reported as code "0" from the network source, whatever
                        // Long the server returned.
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        DataResult<Long> dataResult = new DataResult<>(data, status);
                        callback.onResult(dataResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a ResponseThrowable reaches the callback, with its numeric code
                        // turned into a string (a code of 1002 becomes "1002") and null data. Any
                        // other throwable ends in this consumer without a callback.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                            DataResult<Long> dataResult = new DataResult<>(null, status);
                            callback.onResult(dataResult);
                        }
                    }
                }));
    }

    /**
     * Sends {"comment_id": commentId} to the like endpoint. The callback gets the server's Boolean
     * on success, or null with the error code.
     */
    public void likeComment(long commentId, final DataResult.Result<Boolean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", commentId);
        } catch (JSONException e) {
        }
        // Uses the tag key_tag_comment_like, which differs from the unlike tag, so a like and an
        // unlike are registered with addDisposable under different keys.
        addDisposable("key_tag_comment_like", RetrofitClient.getInstance().createService(CommentService.class)
                .likeComment(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean data) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        DataResult<Boolean> dataResult = new DataResult<>(data, status);
                        callback.onResult(dataResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same error mapping as addComment: a ResponseThrowable becomes its code
                        // with success false, and other errors produce no callback.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                            DataResult<Boolean> dataResult = new DataResult<>(null, status);
                            callback.onResult(dataResult);
                        }
                    }
                }));
    }

    /**
     * Mirror of likeComment against the unlike endpoint, with the same body shape and the same
     * result mapping.
     */
    public void unlikeComment(long commentId, final DataResult.Result<Boolean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", commentId);
        } catch (JSONException e) {
        }
        // Registered under key_tag_comment_unlike, separate from the like and add tags.
        addDisposable("key_tag_comment_unlike", RetrofitClient.getInstance().createService(CommentService.class)
                .unlikeComment(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean data) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        DataResult<Boolean> dataResult = new DataResult<>(data, status);
                        callback.onResult(dataResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Callers should read the status before the data, because a failure
                        // delivers null in place of the Boolean.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                            DataResult<Boolean> dataResult = new DataResult<>(null, status);
                            callback.onResult(dataResult);
                        }
                    }
                }));
    }

    /**
     * Requests one page of replies under parentId, beginning at offset and asking for limit items.
     * The three values travel as the query parameters parent_id, offset and limit with no body,
     * and the callback receives the page's list and total.
     */
    public void getChildComments(long parentId, int offset, int limit, final DataResult.Result<ChildCommentRespenseBean> callback) {
        // Every child-page request shares the tag key_tag_comment_child_list, whichever parent it
        // is for.
        addDisposable("key_tag_comment_child_list", RetrofitClient.getInstance().createService(CommentService.class)
                .getChildComments(parentId, offset, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<ChildCommentRespenseBean>() {
                    @Override
                    public void accept(ChildCommentRespenseBean data) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        DataResult<ChildCommentRespenseBean> dataResult = new DataResult<>(data, status);
                        callback.onResult(dataResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a ResponseThrowable the callback receives null in place of the page,
                        // so readers must check the status before touching the list or total.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                            DataResult<ChildCommentRespenseBean> dataResult = new DataResult<>(null, status);
                            callback.onResult(dataResult);
                        }
                    }
                }));
    }

    /**
     * Requests one page of top-level comments for the subject given by subjectType, subjectId and
     * additionId. These go out as subject_type, subject_id and addition_id together with offset
     * and limit.
     */
    public void getParentComments(int subjectType, long subjectId, long additionId, int offset, int limit, final DataResult.Result<ParentCommentResponseBean> callback) {
        // Registered under key_tag_comment_list, a tag distinct from the child list, so top-level
        // and child page requests are kept apart in addDisposable.
        addDisposable("key_tag_comment_list", RetrofitClient.getInstance().createService(CommentService.class)
                .getParentComments(subjectType, subjectId, additionId, offset, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<ParentCommentResponseBean>() {
                    @Override
                    public void accept(ParentCommentResponseBean data) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        DataResult<ParentCommentResponseBean> dataResult = new DataResult<>(data, status);
                        callback.onResult(dataResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure mapping matches the other methods: the callback sees either the
                        // page with code "0" or null with the server's error code, and never both.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                            DataResult<ParentCommentResponseBean> dataResult = new DataResult<>(null, status);
                            callback.onResult(dataResult);
                        }
                    }
                }));
    }

}
