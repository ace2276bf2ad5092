package app.sync

import app.clip2.ClipQueryProvider
import app.talvitix.ClipRepository

/**
 * A single stateless object returns the provider's download queries, the clip repository.
 */
object ValueGetterLambda : (ClipQueryProvider) -> ClipRepository {
    override operator fun invoke(clipQueryProvider: ClipQueryProvider): ClipRepository {
        return clipQueryProvider.getClipDownloadQueries()
    }
}
