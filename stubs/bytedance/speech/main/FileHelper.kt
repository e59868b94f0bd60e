// Stand-in for the ByteDance speech SDK file helper, which is not served: java.io files.
package bytedance.speech.main

import app.cache.SourceStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object FileHelper {
    class Entry(private val file: File) {
        fun path(): String = file.path
    }

    fun separator(): String = File.separator

    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }

    /** Deletes a file, or a directory with all it holds. */
    fun deleteFile(path: String) {
        File(path).deleteRecursively()
    }

    /** The entries of a directory by name, or null when it is not a readable directory. */
    fun listFiles(dir: String): List<Entry>? = File(dir).listFiles()?.sortedBy { it.name }?.map(::Entry)

    /** Null when the file cannot be opened for reading. */
    fun openStream(path: String): SourceStream? =
        try {
            SourceStream(FileInputStream(path))
        } catch (e: IOException) {
            null
        }

    fun unzip(zipPath: String, destDir: String) {
        val root = File(destDir).canonicalFile
        ZipInputStream(FileInputStream(zipPath)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(root, entry.name).canonicalFile
                if (!out.path.startsWith(root.path + File.separator)) throw IOException("zip entry outside target: ${entry.name}")
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}
