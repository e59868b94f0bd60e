/*
 * Exercises the disk cache in a JUnit temporary folder under Robolectric. A stream written with
 * its expected digest can be read back from the returned path. A digest mismatch throws and leaves
 * the folder empty. A zipped write whose entry another editor already holds throws
 * EditorBusyException and leaves no unzip file open.
 */
package app.cache

import bytedance.speech.main.EditorBusyException
import bytedance.speech.main.Md5MismatchException
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiskCacheTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun writesStreamWithItsMd5AndReadsItBack() {
        // The cap is 1 shl 20, or 1,048,576 bytes, far above the few bytes each test writes, so
        // eviction plays no part.
        val cache = DiskCache(tmp.root.path, maxSize = 1L shl 20)
        val (path, ok) = cache.writeInputStreamToDisk("greeting",
            SourceStream("hello".byteInputStream()), "5d41402abc4b2a76b9719d911017c592")
        // The returned pair is the written file's path and a success flag, and the file must hold
        // exactly the streamed text.
        assertTrue(ok)
        assertEquals("hello", File(path).readText())
    }

    @Test
    fun refusesWrongMd5AndKeepsNothing() {
        val cache = DiskCache(tmp.root.path, maxSize = 1L shl 20)
        assertThrows(Md5MismatchException::class.java) {
            cache.writeInputStreamToDisk("greeting", SourceStream("hello".byteInputStream()), "0".repeat(32))
        }
        // The temporary folder must be empty, so a rejected write keeps no partial file.
        assertEquals(0, tmp.root.list()!!.size)
    }

    @Test
    fun aZippedModelWhoseEntryIsBeingWrittenLeavesNoFileOpen() {
        val cache = DiskCache(tmp.root.path, maxSize = 1L shl 20)
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { it.putNextEntry(ZipEntry("model.bin")); it.write("hello".toByteArray()) }
        cache.diskLruCacheOrNull()!!.edit("model") // another download of the model is writing it
        assertThrows(EditorBusyException::class.java) {
            cache.writeInputStreamAsZipToDisk("model", SourceStream(zip.toByteArray().inputStream()), "5d41402abc4b2a76b9719d911017c592")
        }
        // Each entry of /proc/self/fd is a symlink to a file this process holds open. runCatching
        // drops any entry whose link cannot be read, such as one closed between listing and
        // reading.
        val open = File("/proc/self/fd").listFiles()!!.mapNotNull { runCatching { Files.readSymbolicLink(it.toPath()).toString() }.getOrNull() }
        assertEquals(emptyList<String>(), open.filter { it.contains("model_unzip") })
    }
}
