/*
 * Wraps an entry's output stream and forwards array writes in a single call, where the base filter
 * stream would write byte by byte.
 */
package app.cache

import java.io.FilterOutputStream
import java.io.OutputStream

/** Output stream of a cache entry being edited. */
class EditStream(out: OutputStream) : FilterOutputStream(out) {
    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
    }
}
