/*
 * Subclasses supply the Retrofit call, and request subscribes to it on the io scheduler, so the
 * listener is called on a background thread. A successful response with a body reports its code
 * and bytes, and any other response reports a failure with its code. A thrown error issues the
 * whole call again until the retry count reaches mMaxRetry.
 */
package com.zennora.reader.jinshu.module_ad.base.net;

import com.zennora.reader.jinshu.module_ad.base.listener.AdHttpRequestListener;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A request of the ad module's own (profile): answers its listener with the HTTP code and raw
 * body, and retries a request that threw up to maxRetry times.
 */
public abstract class AdHttpBase {
    private final AdHttpRequestListener mListener;
    private final int mMaxRetry;
    /**
     * Shared by all requests of this instance and never reset, so one instance gets maxRetry
     * retries in total.
     */
    private int mRetryCount;

    protected AdHttpBase(AdHttpRequestListener listener, int maxRetry) {
        this.mListener = listener;
        this.mMaxRetry = maxRetry;
    }

    protected abstract Observable<Response<ResponseBody>> call();

    protected void request() {
        call().subscribeOn(Schedulers.io()).subscribe(response -> {
            // Non-2xx responses arrive as values, not errors, so they are reported as failures and
            // never retried.
            if (response.isSuccessful() && response.body() != null) {
                mListener.onRequestListenerSuccess(this, response.code(), response.body().bytes());
            } else {
                mListener.onRequestListenerFailed(this, response.code());
            }
        }, throwable -> {
            if (mRetryCount < mMaxRetry) {
                // The count is raised before the callback, so the first retry reports 1; with
                // maxRetry 2 there are up to three attempts.
                mListener.onRequestListenerRetry(this, ++mRetryCount, mMaxRetry);
                request();
            } else {
                mListener.onRequestListenerException(this, throwable, String.valueOf(throwable.getMessage()));
            }
        });
    }
}
