/*
 * Stores the app's day/night choice as an MMKV boolean and pushes it to registered screens as each
 * one's local AppCompat night mode. register both records a screen and styles it. setNightMode
 * saves the flag first and then re-runs register on every other screen, so they read the new
 * value. Screens that are not AppCompatActivity are tracked but not styled. A screen drops out
 * when unregistered, or when it is no longer strongly held, because the set is backed by a
 * WeakHashMap.
 */
package com.zennora.reader.jinshu.lib_common.nightmodel;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The app's day/night mode, kept in MMKV. */
public class NightModelManager {
    /**
     * The flag defaults to false, which means day, when the key has never been written.
     */
    private static final String KEY_NIGHT_MODE = "mmkv_common_key_night_mode";
    private static final NightModelManager INSTANCE = new NightModelManager();

    public static NightModelManager getInstance() {
        return INSTANCE;
    }

    /** Screens that follow the app's mode; each gets it when registered (before its onCreate). */
    public final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    public void register(Activity activity) {
        // Adding a screen twice is harmless because this is a set, and each call re-applies the
        // mode.
        activities.add(activity);
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getDelegate().setLocalNightMode(isNightMode()
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    /** Saves night (or day) mode and applies it to the other screens that follow the app's mode; the caller restyles itself. */
    public void enterNight(Activity activity) {
        setNightMode(activity, true);
    }

    /**
     * Like enterNight, this saves day mode and leaves the caller to restyle itself.
     */
    public void exitNight(Activity activity) {
        setNightMode(activity, false);
    }

    private void setNightMode(Activity caller, boolean night) {
        // Saved before the loop, so isNightMode inside register already returns the new value.
        MMKVUtils.getInstance().putBoolean(KEY_NIGHT_MODE, night);
        // The loop walks a copy because register writes to the same set during it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != caller) {
                register(activity);
            }
        }
    }

    /** The settings page's switch: like enterNight/exitNight, and the calling screen follows the new mode too. */
    public void switchNightMode(Activity activity) {
        // For example, with screens A, B and C registered, switchNightMode(A) saves true, sets B
        // and C to MODE_NIGHT_YES, and then sets A too.
        enterNight(activity);
        register(activity);
    }

    public void switchDayMode(Activity activity) {
        exitNight(activity);
        register(activity);
    }

    public boolean isNightMode() {
        // The flag is read from MMKV on every call, with nothing cached here.
        return MMKVUtils.getInstance().getBoolean(KEY_NIGHT_MODE, false);
    }
}
