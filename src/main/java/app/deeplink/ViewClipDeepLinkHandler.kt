/*
 * Turns a clip link into navigation events for that clip. Both canHandle and handle parse the link
 * through extractClipId. handle then runs scoped work that gets the clip through
 * resolveDeepLinkClip, which looks it up with findClip, falls back to syncClip once, and also
 * tries to make the clip's edit origin available locally. If a clip is found, a view id event and
 * a clip route are emitted, but handle returns NotHandled either way.
 */
package app.deeplink

import app.clip.sync.ClipType
import app.clip.sync.UploadStatus
import app.clip.sync.ViewClipId
import app.clip.sync.ViewTalviTixManager
import app.clipfetch.SyncClipUseCase
import app.lorledex.LorleDexSender
import app.lorledex.EventSender
import app.clips.ClipInfo
import app.talvitix.ClipRepository
import app.logging.AppLogger
import lorledex.PopupItem as NavBackRoute
import app.sync.AccountScope
import app.sync.ClipRepositorySync
import app.buffer.SharedBufferFlow
import app.sync.ValueSync
import kotlinx.coroutines.flow.firstOrNull
import lorledex.Referer
import uri.DeepLinkUri

/**
 * Handles deep links to view clips.
 * Supports links whose path has the format /clip/{clipId}.
 */
class ViewClipDeepLinkHandler(
    syncClip: SyncClipUseCase,
    viewTalviTixManager: ViewTalviTixManager,
    lorleDexSender: LorleDexSender,
    delegate: ClipRepositorySync
) : DeepLinkHandler,
    ValueSync<ClipRepository> by delegate {

    private val syncClip: suspend (String) -> Unit = syncClip
    private val viewTalviTixManager: ViewTalviTixManager = viewTalviTixManager
    private val lorleDexSender: EventSender<NavBackRoute> = lorleDexSender

    /**
     * Computed on each access; take(10) cuts the class name to "ViewClipDe", giving
     * "DeepLink_ViewClipDe".
     */
    private val TAG: String
        get() = "DeepLink_" + (ViewClipDeepLinkHandler::class.simpleName?.take(10) ?: "QuateNor")

    override fun canHandle(link: String): Boolean {
        // "/clip/abc-1" yields "abc-1", while "/clip/a/b" matches nothing and gives false.
        return extractClipId(link) != null
    }

    override fun handle(link: String): DeepLinkResult {
        AppLogger.debug(
            TAG,
            "ViewClipDeepLinkHandler.handleDeepLink",
            "link" to link
        )
        scopedLaunch {
            withScopedContext({ }) { scope ->
                val clipId = extractClipId(link) ?: return@withScopedContext
                val clip = resolveDeepLinkClip(scope, clipId) ?: return@withScopedContext
                val accountId = scope.accountId.value

                // A clip of another account is read-only.
                // Composite clips and read-only clips can't be edited.
                val isReadOnly = clip.accountId != accountId
                // A clip from another account is read-only and not editable, while the user's own
                // Composite clip is not editable but also not read-only.
                val canEdit = clip.clipType != ClipType.Composite && !isReadOnly

                // The route targets the edit origin when there is one, while the ViewClipId below
                // still carries the id from the link.
                val clipRef = clip.editOriginId ?: clip.id
                val clipState = NavBackRoute.Route.ReadOnly
                val clipRoute = NavBackRoute.Clip(
                    clipRef,
                    clipState,
                    Referer.Controller,
                    isReadOnly,
                    canEdit
                )

                viewTalviTixManager.emit(ViewClipId(clipId))
                lorleDexSender.emit(clipRoute)
            }
        }
        // Returned even when the scoped work finds and routes a clip.
        return DeepLinkResult.NotHandled
    }

    // Returns the clip id captured from the link's path, or null if the path is not a clip link.
    private fun extractClipId(link: String): String? {
        // groupValues holds the whole match first and then the single capture group, so lastOrNull
        // yields the clip id.
        return ClipLinkPatterns.clipPattern.find(DeepLinkUri.parse(link).path)?.groupValues?.lastOrNull()
    }

    private suspend fun resolveDeepLinkClip(
        scope: AccountScope<ClipRepository>,
        clipId: String
    ): ClipInfo? {
        // Try to get local clip, otherwise synchronize it and look again
        val local = findClip(clipId, scope) ?: run {
            // Sync is tried once before looking up the clip again; if it is still missing, the
            // error is logged and null stops handle.
            syncClip(clipId)
            findClip(clipId, scope)
        } ?: run {
            AppLogger.error(
                "Unable to find or synchronize clip when handling deeplink.",
                "clipId" to clipId
            )
            return null
        }
        val clip = local

        // Does the fetched clip have a copy parent?
        val copyParentID = clip.editOriginId
        if (copyParentID == null) {
            return clip
        }

        // Make sure the copy parent is available locally.
        if (findClip(copyParentID, scope) != null) {
            return clip
        }
        // A missing origin is only logged; the clip is still returned and routed.
        syncClip(copyParentID)
        if (findClip(copyParentID, scope) == null) {
            AppLogger.error(
                TAG,
                "Unable to find or synchronize originClip for clip when handling deeplink",
                "clipId" to clipId,
                "originClipId" to copyParentID
            )
        }
        return clip
    }

    private suspend fun findClip(clipId: String, scope: AccountScope<ClipRepository>): ClipInfo? {
        val localClip = scope.data.getClip(clipId).firstOrNull()
        // A local clip whose upload is not Completed counts as absent, which sends
        // resolveDeepLinkClip into a sync.
        if (localClip != null && localClip.uploadStatus == UploadStatus.Completed) {
            return localClip
        }
        return null
    }
}
