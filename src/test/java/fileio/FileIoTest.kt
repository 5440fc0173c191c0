/*
 * Robolectric tests for PathUtils.resolve and ReaderIterable, using the app's files directory as a
 * writable base. resolve must join a relative path under the base and return a rooted path
 * unchanged. A ReaderIterable built on a reader must give its lines on one pass only.
 */
package fileio

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileIoTest {
    private val filesDir = ApplicationProvider.getApplicationContext<Application>().filesDir

    @Test
    fun resolveJoinsRelativePathsAndKeepsRootedOnes() {
        assertEquals(File(filesDir, "notes/a.txt"), PathUtils.resolve(filesDir, "notes/a.txt"))
        assertEquals(File("/tmp/a.txt"), PathUtils.resolve(filesDir, "/tmp/a.txt"))
        assertEquals(File("b"), PathUtils.resolve(File(""), "b"))
    }

    @Test
    fun readerLinesAreReadOnce() {
        val file = PathUtils.resolve(filesDir, "lines.txt").apply { writeText("one\ntwo\n") }
        file.bufferedReader().use { reader ->
            val lines = ReaderIterable(reader)
            assertEquals(listOf("one", "two"), lines.toList())
            // The first pass consumed the reader, so a second pass yields nothing instead of
            // starting again.
            assertEquals(emptyList<String>(), lines.toList())
        }
        val iterator = listOf(1).iterator()
        assertSame(iterator, ReaderIterable(1, iterator).iterator())
    }
}
