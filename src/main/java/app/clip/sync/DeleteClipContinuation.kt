package app.clip.sync

import app.sync.UserData
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a clip, as well as each of its children, for the scoped account
 */
internal class DeleteClipContinuation(
    private val clipId: String,
    private val syncer: ScopedGalleryRepository,
) {
    /**
     * coroutineScope is unused. The account id and data come from the scope given at call time,
     * not from construction.
     */
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
        scope: UserData<DeleteClipSyncerDatabases>,
    ) {
        val userId = scope.accountId.value
        val accountData = scope.data

        val userTag = syncer.TAG

        optimisticallyDeleteOriginAndChildClips(
            userTag,
            syncer.galleryServiceClient,
            accountData,
            userId,
            clipId,
        )
    }
}
