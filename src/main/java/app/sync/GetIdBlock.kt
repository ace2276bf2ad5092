package app.sync

import app.clip2.ClipQueryProvider
import app.talvitix.ClipRepository

/**
 * Returns the clip download queries, the clip repository; GetLabelBlock returns the same set.
 */
internal object GetIdBlock: (ClipQueryProvider) -> ClipRepository {
    override fun invoke(clipQueryProvider: ClipQueryProvider): ClipRepository {
        return clipQueryProvider.getClipDownloadQueries()
    }
}
