/*
 * Wraps RxJava Observable.create for two thread setups: running an emitter on the Android main
 * thread, or running it on the io scheduler with results delivered on the main thread.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThreadUtil {
    public static void subscribeOnMainThread(@NonNull ObservableOnSubscribe<Object> subscribe){
        // Subscribes with no observer, so emitted items are dropped and errors go to RxJava's
        // global error handler.
        Observable.create(subscribe).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }
    public static  <T>void subscribeOnIoObserveMain(@NonNull ObservableOnSubscribe<T> subscribe, Observer<T> observer){
        if (observer!=null){
            Observable.create(subscribe)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else {
            // With a null observer the emitter still runs on io, but its items are discarded.
            Observable.create(subscribe)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }
}
