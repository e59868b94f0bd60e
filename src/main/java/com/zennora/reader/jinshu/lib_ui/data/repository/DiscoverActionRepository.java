/*
 * Sends user actions (follow, like, collect, report and their reversals) through ActionService and
 * reports each outcome to a DataResult callback. The body-based calls build a JSONObject, turn it
 * into a JSON request body with buildJsonBody, and run the call through RxAdapter's scheduling and
 * result transformers. follow and unfollow pass the user id directly, use the exception
 * transformer, and read the response code themselves. Each method returns at once, and the
 * callback fires when the request completes.
 */
package com.zennora.reader.jinshu.lib_ui.data.repository;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult.Result;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_ui.data.api.ActionService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscoverActionRepository {
    /**
     * A single shared instance, created when the class loads and returned by getInstance.
     */
    public static final DiscoverActionRepository INSTANCE = new DiscoverActionRepository();

    public static DiscoverActionRepository getInstance() {
        return INSTANCE;
    }

    /**
     * 取消收藏
     */
    public void uncollect(String contentId, String sourceId, Result<String> callback) {
        // Uses subject type 1, the same value that unlike, like and collect hard-code.
        uncollect(1, contentId, sourceId, callback);
    }

    /**
     * 取消收藏
     *
     * @param subjectType 行为类型
     */
    public void uncollect(int subjectType, String contentId, String sourceId, Result<String> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_type", subjectType);
            // Long.valueOf throws for a null or non-numeric id, and the empty catch skips every
            // later put. For contentId "abc", the body becomes only {"subject_type":1}, yet the
            // request is still sent.
            jsonObject.put("subject_id", Long.valueOf(contentId));
            jsonObject.put("addition_id", Long.valueOf(sourceId));
        } catch (Exception e) {

        }

        // handleResult is applied here, so the success value is passed on as a String.
        RetrofitClient.getInstance().createService(ActionService.class)
                .uncollect(buildJsonBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(s -> {
                    // A success result carries status code "0" and the String from the response.
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    callback.onResult(new DataResult<>(s, status));
                }, e -> {
                    // Only a ResponseThrowable produces a result; any other error leaves the
                    // callback uncalled.
                    if (e instanceof ResponseThrowable) {
                        callback.onResult(new DataResult<>(null, new ResponseStatus(((ResponseThrowable) e).getMessage(),
                                false, ResultSource.NETWORK)));
                    }
                });
    }

    /**
     * 关注用户
     */
    public void follow(long userId, Result<Integer> callback) {
        // The user id goes straight to the service call, with no JSON body.
        RetrofitClient.getInstance().createService(ActionService.class)
                .follow(userId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(s -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(s.getCode()), true, ResultSource.NETWORK);
                    // Code 0 is turned into data 1 (followed) and any other code into 0. Code 0
                    // gives data 1 with status "0"; code 5 gives data 0 with status "5", still
                    // flagged as success.
                    callback.onResult(new DataResult<>(s.getCode() == 0 ? 1 : 0, status));
                }, e -> {
                    if (e instanceof ResponseThrowable) {
                        // Unlike the body-based methods, the error status holds the numeric code
                        // as a string, not the message, and the data is 0.
                        callback.onResult(new DataResult<>(0, new ResponseStatus(String.valueOf(((ResponseThrowable) e).code),
                                false, ResultSource.NETWORK)));
                    }
                });

    }

    /**
     * 取消关注用户
     */
    public void unfollow(long userId, Result<Integer> callback) {
        RetrofitClient.getInstance().createService(ActionService.class)
                .unfollow(userId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(s -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(s.getCode()), true, ResultSource.NETWORK);
                    // The mapping is the inverse of follow: code 0 gives 0 and any other code
                    // gives 1. Errors also report 0.
                    callback.onResult(new DataResult<>(s.getCode() == 0 ? 0 : 1, status));
                }, e -> {
                    // Same error handling as follow: data 0 and the error code as the status text.
                    if (e instanceof ResponseThrowable) {
                        callback.onResult(new DataResult<>(0, new ResponseStatus(String.valueOf(((ResponseThrowable) e).code),
                                false, ResultSource.NETWORK)));
                    }
                });
    }

    public void unlike(String feedId, String userId, Result<String> callback) {
        JSONObject jsonObject = new JSONObject();
        // The subject type is fixed at 1. Ids are parsed as in uncollect, and an unparsable id
        // leaves its key out of the body.
        try {
            jsonObject.put("subject_type", 1);
            jsonObject.put("subject_id", Long.valueOf(feedId));
            jsonObject.put("addition_id", Long.valueOf(userId));
        } catch (Exception e) {

        }
        RetrofitClient.getInstance().createService(ActionService.class)
                .unlike(buildJsonBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(s -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    callback.onResult(new DataResult<>(s, status));
                }, e -> {
                    if (e instanceof ResponseThrowable) {
                        callback.onResult(new DataResult<>(null, new ResponseStatus(((ResponseThrowable) e).getMessage(),
                                false, ResultSource.NETWORK)));
                    }
                });

    }

    /**
     * 点赞
     */
    public void like(String feedId, String userId, Result<String> callback) {
        // like, collect and unlike build the same three keys; only the service method differs.
        JSONObject jsonObject = new JSONObject();
        // The body has the same shape as unlike; only the endpoint differs.
        try {
            jsonObject.put("subject_type", 1);
            jsonObject.put("subject_id", Long.valueOf(feedId));
            jsonObject.put("addition_id", Long.valueOf(userId));
        } catch (Exception e) {

        }

        RetrofitClient.getInstance().createService(ActionService.class)
                .like(buildJsonBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(s -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    callback.onResult(new DataResult<>(s, status));
                }, e -> {
                    if (e instanceof ResponseThrowable) {
                        callback.onResult(new DataResult<>(null, new ResponseStatus(((ResponseThrowable) e).getMessage(),
                                false, ResultSource.NETWORK)));
                    }
                });

    }

    /**
     * 收藏
     */
    public void collect(String feedId, String userId, Result<String> callback) {
        JSONObject jsonObject = new JSONObject();
        // The body has the same shape as unlike; only the endpoint differs.
        try {
            jsonObject.put("subject_type", 1);
            jsonObject.put("subject_id", Long.valueOf(feedId));
            jsonObject.put("addition_id", Long.valueOf(userId));
        } catch (Exception e) {

        }
        RetrofitClient.getInstance().createService(ActionService.class)
                .collect(buildJsonBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(s -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    callback.onResult(new DataResult<>(s, status));
                }, e -> {
                    if (e instanceof ResponseThrowable) {
                        callback.onResult(new DataResult<>(null, new ResponseStatus(((ResponseThrowable) e).getMessage(),
                                false, ResultSource.NETWORK)));
                    }
                });

    }

    /**
     * 举报动态
     */
    public void report(long feedId, int type, String content, Result<String> callback) {
        // feedId is already a long, so no id parsing can fail here. Putting a null content removes
        // that key from the JSONObject.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("feed_id", feedId);
            jsonObject.put("type", type);
            jsonObject.put("content", content);
        } catch (Exception e) {

        }
        // Like the others, the success result uses status "0".
        RetrofitClient.getInstance().createService(ActionService.class)
                .report(buildJsonBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(s -> callback.onResult(new DataResult<>(s, new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK))),
                        e -> callback.onResult(new DataResult<>(null, new ResponseStatus(e.getMessage(), false, ResultSource.NETWORK))));
    }

    /**
     * Turns a JSONObject or JSONArray into text with toString and hands anything else to Gson,
     * then wraps the text as a JSON request body.
     */
    public RequestBody buildJsonBody(Object obj) {
        Object realBody;
        if (obj instanceof JSONObject || obj instanceof JSONArray) {
            realBody = obj == null ? "" : obj.toString();
        } else {
            // A null argument fails both instanceof checks and lands here, where Gson serializes
            // it as "null".
            realBody = new Gson().toJson(obj);
        }
        // getBytes uses the platform default charset, which on Android is UTF-8, matching the
        // declared media type.
        return RequestBody.create(String.valueOf(realBody).getBytes(), MediaType.parse("application/json; charset=utf-8"));
    }
}
