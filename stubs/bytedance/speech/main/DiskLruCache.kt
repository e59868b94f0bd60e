// Stand-in for the ByteDance speech SDK disk LRU cache, which is not served. One value per key,
// kept as the file cacheDir/key (the path DiskCache hands out, unlike glide's or Jake Wharton's
// key.0 files); past maxSize the least recently written files are deleted.
package bytedance.speech.main

import app.cache.CacheListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class DiskLruCache private constructor(private val directory: File, private val maxSize: Long) {
    companion object {
        private const val DIRTY = ".dirty"

        fun open(directory: String, appVersion: Int, valueCount: Int, maxSize: Long,
                 listener: CacheListener?): DiskLruCache {
            require(valueCount == 1 && maxSize > 0) { "valueCount must be 1 and maxSize > 0" }
            val dir = File(directory)
            if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create $directory")
            return DiskLruCache(dir, maxSize)
        }

        /** Maps any key to a file-name-safe key; keys already safe stay as they are. */
        fun convertKey(key: String): String = key.replace(Regex("[^A-Za-z0-9._-]"), "_")
    }

    private val sizes = LinkedHashMap<String, Long>(16, 0.75f, true)
    private val editing = HashSet<String>()

    init {
        directory.listFiles()?.sortedBy { it.lastModified() }?.forEach {
            when {
                it.name.endsWith(DIRTY) -> it.delete()
                it.isFile && !it.name.endsWith(".tmp") -> sizes[it.name] = it.length()
            }
        }
    }

    fun isOpen(): Boolean = directory.isDirectory

    /** Null while another editor of [key] is open. */
    @Synchronized
    fun edit(key: String): Editor? {
        require(key.isNotEmpty() && convertKey(key) == key) { "bad key: $key" }
        return if (editing.add(key)) Editor(key) else null
    }

    @Synchronized
    fun remove(key: String): Boolean {
        sizes.remove(key)
        return File(directory, key).delete()
    }

    private fun trimToSize() {
        var size = sizes.values.sum()
        val it = sizes.entries.iterator()
        while (size > maxSize && it.hasNext()) {
            val entry = it.next()
            File(directory, entry.key).delete()
            size -= entry.value
            it.remove()
        }
    }

    inner class Editor internal constructor(private val key: String) {
        private val dirty = File(directory, key + DIRTY)
        private var out: OutputStream? = null

        fun newOutputStream(index: Int): OutputStream {
            require(index == 0) { "one value per key" }
            return FileOutputStream(dirty).also { out = it }
        }

        /** Makes the written value the entry of the key. */
        fun commit() = complete {
            out?.close()
            val clean = File(directory, key)
            if (!dirty.renameTo(clean)) throw IOException("commit of $key failed")
            sizes[key] = clean.length()
            trimToSize()
        }

        /** Drops the written value; an earlier committed value stays. */
        fun abort() = complete {
            out?.close()
            dirty.delete()
        }

        private fun complete(block: () -> Unit) = synchronized(this@DiskLruCache) {
            try {
                block()
            } finally {
                editing.remove(key)
            }
        }
    }
}
