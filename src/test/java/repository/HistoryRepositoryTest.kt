/*
 * Robolectric test of HistoryRepository's recent-file list, read back as the first value of its
 * history flow. The list keeps only the ten latest URIs, oldest first. A URI that is added again
 * moves to the end rather than appearing twice.
 */
package repository

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryTest {
    private val history = HistoryRepository(ApplicationProvider.getApplicationContext())

    private fun uri(n: Int) = Uri.parse("content://test.documents/$n.txt")

    @Test
    fun keepsTheTenLatestWithAReopenedFileLast() = runBlocking {
        history.clear()
        (1..11).forEach { history.add(uri(it)) }
        // Eleven adds against a cap of ten drop uri(1), the oldest.
        assertEquals((2..11).map(::uri), history.history.first())
        history.add(uri(5))
        assertEquals((2..11).filter { it != 5 }.map(::uri) + uri(5), history.history.first())
        history.remove(uri(2))
        assertEquals(9, history.history.first().size)
        history.clear()
        assertEquals(emptyList<Uri>(), history.history.first())
    }
}
