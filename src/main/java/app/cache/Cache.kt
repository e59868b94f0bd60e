/*
 * Minimal cache contract: removing an entry by key reports success.
 */
package app.cache

interface Cache {
    fun remove(key: String): Boolean
}
