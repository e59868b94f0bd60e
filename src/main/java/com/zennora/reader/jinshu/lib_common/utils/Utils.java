/*
 * Keeps the Application and a list of live activities ordered by how recently each was created or
 * resumed. The lifecycle callbacks registered in init keep that list current. getApp stays null
 * until init runs. Every read and write of the list holds its lock.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Holds the Application and the stack of living activities (top = last resumed). */
public class Utils {
    private static Application sApp;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void init(Application app) {
        // A repeat call with the same app returns early, so the callbacks are not registered
        // twice; a different app replaces sApp and registers again.
        if (sApp == app) return;
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { moveToTop(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { moveToTop(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                synchronized (ACTIVITIES) { ACTIVITIES.remove(a); }
            }
        });
    }

    private static void moveToTop(Activity a) {
        synchronized (ACTIVITIES) {
            // Removing and then adding keeps each activity in the list once, at the end; for
            // example, [A, B] becomes [B, A] when A resumes.
            ACTIVITIES.remove(a);
            ACTIVITIES.add(a);
        }
    }

    public static Application getApp() {
        return sApp;
    }

    public static Activity getTopActivity() {
        synchronized (ACTIVITIES) {
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity a = ACTIVITIES.get(i);
                // Walks back from the most recent entry and skips activities that are finishing or
                // destroyed; returns null when none is left.
                if (!a.isFinishing() && !a.isDestroyed()) return a;
            }
        }
        return null;
    }

    public static List<Activity> getActivityList() {
        // Returns a snapshot, so callers can iterate it without holding the lock or seeing later
        // changes.
        synchronized (ACTIVITIES) { return new ArrayList<>(ACTIVITIES); }
    }
}
