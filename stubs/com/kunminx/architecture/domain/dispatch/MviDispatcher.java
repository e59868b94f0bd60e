// Stand-in for KunMinX MVI-Dispatcher's MviDispatcher, which is not served: a ViewModel that takes
// intents through input(), handles them in onHandle() and delivers sendResult() values, on the main
// thread, to the observers registered with output() while their owner is alive.
package com.kunminx.architecture.domain.dispatch;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class MviDispatcher<E> extends ViewModel {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Observer<E>> observers = new ArrayList<>();

    public void output(LifecycleOwner owner, Observer<E> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        observers.add(observer);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) observers.remove(observer);
        });
    }

    public void input(E event) {
        onHandle(event);
    }

    protected void onHandle(E event) {
    }

    protected void sendResult(E result) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> sendResult(result));
            return;
        }
        for (Observer<E> observer : new ArrayList<>(observers)) observer.onChanged(result);
    }

    @Override
    protected void onCleared() {
        observers.clear();
    }
}
