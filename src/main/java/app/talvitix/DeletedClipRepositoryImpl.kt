/*
 * Keeps a table of deleted clip ids; the batch insert and the batch removal each wrap all their
 * per-id statements in a single transaction.
 */
package app.talvitix

import app.clip2.DeletedClip
import app.clip2.DeletedClipQueries

class DeletedClipRepositoryImpl(private val deletedClipModelQueries: DeletedClipQueries) : DeletedClipRepository {

    override fun insertDeletedClips(clipIds: ArrayList<String>) {
        // An empty list returns before any transaction is opened.
        if (clipIds.isEmpty()) return
        deletedClipModelQueries.transaction {
            for (id in clipIds) {
                deletedClipModelQueries.insertDeletedClip(DeletedClip(id))
            }
        }
    }

    /**
     * An empty list still opens and commits an empty transaction.
     */
    override fun deleteDeletedClips(clipIds: List<String>) {
        deletedClipModelQueries.transaction {
            for (id in clipIds) {
                deletedClipModelQueries.deleteDeletedClip(id)
            }
        }
    }

    // Records a single clip as deleted
    override fun deleteDeletedClip(clipId: String) {
        // Unlike the batch insert, this writes its row without an explicit transaction.
        deletedClipModelQueries.insertDeletedClip(DeletedClip(clipId))
    }
}
