/*
 * Nests a mutable data class whose nullable version string defaults to "0".
 */
package com.ss.ugc.effectplatform.task

import androidx.annotation.Keep

class FetchPanelEffectListTask {

    @Keep
    data class Version(var version: String? = "0")
}
