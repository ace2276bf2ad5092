/*
 * Builds a stream of library headers for one set of localized strings. Five inputs are first
 * combined into a HeaderButtonVisibility. That result is then combined with the title, the
 * filter-shown flag and the tooltip status and handed to LibraryHeaderBuilder. Each combine emits
 * only after every input has produced a value, then recomputes whenever any input changes.
 */
package library

import app.clientconfig.BulkDeletionEnabled
import app.clientconfig.HighlightReelsEnabled
import app.localization.LocalizedStrings2
import app.sticker.TooltipStatus
import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.norleria.Header

internal class LibraryHeaderFlow(
  private val titleFlow: Flow<String>,
  private val elapsedFlow: Flow<Long>,
  private val tutorialVisibilityFlow: Flow<TooltipStatus>,
  private val rangeFlow: Flow<Long>,
  private val highlightReelsEnabledFlow: Flow<HighlightReelsEnabled>,
  private val clipsEnabledFlow: Flow<BulkDeletionEnabled>,
  private val notificationStateFlow: Flow<ClipsFilterState>,
  private val onEvent: (LibraryButton) -> Unit
) {
  operator fun invoke(localized: LocalizedStrings2): Flow<Header> {
    // distinctUntilChanged drops a visibility equal to the previous one, so changes in load time
    // that keep the same flags do not rebuild the header.
    val visibilityFlow = combine(
        elapsedFlow,
        highlightReelsEnabledFlow, 
        clipsEnabledFlow, 
        tutorialVisibilityFlow, 
        rangeFlow, 
        HeaderVisibilityFlow()::invoke
      )
      .distinctUntilChanged()
    // tutorialVisibilityFlow feeds both combines, so one tooltip change can reach the builder
    // through two paths; the final distinctUntilChanged passes a Header only when it differs from
    // the last one.
    val name = combine(
      titleFlow,
      visibilityFlow,
      FilterShownFlow(notificationStateFlow).distinctUntilChanged(),
      tutorialVisibilityFlow,
      LibraryHeaderBuilder(localized, onEvent)::invoke
    ).distinctUntilChanged()

    return name
  }
}
