/*
 * Turns each clip event from the library screen into emissions on the view model's managers and
 * senders, or into an update of the shared selection flow. Deletion is handed to a cancelable
 * alert rather than run directly. Display, favorite, save, share and tap each send sync, analytics
 * or popup requests. A tap while selection mode is on edits the selection instead. The filter flow
 * is only read here, while the selection flow is written.
 */
package library

import app.sticker.KeyedThunk
import app.sticker.createCancelableAlert
import analytics.FenrotixAnalyticsEvent as AnalyticsEvent
import app.clip.sync.ClipFavorite
import app.clip.sync.ClipType
import app.clip.sync.PaginatedClipsSyncRequest
import app.clip.sync.ViewClipId
import clips.filter.ClipsFilterState
import clips.filter.hasActiveFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.localization.LocalizedStrings2
import lorledex.PopupItem

internal class ClipsActionHandler(
    private val localized: LocalizedStrings2,
    private val clipsFilterState: StateFlow<ClipsFilterState>,
    private val selectionState: MutableStateFlow<ClipsSelectionState>,
    private val viewModel: LibraryViewModel,
) {
    /**
     * Dispatches on the event's type; each branch uses only the collaborators it needs from those
     * read off the view model above.
     */
    operator fun invoke(clipsStateAction: ClipEvent) {
        val paginatedClipsSyncManager = viewModel.paginatedClipsSyncManager
        val viewTalviTixManager = viewModel.viewTalviTixManager
        val updateClipFavoriteSyncManager = viewModel.updateClipFavoriteSyncManager
        val deleteTalviTixManager = viewModel.deleteTalviTixManager
        val alertDialogSender = viewModel.alertDialogSender
        val lorleDexSender = viewModel.lorleDexSender
        val analyticsController = viewModel.analyticsController

        when (clipsStateAction) {
            is ClipEvent.ClipDelete -> {
                val clip = clipsStateAction.clip
                // No deletion happens here: a LibraryStartAction holding the analytics controller,
                // the clip and the delete manager is wrapped in a KeyedThunk keyed by the clip id
                // and passed to the alert.
                alertDialogSender.emit(
                    localized.createCancelableAlert(
                        false,
                        KeyedThunk(
                            clip.clipId,
                            LibraryStartAction(analyticsController, clip, deleteTalviTixManager),
                        ),
                    ),
                )
            }

            is ClipEvent.ClipDisplay -> {
                val filterState = clipsFilterState.value
                // With active filters the request carries the current filter snapshot; otherwise
                // it carries only the clip id.
                if (filterState.hasActiveFilters()) {
                    paginatedClipsSyncManager.emit(
                        PaginatedClipsSyncRequest(clipsStateAction.clip.clipId, filterState),
                    )
                } else {
                    paginatedClipsSyncManager.emit(
                        PaginatedClipsSyncRequest(clipsStateAction.clip.clipId),
                    )
                }
            }

            is ClipEvent.ClipFavorite -> {
                val clip = clipsStateAction.clip
                // The requested value is the inverse of the current flag, and an unknown (null)
                // flag counts as not favorited, so true gives false and both false and null give
                // true.
                val isFavorite = clip.favorite?.not() ?: true

                updateClipFavoriteSyncManager.emit(
                    ClipFavorite(clip.clipId, isFavorite),
                )

                // Analytics records the requested value, not a confirmed result, and a missing
                // clip type is reported as ClipType.Simple.
                analyticsController.trackEvent(
                    AnalyticsEvent.ClipFavoriteEvent(
                        clip.clipId,
                        clip.clipType ?: ClipType.Simple,
                        isFavorite,
                    ),
                )
            }

            is ClipEvent.ClipSaveToDevice -> {
                // Opens the clip popup on the QuickSave route, carrying the event's save handler
                // into it.
                lorleDexSender.emit(
                    PopupItem.Clip(
                        clipsStateAction.clip,
                        PopupItem.Route.QuickSave(clipsStateAction.saveToDeviceHandler),
                        clipsStateAction.currentAccountId,
                    ),
                )
            }

            is ClipEvent.ClipShare -> {
                val clip = clipsStateAction.clip
                // Same view emission as a normal tap, but the popup below opens on the ReadOnly
                // route instead of Standard.
                viewTalviTixManager.emit(
                    ViewClipId(id = clip.clipId),
                )
                lorleDexSender.emit(
                    PopupItem.Clip(
                        clip,
                        PopupItem.Route.ReadOnly,
                        clipsStateAction.currentAccountId,
                    ),
                )
            }

            is ClipEvent.ClipTap -> {
                val clip = clipsStateAction.clip
                // In selection mode a tap edits the selection instead of opening the clip.
                if (selectionState.value.isClipsSelectionShown) {
                    // Toggles the tapped clip in the current selection
                    selectionState.update { value ->
                        val selected = value.selectedClips.firstOrNull { it.clipId == clip.clipId }
                        // Membership is matched by clipId, not whole-object equality, and the
                        // stored instance is what gets removed, so a tapped copy with changed
                        // fields still deselects the clip.
                        if (selected != null) {
                            ClipsSelectionState(value.selectedClips - selected, value.isClipsSelectionShown)
                        } else {
                            ClipsSelectionState(value.selectedClips + clip, value.isClipsSelectionShown)
                        }
                    }
                } else {
                    // Outside selection mode the clip id goes to the view manager first, then the
                    // popup opens on the Standard route.
                    viewTalviTixManager.emit(
                        ViewClipId(id = clip.clipId),
                    )
                    lorleDexSender.emit(
                        PopupItem.Clip(
                            clip,
                            PopupItem.Route.Standard,
                            clipsStateAction.currentAccountId,
                        ),
                    )
                }
            }
        }
    }
}
