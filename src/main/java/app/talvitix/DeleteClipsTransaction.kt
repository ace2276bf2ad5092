/*
 * Serves as a SQLDelight transaction body: it deletes a session's rows beyond the first limit
 * returned by one of two queries, then, when clips is non-empty, clears cached rows across the
 * clips' id range and inserts each clip.
 */
package app.talvitix

import app.cash.sqldelight.TransactionWithoutReturn
import app.clip2.ClipCursorMapper
import app.clip2.ClipGalleryRowMapper
import app.clip2.ClipModel
import app.clip2.ClipQueries

class DeleteClipsTransaction(
    private val allClips: Boolean,
    private val queries: ClipQueries,
    private val accountId: String,
    private val talviTixSessionId: String,
    private val limit: Int,
    private val clips: List<ClipModel>,
    private val favorite: Boolean?,
    private val viewed: Boolean?,
    private val productId: String?,
) : (TransactionWithoutReturn) -> Unit {

    override fun invoke(p1: TransactionWithoutReturn) {
        val query = if (allClips) {
            queries.ClipsSelectionState(
                accountId = accountId,
                talviTixSessionId = talviTixSessionId,
                ClipGalleryRowMapper(queries),
            )
        } else {
            queries.ClipsSelectionQuery(
                accountId = accountId,
                talviTixSessionId = talviTixSessionId,
                mapper = ClipCursorMapper(queries),
            )
        }
        // drop(limit) keeps the first limit rows in query order: 25 rows with limit 20 delete the
        // last 5, and limit 0 deletes them all.
        val clipsToDelete = query.executeAsList().drop(limit).map { clip ->
            clip.id
        }

        queries.deleteClips(accountId = accountId, ids = clipsToDelete)

        if (clips.isNotEmpty()) {
            // Incoming ids 5, 9 and 7 give the range 5 to 9 for deleteCaches.
            val minClipModelId = clips.minOf { clip -> clip.id }
            val maxClipModelId = clips.maxOf { clip -> clip.id }
            queries.deleteCaches(
                accountId, minClipModelId, maxClipModelId, favorite, viewed, productId
            )
            for (clip in clips) {
                queries.insertClip(clip)
            }
        }
    }
}
