/*
 * Holds two shared caches keyed by strings: Effect objects and arbitrary values.
 */
package app.cache

import com.ss.ugc.effectplatform.model.Effect

object CacheHolder {
    val effectCache = ConcurrentCache<String,Effect>(true)
    val objectCache = ConcurrentCache<String, Any>(true)
}
