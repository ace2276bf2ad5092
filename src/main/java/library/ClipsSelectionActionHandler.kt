/*
 * Routes the four selection-toolbar events to state changes, dialogs or sync requests, using the
 * shared selection and filter state flows and the managers and senders exposed by
 * LibraryViewModel. Close and delete go through an alert dialog whose buttons carry the follow-up
 * work, while filter toggling and combining act at once. Combining, and closing with nothing
 * selected, both end by resetting the selection to a default state.
 */
package library

import analytics.FenrotixAnalyticsEvent as AnalyticsEvent
import app.sticker.KeyedThunk as ButtonAction
import app.sticker.createCancelableAlert
import app.dialog.DialogButton
import app.dialog.AlertDialogModel as DialogEvent
import app.localization.LocalizedStrings2 as LocalizedStrings
import app.clip.sync.CreateHighlightReelRequest
import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.sync.ClipId

internal class ClipsSelectionActionHandler(
    private val clipsSelectionState: MutableStateFlow<ClipsSelectionState>,
    private val clipsFilterState: MutableStateFlow<ClipsFilterState>,
    private val deps: LibraryViewModel,
    private val localizedStrings: LocalizedStrings
) {
    /**
     * with(deps) lets the branches call LibraryViewModel members such as alertDialogSender and the
     * sync managers without a prefix.
     */
    operator fun invoke(action: ClipsSelectionEvent): Unit = with(deps) {
        when (action) {
            // Flips only isFilterSectionShown on a copy of the current filter state, then hands
            // that copy to StateUpdater along with the flow and the paginated sync manager.
            ClipsSelectionEvent.FilterButtonClicked -> clipsFilterState.value
                .run {
                    copy(
                        isFilterSectionShown = !isFilterSectionShown,
                    )
                }
                .also { StateUpdater.updateState(it, clipsFilterState, paginatedClipsSyncManager) }

            ClipsSelectionEvent.CloseButtonClicked -> {
                val cancelButton = DialogButton(
                    actionTitle = localizedStrings.resources.toCancel(),
                    action = ButtonAction(null, ResetStateAction(clipsSelectionState)::invoke),
                    style = DialogButton.ButtonStyle.TextStyle,
                )

                val createPlaylistButton = DialogButton(
                    actionTitle = localizedStrings.resources.createPlaylistButton(),
                    action = ButtonAction(null, DefaultFilterStateSupplier::invoke),
                    style = DialogButton.ButtonStyle.SecondaryStyle,
                )

                // With an empty selection there is nothing to discard, so the selection resets
                // without asking; otherwise the alert offers the two buttons built above, whose
                // actions run only when tapped.
                when (clipsSelectionState.value.selectedClips.isEmpty()) {
                    true -> clipsSelectionState.reset()
                    false -> alertDialogSender.send(
                        DialogEvent.Alert(
                            localizedStrings.resources.discardSelectionTextTitle(),
                            localizedStrings.resources.discardSelectionBodyText(),
                            true,
                            null,
                            cancelButton,
                            createPlaylistButton,
                            null,
                        )
                    )
                }
            }

            // Deletion is not done here: the selection is captured now, and the cancelable alert's
            // button runs ReaderResetAction later.
            ClipsSelectionEvent.DeleteButtonClicked -> {
                val selectedClips = clipsSelectionState.value.selectedClips

                // The sync manager gets the ids wrapped in ClipId, while the analytics event takes
                // the raw ids of the same clips in the same order.
                val selectedClipIds = selectedClips.map { ClipId(it.clipId) }
                val selectedRemoteClipIds = selectedClips.map { it.clipId }

                // For example, two selected clips give true, and one or zero give false; the flag
                // is passed to createCancelableAlert.
                val isMultipleClipsSelected = selectedClips.size > 1
                val deleteScreenEvent = AnalyticsEvent.ClipDeletionEvent(
                    selectedRemoteClipIds,
                    AnalyticsEvent.ClipDeletionEvent.DeletionScreen.SELECTION
                )

                val clipDeleteAction = ReaderResetAction(
                    bulkDeletionSyncManager,
                    selectedClipIds,
                    clipsSelectionState,
                    analyticsController,
                    deleteScreenEvent,
                )

                alertDialogSender.send(
                    localizedStrings.createCancelableAlert(
                        isMultipleClipsSelected,
                        ButtonAction(null, clipDeleteAction::invoke)
                    )
                )
            }

            // The request is built from the selected ids and emitted before the reset, so it still
            // carries the selection; an empty selection still emits a request with an empty list.
            ClipsSelectionEvent.CombineClipsButtonClicked ->
                clipsSelectionState.value.selectedClips
                    .map { it.clipId }
                    .run(::CreateHighlightReelRequest)
                    .run(createHighlightReelSyncManager::emit)
                    .also { clipsSelectionState.reset() }
        }
    }

    /**
     * Replaces the whole selection state with a freshly constructed default instance rather than
     * clearing fields one by one.
     */
    private fun MutableStateFlow<ClipsSelectionState>.reset() {
        update { ClipsSelectionState() }
    }
}
