package app.sync

import app.clip2.ClipQueryProvider
import app.talvitix.PublicAccountInfoRepository

/**
 * Selects the store the public account info syncer writes.
 */
internal object ExternalAuthsRef : (ClipQueryProvider) -> PublicAccountInfoRepository {
    override fun invoke(queryProvider: ClipQueryProvider): PublicAccountInfoRepository = queryProvider.getClipUrlQueries()
}
