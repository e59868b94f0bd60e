package app.cache

import bytedance.speech.main.TextCharset
import bytedance.speech.main.decodeBytes

/**
 * Reads the whole [ByteSource] and converts it to a UTF-8 string
 *
 * @return The stream content as a string, or an empty string if the source is not available
 */
fun ByteSource.convertToString(): String {
    // An unavailable source yields an empty string and is not closed.
    if (!isAvailable()) {
        return ""
    }
    val total = ByteArrayBuffer()
    val buff = ByteArray(1024)
    var read = this.read(buff, 0, 1024)
    // Reads in 1024-byte chunks until read returns a negative count; the source is closed only
    // after a full read, not if a read throws.
    while (read >= 0) {
        total.write(buff, 0, read)
        read = this.read(buff, 0, 1024)
    }
    close()
    return decodeBytes(total.toByteArray(), TextCharset.Utf8)
}
