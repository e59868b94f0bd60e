/*
 * Nests a data class holding a version string, a cursor and a sorting position.
 */
package com.ss.ugc.effectplatform.task

import androidx.annotation.Keep

class FetchCategoryEffectTask {

    @Keep
    data class CategoryVersion(
        val version: String, // 版本号
        val cursor: Int,
        val sorting_position: Int
    )
}
