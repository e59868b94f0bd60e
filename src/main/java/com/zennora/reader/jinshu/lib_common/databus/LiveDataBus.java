/*
 * Keeps one process-wide table of LiveData channels keyed by string, so any code using the same
 * key shares one channel. Each channel is a BusMutableLiveData that stops LiveData replaying its
 * current value to a new subscriber. A lifecycle-bound observer has its seen version moved forward
 * by reflection just after it registers. A forever observer is wrapped in an ObserverWrapper that
 * ignores the dispatch made during registration. removeObserver must get the same observer object
 * that was given to observeForever, so that the matching wrapper can be found.
 */
package com.zennora.reader.jinshu.lib_common.databus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {

    /**
     * Plain HashMap filled lazily by getTypedLiveData; entries are never removed, so each channel
     * lives as long as the singleton.
     */
    public final Map<String, BusMutableLiveData<Object>> liveDataMap;

    //使用单例的模式，为保证全局唯一
    public static class SingletonHolder {
        public static final LiveDataBus instance = new LiveDataBus();

        public static LiveDataBus getInstance() {
            return instance;
        }
    }

    public static LiveDataBus getInstance() {
        return SingletonHolder.getInstance();
    }

    private LiveDataBus() {
        liveDataMap = new HashMap<>();
    }

    //获取一个无类型的 livedata
    public MutableLiveData<Object> getLiveData(String key) {
        return getTypedLiveData(key, Object.class);
    }

    //获取一个特定类型的 livedata
    public <T> MutableLiveData<T> getTypedLiveData(String key, Class<T> type) {
        // The type argument only drives the cast: getLiveData("k") and getTypedLiveData("k",
        // String.class) return the same object, and a stored value of the wrong type fails only
        // when an observer uses it.
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new BusMutableLiveData<>());
        }
        return (MutableLiveData<T>) liveDataMap.get(key);
    }

    /**
     * 自定义MutableLiveData,用来拦截 observeForever，处理非正常移除观察者
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T> {

        /**
         * Maps each raw observer passed to observeForever to the ObserverWrapper that is actually
         * registered with LiveData.
         */
        public final Map<Observer, Observer> observerWrappers = new HashMap<>();

        private BusMutableLiveData() {}

        /**
         * Copies LiveData's private mVersion into the registered wrapper's mLastVersion, so
         * LiveData's version check treats the observer as having seen the current value until the
         * next setValue or postValue.
         */
        public final void syncLastVersion(@NonNull Observer<T> observer) throws Exception {
            Field mObservers = LiveData.class.getDeclaredField("mObservers");
            mObservers.setAccessible(true);
            Object mObserverVal = mObservers.get(this);
            if (mObserverVal == null) {
                throw new NullPointerException("ObjectObservers can not be bull!");
            }
            Class<?> classObservers = mObserverVal.getClass();
            // 调用 mObservers 的 get 方法，返回一个 Map.Entry<K,V>
            Method methodGet = classObservers.getDeclaredMethod("get", Object.class);
            methodGet.setAccessible(true);
            // 获取到get方法的执行结果
            Object objectWrapperEntry = methodGet.invoke(mObserverVal, observer);
            // 获取到observer在mObservers中对应的value，即封装好的observer对象
            Object objectWrapper = null;
            if (objectWrapperEntry instanceof Map.Entry) {
                objectWrapper = ((Map.Entry) objectWrapperEntry).getValue();
            }
            if (objectWrapper == null) {
                throw new NullPointerException("Wrapper can not be bull!");
            }
            // 获取封装类的父类，即 ObserverWrapper 类型
            Class<?> objectWrapperClass;
            // The entry value is LiveData's per-observer wrapper, and mLastVersion is declared on
            // its superclass, so the field is looked up there; with no superclass the method
            // returns without changing anything.
            objectWrapperClass = objectWrapper.getClass().getSuperclass();
            if (objectWrapperClass == null) {
                return;
            }
            // 获取到这个类型的mLastVersion对象
            Field mLastVersion = objectWrapperClass.getDeclaredField("mLastVersion");
            mLastVersion.setAccessible(true);
            // 获取到父类 LiveData的mVersion字段
            Field mVersion = LiveData.class.getDeclaredField("mVersion");
            mVersion.setAccessible(true);
            // mLastVersion的值设置为mVersion的值
            // 即将 Observer的版本号修改为最新消息的版本号
            Object mVersionVal = mVersion.get(this);
            mLastVersion.set(objectWrapper, mVersionVal);
        }

        //生命周期感应式订阅
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // super.observe must run first so the wrapper already exists in mObservers; if
            // reflection fails the error is only printed, and the observer keeps the normal replay
            // of the current value.
            super.observe(owner, observer);
            try {
                syncLastVersion((Observer<T>) observer);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //非生命周期感应式订阅
        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            if (!observerWrappers.containsKey(observer)) {
                observerWrappers.put(observer, new ObserverWrapper<>((Observer<T>) observer));
            }
            super.observeForever(observerWrappers.get(observer));
        }

        //移除订阅，若存在包装对象则移除包装对象
        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // Observers added through observe are not in the map and are removed as given.
            Observer realObserver = null;
            if (observerWrappers.containsKey(observer)) {
                realObserver = observerWrappers.remove(observer);
            } else {
                realObserver = observer;
            }
            super.removeObserver(realObserver);
        }
    }

    public static class ObserverWrapper<T> implements Observer<T> {

        public final Observer<T> observer;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        // 判断当前是否处于 LiveData.observeForever 的调用中
        public final boolean isFromObserveForever() {
            // Looks for a stack frame in androidx.lifecycle.LiveData.observeForever, which is
            // present when onChanged is called synchronously during registration and absent for an
            // ordinary later setValue.
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            if (stackTraceElements.length > 0) {
                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    if ("androidx.lifecycle.LiveData".equals(stackTraceElement.getClassName()) && "observeForever".equals(stackTraceElement.getMethodName())) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onChanged(@Nullable T t) {
            if (observer != null) {
                //跳过 observeForever 注册时触发的分发
                if (isFromObserveForever()) {
                    return;
                }
                observer.onChanged(t);
            }
        }
    }
}
