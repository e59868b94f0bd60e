package app.cache

import java.util.Collections

/** Thread-safe map; with [accessOrder] it iterates from least to most recently used. */
class ConcurrentCache<K, V>(accessOrder: Boolean) :
    MutableMap<K, V> by Collections.synchronizedMap(LinkedHashMap<K, V>(16, 0.75f, accessOrder))
