/*
 * Function object that writes each string to the debug log as both tag and message.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.util.Log

internal object TagLogger: (String)->Unit {
    override operator fun invoke(it: String) {
        Log.d(it, it)
    }
}
