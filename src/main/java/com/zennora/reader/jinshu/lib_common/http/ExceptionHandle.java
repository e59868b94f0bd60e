/*
 * Maps any Throwable from a network call to a ResponseThrowable carrying a numeric code and a
 * message, checking types in a fixed order and falling back to code 1000. An ApiException keeps
 * its own code, and a Retrofit HttpException keeps the HTTP status with a per-status message.
 * Parse, connection, SSL, timeout and unknown-host failures get the local codes 1001, 1002, 1005
 * and 1006. Two branches also have side effects: one ApiException code posts an app-wide message,
 * and HTTP 401 shows a toast.
 */
package com.zennora.reader.jinshu.lib_common.http;

import android.util.MalformedJsonException;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.domain.event.AppWholeMessage;
import com.zennora.reader.jinshu.lib_common.proxy.AppWholeManage;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @describe 网络失败之后解析对应的失败Code码
 */


public class ExceptionHandle {
    public static ResponseThrowable convertException(Throwable e) {

        ResponseThrowable ex;

        if (e instanceof ApiException) {
            ApiException resultException = (ApiException) e;
            // Only the code is copied; ex.message stays null here, so a caller that needs the
            // server text must read it from the cause.
            ex = new ResponseThrowable(e, resultException.code());
            if (resultException.code == 101001) {
                // Side effect: code 101001 posts AppWholeMessage(23) to the app-wide messenger
                // before returning.
                AppWholeManage.getInstance().getMessenger().input(new AppWholeMessage(23));
            }
            return ex;
        }
        else if (e instanceof HttpException) {
            //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, httpException.code());
            switch (httpException.code()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    ((ResponseThrowable) ex).message = "操作未授权";
                    // Toast.makeText needs a thread with a Looper, so this branch must run on such
                    // a thread, usually the main one.
                    Toast.makeText(ReaderApplication.getInstance(), "您的登录已失效,请重新登录", Toast.LENGTH_SHORT).show();
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                    ((ResponseThrowable) ex).message = "请求被拒绝";
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    ((ResponseThrowable) ex).message = "资源不存在";
                    break;
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                    ((ResponseThrowable) ex).message = "服务器执行超时";
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    ((ResponseThrowable) ex).message = "服务器内部错误";
                    break;
                case HttpURLConnection.HTTP_UNAVAILABLE:
                    ((ResponseThrowable) ex).message = "服务器不可用";
                    break;
                default:
                    ((ResponseThrowable) ex).message = "网络错误";
                    break;
            }
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            // Gson, org.json, java.text and android.util JSON errors all collapse into code 1001.
            ex = new ResponseThrowable(e, 1001);
            ((ResponseThrowable) ex).message = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, 1002);
            ((ResponseThrowable) ex).message = "连接失败";
            return ex;
        } else if (e instanceof SSLException) {
            ex = new ResponseThrowable(e, 1005);
            ((ResponseThrowable) ex).message = "证书验证失败";
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ResponseThrowable(e, 1006);
            ((ResponseThrowable) ex).message = "连接超时";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            // Connect timeouts, socket timeouts and unknown hosts share code 1006 and differ only
            // in the message.
            ex = new ResponseThrowable(e, 1006);
            ((ResponseThrowable) ex).message = "连接超时";
            return ex;
        } else if (e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, 1006);
            ((ResponseThrowable) ex).message = "主机地址未知";
            return ex;
        } else {
            // Any other type, a plain IOException included, lands here as code 1000.
            ex = new ResponseThrowable(e, 1000);
            ((ResponseThrowable) ex).message = "未知错误";
            return ex;
        }
    }


    /**
     * 约定异常
     */
    public class SYSTEM_ERROR {
    }

    /**
     * 约定返回
     */
    public interface APP_ERROR {

    }

    /**
     * 约定返回的异常（与后台协议相关）
     */
    public static class ApiException extends RuntimeException {
        /**
         * Stored separately from the Throwable message but set from the same argument, so
         * message() and getMessage() agree.
         */
        private final int code;
        private final String message;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }

        public int code() {
            return code;
        }

        public String message() {
            return message;
        }

    }

}
