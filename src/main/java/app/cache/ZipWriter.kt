/*
 * Copies source streams into cache storage. One method writes a whole file. The other streams an
 * entry while hashing it and reporting progress. Both close the input they are given; the entry's
 * output is only flushed, so the caller keeps ownership of it.
 */
package app.cache

import bytedance.speech.main.CacheWriteException
import java.io.File
import java.io.IOException
import java.security.MessageDigest

object ZipWriter {
    /** Copies [input] to the file at [path] and closes it. */
    fun write(path: String, input: SourceStream) {
        val file = File(path)
        file.parentFile?.mkdirs()
        // Both streams close even if the copy throws; mkdirs above ignores failure, so a parent
        // that cannot be created surfaces here as an exception.
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
    }

    /**
     * Copies [input] to [out], closes [input] and returns the md5 (lower-case hex) of the bytes.
     * [progressListener] gets the percent of [totalSize] (0 when unknown) and the bytes written.
     */
    fun writeEntry(input: SourceStream, out: EditStream, totalSize: Long,
                   progressListener: ((Int, Long) -> Unit)?): String {
        val digest = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(8192)
        var written = 0L
        input.use {
            var read = it.read(buffer)
            while (read >= 0) {
                try {
                    out.write(buffer, 0, read)
                } catch (e: IOException) {
                    // Only write failures are wrapped, with the count of bytes already written;
                    // read failures propagate unchanged.
                    throw CacheWriteException("cache write failed after $written bytes", e)
                }
                digest.update(buffer, 0, read)
                written += read
                // Example: 4096 of 8192 bytes reports 50; a zero or negative totalSize always
                // reports 0.
                progressListener?.invoke(if (totalSize > 0) (written * 100 / totalSize).toInt() else 0, written)
                read = it.read(buffer)
            }
        }
        out.flush()
        // Each byte formats as two hex digits, so the result is always 32 characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
