package library

import app.sticker.KeyedThunk
import action.createCancelableAlert
import analytics2.AnalyticsEvent
import clips.ClipFavorite
import app.clip.sync.ClipType
import app.clip.sync.PaginatedClipsSyncRequest
import app.clip.sync.ViewClipId
import clips.defaultType
import clips.filter.ClipsFilterState
import filter.hasActiveFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import localization.LocalizedStrings
import lorledex.PopupItem

class ClipsActionHandler(
    private val localized: LocalizedStrings,
    private val clipsFilterState: StateFlow<ClipsFilterState>,
    private val selectionState: MutableStateFlow<ClipsSelectionState>,
    private val viewModel: LibraryViewModel,
) {
    /**
     * Sends one clip event to the view model's sync managers and senders. Each branch handles
     * exactly one event type.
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
                // Deletion is not run here. The delete action is wrapped in a KeyedThunk keyed by
                // the clip id and handed to a cancelable alert.
                alertDialogSender.emit(
                    localized.createCancelableAlert(
                        false,
                        KeyedThunk(
                            clip.id,
                            LibraryStartAction(analyticsController, clip, deleteTalviTixManager),
                        ),
                    ),
                )
            }

            is ClipEvent.ClipDisplay -> {
                val filterState = clipsFilterState.value
                // With active filters, the request carries the filter state so the page matches
                // the filtered list. Otherwise it is unfiltered.
                if (filterState.hasActiveFilters()) {
                    paginatedClipsSyncManager.emit(
                        PaginatedClipsSyncRequest(clipsStateAction.clip.key, filterState),
                    )
                } else {
                    paginatedClipsSyncManager.emit(
                        PaginatedClipsSyncRequest(clipsStateAction.clip.key),
                    )
                }
            }

            is ClipEvent.ClipFavorite -> {
                val clip = clipsStateAction.clip
                // A null isFavorite counts as not favorite. So null becomes true, true becomes
                // false, and false becomes true.
                val isFavorite = clip.isFavorite?.not() ?: true

                updateClipFavoriteSyncManager.emit(
                    ClipFavorite(clip.id, isFavorite),
                )

                // Analytics records the new favorite value. It uses the default clip type when the
                // clip has none.
                analyticsController.track(
                    AnalyticsEvent.ClipFavoriteEvent(
                        clip.id,
                        clip.type ?: ClipType.defaultType(),
                        isFavorite,
                    ),
                )
            }

            is ClipEvent.ClipSaveToDevice -> {
                lorleDexSender.emit(
                    PopupItem.Clip(
                        clipsStateAction.clip,
                        PopupItem.Route.QuickSave(clipsStateAction.saveToDeviceHandler),
                        clipsStateAction.source,
                    ),
                )
            }

            is ClipEvent.ClipShare -> {
                val clip = clipsStateAction.clip
                // Sharing records a view of the clip before it opens the read-only popup.
                viewTalviTixManager.emit(
                    ViewClipId(id = clip.id),
                )
                lorleDexSender.emit(
                    PopupItem.Clip(
                        clip,
                        PopupItem.Route.ReadOnly,
                        clipsStateAction.source,
                    ),
                )
            }

            is ClipEvent.ClipTap -> {
                val clip = clipsStateAction.clip
                // In selection mode, a tap only toggles selection. It neither records a view nor
                // opens a popup.
                if (selectionState.value.isClipsSelectionShown) {
                    // Toggles the tapped clip in the current selection
                    selectionState.update { value ->
                        val selected = value.selectedClips.firstOrNull { it.key == clip.key }
                        if (selected != null) {
                            // Selection mode stays shown; only the selected set changes.
                            ClipsSelectionState(value.selectedClips - selected, value.isClipsSelectionShown)
                        } else {
                            ClipsSelectionState(value.selectedClips + clip, value.isClipsSelectionShown)
                        }
                    }
                } else {
                    viewTalviTixManager.emit(
                        ViewClipId(id = clip.id),
                    )
                    lorleDexSender.emit(
                        PopupItem.Clip(
                            clip,
                            PopupItem.Route.Default,
                            clipsStateAction.source,
                        ),
                    )
                }
            }
        }
    }
}
