/*
 * Holds one swappable value; the volatile field publishes replacements across threads.
 */
package app.cache

class DiskLruCacheHolder<T>(@Volatile private var value: T) {
    fun get(): T = value

    fun setDiskLruCache(value: T) {
        this.value = value
    }
}
