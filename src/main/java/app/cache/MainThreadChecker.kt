/*
 * Reports whether the calling thread is the Android main looper's thread.
 */
package app.cache

import android.os.Looper

/**
 * 是否在主线程
 */
fun isOnMainThread(): Boolean {
    return (Looper.getMainLooper().thread == Thread.currentThread())
}
