/*
 * Schedules RxJava observable bodies. One method runs a body on the Android main thread. The other
 * runs it on an IO thread and delivers its emissions on the main thread.
 */
package com.zennora.reader.jinshu.module_tts.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程管理
 */
public class TtsThreadUtil {

    public static void runOnMainThread(ObservableOnSubscribe<Object> observableOnSubscribe) {
        Observable.create(observableOnSubscribe).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public static void runOnIoThread(ObservableOnSubscribe<Object> observableOnSubscribe, final Observer<Object> observer) {
        if (observer != null) {
            // With an observer, onNext, onError and onComplete reach it on the main thread.
            // Without one, the emissions go to no handler.
            Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }


}
