/*
 * Describes what the popup opens: a tutorial video or a user clip. Each item has a route and a
 * referer.
 */
package lorledex

import app.clip.sync.ClipType
import app.clip2.ClipGalleryView
import login.callback.AuthCallback as SaveToDeviceHandler

sealed class PopupItem(open val route: Route, open val referer: Referer) {
    /**
     * Tutorials always use the Standard route and the Controller referer.
     */
    data class Tutorial(
        val gameName: String,
        val thumbnailUrl: String,
        val downloadUrl: String,
        val streamingUrl: String,
        val duration: Long
    ) : PopupItem(Route.Standard, Referer.Controller) {
        val streamingUrlCopy = streamingUrl
    }

    data class Clip(
        val originClipId: String,
        override val route: Route,
        override val referer: Referer,
        val isReadOnly: Boolean,
        val canEdit: Boolean
    ) : PopupItem(route, referer) {
        /**
         * Derives the access flags from who owns the clip. Another account's clip is read-only and
         * can't be edited. Your own clip can be edited unless its type is Composite.
         */
        constructor(clipGalleryView: ClipGalleryView, route: Route, currentAccountId: String) : this(
            clipGalleryView.originClipId, route, Referer.Controller,
            isReadOnly = clipGalleryView.accountId != currentAccountId,
            canEdit = clipGalleryView.clipType != ClipType.Composite && clipGalleryView.accountId == currentAccountId,
        )
    }

    /**
     * QuickSave is the only route that holds data, the handler that saves the clip to the device.
     */
    sealed class Route {
        object Standard : Route()

        data class QuickSave(val saveToDeviceHandler: SaveToDeviceHandler) : Route()

        object ReadOnly : Route()
    }
}
