/*
 * Forwards an opened document's address to the history repository, skipping calls that have no
 * address.
 */
package usecase

import android.net.Uri
import repository.HistoryRepository

/** Records an opened document in the recent-files history. */
class AddToHistory(private val historyRepository: HistoryRepository) {
    suspend operator fun invoke(uri: Uri?) {
        // A null uri is ignored without error, so callers can pass an unknown location straight
        // through.
        if (uri != null) historyRepository.add(uri)
    }
}
