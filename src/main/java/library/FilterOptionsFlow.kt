/*
 * Turns the latest clip filter state and a count into the filter bar model, or null while the
 * filter section is hidden. build combines the two flows. It rebuilds the favorites, unseen and
 * per-game toggle buttons, with accessibility text from the given LocalizedStrings2. Each button
 * reports a LibraryEvent through onEvent. Nothing is emitted until both flows have produced a
 * value.
 */
package library

import app.clipping.FilterOptions
import app.clipping.GameFilter
import app.clipping.GameType
import collections.toReadOnlyList
import app.localization.LocalizedStrings2
import app.mapper.localizedName
import app.sticker.KeyedThunk
import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ui.button.LegacyToggleButton

internal class FilterOptionsFlow(
    private val filterStateFlow: Flow<ClipsFilterState>,
    private val countFlow: Flow<Long>,
    private val clipOrigins: List<GameType>,
    private val onEvent: (LibraryEvent) -> Unit,
) {
    /**
     * Recomputes on each new value from either flow. distinctUntilChanged then drops a result
     * equal to the previous one, so an unchanged state with the same count emits nothing new.
     */
    fun build(scope: LocalizedStrings2): Flow<FilterOptions?> =
        combine(filterStateFlow, countFlow) { filterState, count ->
            if (filterState.isFilterSectionShown) {
                // Game filters follow clipOrigins order, one per entry, with stableId taken from
                // toString. A filter is selected only when its type equals selectedGameType, and
                // duplicate entries in clipOrigins give repeated ids.
                FilterOptions(
                    favoritesButton = LegacyToggleButton(
                        isSelected = filterState.isFavoriteSelected,
                        accessibilityTitle = if (filterState.isFavoriteSelected) {
                            scope.resources.getScreenshotsUnfavoriteForAll()
                        } else {
                            scope.resources.getScreenshotsFilterFavoriteForAll()
                        },
                        toggleHandler = KeyedThunk(LibraryEvent.Empty) {
                            onEvent(LibraryEvent.Empty)
                        }
                    ),
                    unseenButton = LegacyToggleButton(
                        isSelected = filterState.isUnseenSelected,
                        title = scope.formatBadgeCount(count.toInt()),
                        accessibilityTitle = if (filterState.isUnseenSelected) {
                            // The badge title and the accessibility label embed the same formatted
                            // count, so a count of 5 passes formatBadgeCount(5) into each.
                            scope.resources.unseenFilterClipsAlreadySelected(
                                scope.formatBadgeCount(count.toInt())
                            )
                        } else {
                            scope.resources.unseenFilterClipsNotSelected(
                                scope.formatBadgeCount(count.toInt())
                            )
                        },
                        toggleHandler = KeyedThunk(LibraryEvent.Dismissed) { onEvent(LibraryEvent.Dismissed) }
                    ),
                    gameFilters = clipOrigins.map { gameType ->
                        GameFilter(
                            stableId = gameType.toString(),
                            gameType = gameType,
                            isSelected = gameType == (filterState.selectedGameType),
                            accessibilityTitle = if (gameType == filterState.selectedGameType) {
                                scope.resources.filterByAccessibilityLabelAlreadySelected(
                                    gameType.localizedName(scope)
                                )
                            } else {
                                scope.resources.filterByAccessibilityLabelNotSelected(
                                    gameType.localizedName(scope)
                                )
                            },
                            toggleHandler = KeyedThunk(LibraryEvent.GameTypeToggled(gameType)) {
                                // Each game toggle sends GameTypeToggled carrying its own type,
                                // keyed by that same event.
                                onEvent(LibraryEvent.GameTypeToggled(gameType))
                            },
                        )
                    }.toReadOnlyList(),
                )
            } else {
                // A hidden section yields null instead of an empty FilterOptions.
                null
            }
        }.distinctUntilChanged()
}
