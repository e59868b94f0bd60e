/*
 * Wraps an AtomicLong; each next() atomically increments it and returns the new value.
 */
package app.cache

import java.util.concurrent.atomic.AtomicLong

class Counter(value: Long) {
    val value = AtomicLong(value)

    operator fun next(): Long{
        return value.incrementAndGet()
    }
}
