/*
 * Keeps a process-wide stack of weak references to activities, so they can be finished together or
 * the newest one looked up without keeping them alive. pushActivity and removeActivity maintain
 * the static stack, which the single instance shares. Finishing reads the stack but never pops
 * entries, so references cleared by garbage collection stay in place and are skipped as null.
 */
package com.zennora.reader.wangshu.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityManager {
    /**
     * 以弱引用保存已加入的Activity
     */
    public static Stack<WeakReference<Activity>> activityStack = new Stack<>();

    public static class Singleton {
        public static final ActivityManager INSTANCE = new ActivityManager();

        public static ActivityManager getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityManager getInstance() {
        return Singleton.getInstance();
    }

    private ActivityManager() {
    }

    public void pushActivity(Activity activity) {
        activityStack.add(new WeakReference<>(activity));
    }

    public void finishAllActivities() {
        finishStackedActivities();
    }

    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishStackedActivities() {
        // Walks from bottom to top. A cleared reference yields null, which finishActivity ignores,
        // as it does for activities that are already finishing.
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i) != null) {
                finishActivity(activityStack.get(i).get());
            }
        }
    }

    public <T extends Activity> T getTopActivity() {
        // An empty stack returns null, and a collected activity
        // makes this return null.
        if (!activityStack.isEmpty() && activityStack.lastElement() != null) {
            return (T) activityStack.lastElement().get();
        }
        return null;
    }

    public final boolean isSameActivity(WeakReference<Activity> activityWeakReference, Activity activity) {
        // Compares by identity, and a cleared reference never matches, so passing null removes
        // nothing.
        return activityWeakReference != null && activityWeakReference.get() != null && activityWeakReference.get() == activity;
    }

    /**
     * 从栈中移除指定的Activity
     */
    public void removeActivity(Activity activity) {
        for (WeakReference<Activity> activityWeakReference : activityStack) {
            if (isSameActivity(activityWeakReference, activity)) {
                // Breaking right after the removal matters, because continuing the for-each loop
                // over the modified stack would throw ConcurrentModificationException.
                activityStack.remove(activityWeakReference);
                break;
            }
        }
    }
}
