package app.sync

import app.clip2.ClipQueryProvider
import app.talvitix.ClipRepository

/**
 * Same result as GetIdBlock: the download queries, the clip repository.
 */
internal object GetLabelBlock: (ClipQueryProvider) -> ClipRepository {
    override fun invoke(clipQueryProvider: ClipQueryProvider): ClipRepository {
        return clipQueryProvider.getClipDownloadQueries()
    }
}
