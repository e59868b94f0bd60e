/*
 * Forwards info and error messages, with an optional throwable, to Android's log.
 */
package app.cache

import android.util.Log

object Logger {
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun error(tag: String, msg: String, e: Throwable? = null) {
        Log.e(tag, msg, e)
    }
}
