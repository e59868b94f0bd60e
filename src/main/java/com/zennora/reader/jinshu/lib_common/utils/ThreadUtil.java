/*
 * Runs caller-supplied emission logic through an RxJava Observable whose subscription happens on
 * the Android main thread, and ignores whatever it emits.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ThreadUtil {
    public static void subscribeOnMainThread(ObservableOnSubscribe<Object> subscribe) {
        // Subscribing with no callbacks throws away emitted items, and an error goes to RxJava's
        // global error handler.
        Observable.create(subscribe).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
