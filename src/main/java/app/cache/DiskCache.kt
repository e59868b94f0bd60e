/*
 * Provides a disk cache backed by a DiskLruCache that is opened on first use and reopened whenever
 * it is found missing or closed. Both write methods copy a stream into an editor entry and compare
 * the MD5 that ZipWriter computes during the copy with the expected one. They commit only on a
 * match; on any failure they abort the editor and rethrow. The zip variant first saves the stream
 * to a temp file, unzips it, and caches only the first extracted file, deleting the temp file and
 * directory afterwards.
 */
package app.cache

import bytedance.speech.main.CacheWriteException
import bytedance.speech.main.DiskLruCache
import bytedance.speech.main.EditorBusyException
import bytedance.speech.main.FileHelper
import bytedance.speech.main.Md5MismatchException
import java.io.IOException

/**
 *
 * 基于LRU的磁盘缓存
 *
 */
internal open class DiskCache (private val cacheDir: String,
                          private val appVersion: Int = 0,
                          private val valueCount: Int = 1,
                          private val maxSize: Long, private val callback: CacheListener? = null) : Cache {

    companion object {
        private const val TAG = "DiskLruCacheImpl"
    }

    /**
     * Starts empty; diskLruCacheOrNull fills it and sets it back to null when opening fails.
     */
    private var diskLruCache = DiskLruCacheHolder<DiskLruCache?>(null)
    private val lock = Lock()

    override fun remove(key: String): Boolean {
        val internalKey = DiskLruCache.convertKey(key)
        // A missing cache yields false, and any exception is logged and reported as false instead
        // of thrown.
        return try {
            diskLruCacheOrNull()?.remove(internalKey) ?: false
        } catch (e: Exception) {
            Logger.error(TAG, "remove key:$key exception", e)
            false
        }
    }

    /**
     * Returns the shared instance, or null if opening failed; a later call tries to open it again.
     * The check and the open both happen after lock(), and unlock() is in finally.
     */
    fun diskLruCacheOrNull(): DiskLruCache? {
        lock.lock()
        try {
            val current = diskLruCache.get()
            // (re)open the cache when it is missing or no longer open
            if (current == null || !current.isOpen()) {
                logCreating()
                // runCatching turns a failed open into a logged error and a stored null, so
                // callers get null rather than an exception.
                val result = runCatching {
                    DiskLruCache.open(cacheDir, appVersion, valueCount, maxSize, callback)
                }
                result.exceptionOrNull()?.let {
                    Logger.error(TAG, "DiskLruCache.open fails, ex: $it")
                }
                diskLruCache.setDiskLruCache(result.getOrNull())
            }
            return diskLruCache.get()
        } finally {
            lock.unlock()
        }
    }

    @Throws(EditorBusyException::class, Md5MismatchException::class, CacheWriteException::class, IOException::class)
    fun writeInputStreamToDisk(key: String,
                               inputStream: SourceStream,
                               md5: String,
                               totalSize: Long = 0,
                               progressListener: ((Int, Long) -> Unit)? = null): Pair<String, Boolean> {
        // Declared outside the try so the catch block can abort the editor and the finally block
        // can close the stream.
        var editor: DiskLruCache.Editor? = null
        var editStream: EditStream? = null
        return try {
            val diskLruCache = diskLruCacheOrNull()
            // A null editor, caused either by a missing cache or by edit returning null, ends in
            // EditorBusyException below.
            editor = diskLruCache?.edit(key)
            editor?.run {
                editStream = EditStream(newOutputStream(0))
                val md5Calculated = ZipWriter.writeEntry(
                    inputStream,
                    editStream!!,
                    totalSize,
                    progressListener
                )
                // Commits only when the MD5 matches. For cacheDir "/data/c" and key "k1" with a
                // "/" separator, the result is ("/data/c/k1", true).
                if (md5Calculated == md5) {
                    commit()
                    Pair(cacheDir + FileHelper.separator() + key, true)
                } else {
                    Logger.error(TAG, "write: $key md5 not match! expected md: $md5, actual md5: $md5Calculated")
                    throw Md5MismatchException("write: $key md5 not match! expected md: $md5, actual md5: $md5Calculated")
                }
            } ?: run {
                Logger.error(TAG, "editor in currently editing!, key: $key")
                throw EditorBusyException("editor in currently editing!, key: $key")
            }
        } catch (e: Exception) {
            Logger.error(TAG, "write: $key ioException", e)
            // Mismatch and busy-editor exceptions also pass through here. Errors from abort are
            // swallowed so that the original exception is the one rethrown.
            try {
                editor?.abort() //invalidate
            } catch (ignored: Exception) {
            }
            throw e
        } finally {
            // Runs on every path, so the stream is closed after a commit and after an abort.
            editStream?.apply { FileHelper.closeQuietly(this) }
        }
    }

    /**
     * 将inputStream解压后写入到disk cache中
     */
    @Throws(EditorBusyException::class, Md5MismatchException::class, CacheWriteException::class, IOException::class)
    fun writeInputStreamAsZipToDisk(key: String,
                                    modelStream: SourceStream,
                                    md5: String,
                                    totalSize: Long = 0,
                                    progressListener: ((Int, Long) -> Unit)? = null
    ): Pair<String, Boolean> {

        // Both temp paths are derived from the key; key "m" gives "<cacheDir><sep>m.tmp" and
        // "<cacheDir><sep>m_unzip".
        val tempFilePath = cacheDir + FileHelper.separator() + key + ".tmp"
        val tempFileDir = cacheDir + FileHelper.separator() + key + "_unzip"
        var editor: DiskLruCache.Editor? = null
        var outFile: EditStream? = null
        return try {
            // The whole stream goes to the temp file first, and only then is it unzipped into the
            // temp directory.
            ZipWriter.write(tempFilePath, modelStream)
            FileHelper.unzip(tempFilePath, tempFileDir)
            // Only the first listed file is cached. A missing or empty listing returns ("", false)
            // without throwing.
            val assets = FileHelper.listFiles(tempFileDir)?.takeIf { it.isNotEmpty() }?.get(0)
            if (assets == null) {
                Logger.error(TAG, "no file in unzipped dir! key: $key")
                Pair("", false)
            } else {
                val modelFile = FileHelper.openStream(assets.path())
                // A file that cannot be opened also returns ("", false) instead of throwing.
                if (modelFile == null) {
                    Pair("", false)
                } else modelFile.use {
                    // write model file to disk cache
                    val diskLruCache = diskLruCacheOrNull()
                    editor = diskLruCache?.edit(key)

                    // Same check as in writeInputStreamToDisk, but the MD5 is computed on the
                    // extracted file, not on the downloaded archive.
                    editor?.run {
                        outFile =
                            EditStream(newOutputStream(0))
                        val md5Calculated = ZipWriter.writeEntry(
                            modelFile,
                            outFile!!, totalSize, progressListener
                        )
                        //force invalidate the written entry if its md5 not match
                        if (md5Calculated == md5) {
                            commit()
                        } else {
                            val errMsg =
                                "write: $key md5 not match! expected md: $md5, actual md5: $md5Calculated"
                            Logger.error(TAG, errMsg)
                            throw Md5MismatchException(errMsg)
                        }
                    } ?: run {
                        val errMsg = "editor in currently editing!, key: $key"
                        Logger.error(TAG, errMsg)
                        throw EditorBusyException(errMsg)
                    }
                    // Reached only after a commit, because both the mismatch and the null-editor
                    // branches throw.
                    Pair(cacheDir + FileHelper.separator() + key, true)
                }
            }
        } catch (e: Exception) {
            Logger.error(TAG, "write: $key ioException", e)
            try {
                editor?.abort() //invalidate
            } catch (ignored: Exception) {
            }
            throw e
        } finally {
            // Temp cleanup also runs after the ("", false) returns, and cleanup errors are
            // swallowed so they do not replace the result or the exception.
            try {
                FileHelper.deleteFile(tempFilePath) //remove temp file
                FileHelper.deleteFile(tempFileDir)
                outFile?.close()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 输出开始日志
     */
    open fun logCreating() {
        // Called under the lock each time diskLruCacheOrNull is about to open the cache; it is
        // open so subclasses can override it.
        Logger.info(TAG, "$cacheDir is creating")
    }
}
