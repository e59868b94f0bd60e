/*
 * A readable, closeable byte source that can report whether it is available.
 */
package app.cache

import java.io.Closeable

interface ByteSource : Closeable {
    fun isAvailable(): Boolean

    /** Returns the count read, or a negative count at the end. */
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
