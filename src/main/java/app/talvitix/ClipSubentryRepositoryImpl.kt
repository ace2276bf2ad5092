/*
 * Replaces a clip's stored subentries with a new list, either for one clip or for a batch of
 * clips. Each replace deletes the clip's rows and inserts the new ones inside one transaction. The
 * batch method wraps every replace in an outer transaction that the inner ones join, so a batch
 * commits or rolls back as a whole. A subentry whose clipId differs from the target clip is
 * reported through ensure.
 */
package app.talvitix

import app.clip.sync.SubentryModelsForClip
import app.clip2.ClipQuery
import app.clip2.ClipSubentry
import app.common.ensure

class ClipSubentryRepositoryImpl(private val clipSubentryModelQueries: ClipQuery) : DeletedSubentryRepository {

    // Log tag: "Data_" followed by the first ten characters of the class name
    private val TAG: String
        get() = "Data_" + (ClipSubentryRepositoryImpl::class.simpleName?.take(10) ?: "QuateNor")

    override fun replaceSubentriesForClip(clipId: String, subentries: List<ClipSubentry>) {
        clipSubentryModelQueries.transaction {
            deleteSubentriesForClip(clipId)
            subentries.forEach { subentry ->
                if (subentry.clipId != clipId) {
                    ensure(false, TAG, "Should only provide a single clip's subentries for replaceAllSubentriesForClip")
                }
                clipSubentryModelQueries.addSubentryForClip(subentry)
            }
        }
    }

    override fun replaceSubentriesForClips(subentriesForClipsList: List<SubentryModelsForClip>) {
        clipSubentryModelQueries.transaction {
            subentriesForClipsList.forEach {
                replaceSubentriesForClip(
                    clipId = it.clipId,
                    subentries = it.subentries
                )
            }
        }
    }

    /**
     * A private helper whose transaction nests inside the caller's transaction when
     * replaceSubentriesForClip calls it.
     */
    private fun deleteSubentriesForClip(clipId: String) {
        clipSubentryModelQueries.transaction {
            clipSubentryModelQueries.deleteClipSubentriesForClip(clipId)
        }
    }

}
