/*
 * Gives Retrofit observables a set of stateless static transformers that callers join with
 * compose: one for threads, and two that check the BaseResponse envelope. Both envelope
 * transformers check the code inside map and then send every error, whether from upstream or
 * thrown by the check, through ExceptionHandle.convertException.
 */
package com.zennora.reader.jinshu.lib_common.http;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for Retrofit observables: threads, the BaseResponse envelope and error mapping.
 */
public class RxAdapter {

    /** Called with each envelope whose code is 0, before its result is handed on. */
    public interface BaseResponseHandle<T> {
        void handle(BaseResponse<T> response);
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Unwraps BaseResponse to its result; code != 0 fails with ApiException; errors become ResponseThrowable. */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        // A null handler means the handle step is skipped.
        return handleResult(null);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult(final BaseResponseHandle<T> handle) {
        return upstream -> upstream.map(response -> {
            // The check runs before the handler, so the handler only ever sees envelopes that
            // passed it.
            checkCode(response);
            if (handle != null) {
                handle.handle(response);
            }
            // The result itself is not null-checked here, so whether a null result is allowed
            // rests with RxJava's map.
            return response.getResult();
        }).onErrorResumeNext(RxAdapter.<T>toResponseThrowable());
    }

    /**
     * Passes items on as they are (an EmptyResponse or a whole BaseResponse stays whole); an
     * envelope with code != 0 fails with ApiException; errors become ResponseThrowable.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.map(item -> {
            // Items that are not a BaseResponse skip the code check, but their errors are still
            // converted.
            if (item instanceof BaseResponse) {
                checkCode((BaseResponse<?>) item);
            }
            return item;
        }).onErrorResumeNext(RxAdapter.<T>toResponseThrowable());
    }

    private static void checkCode(BaseResponse<?> response) {
        // Only code 0 counts as success, so any other value, negative ones included, fails the
        // stream with the server's code and message.
        if (response.getCode() != 0) {
            throw new ExceptionHandle.ApiException(response.getCode(), response.getMessage());
        }
    }

    private static <T> Function<Throwable, ObservableSource<T>> toResponseThrowable() {
        // The converted exception is emitted as a new error, so subscribers get it in onError and
        // never see the raw throwable.
        return throwable -> Observable.error(ExceptionHandle.convertException(throwable));
    }
}
