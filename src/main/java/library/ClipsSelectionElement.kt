/*
 * Builds the clip-selection screen model as a flow that holds null while selection is hidden. The
 * visibility flag in the selection state switches between a single null and a live combination of
 * selection, filter, account and feature-flag flows. Each combined emission rebuilds the header,
 * the banner and the optional highlight-reel sheet. Their buttons report taps through onEvent as
 * ClipsSelectionEvent values wrapped in DelegatingAction.
 */
package library

import ui.button.Button2 as Button
import app.clientconfig.BulkDeletionEnabled
import app.clientconfig.HighlightReelsEnabled
import app.clipping.ClipsSelection
import app.clipping.ClipsSelectionBanner
import app.clipping.ClipsSelectionHeader
import app.clipping.HighlightReelsBottomSheet
import clips.filter.ClipsFilterState
import flows.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.localization.LocalizedStrings2 as Strings
import app.sticker.TooltipStatus as AccountState
import app.sticker.KeyedThunk
import app.clip.sync.ClipType

/**
 * Returns a suspend function rather than a flow, so the caller supplies the localized strings;
 * every call assembles a fresh flow chain over the same inputs.
 */
internal fun libraryClipsSelectionElementFlow(
    stateFlow: Flow<ClipsSelectionState>,
    selectionFlow: Flow<ClipsFilterState>,
    timestampFlow: Flow<Long>,
    accountFlow: Flow<AccountState>,
    sizeFlow: Flow<Long>,
    clipsFlow: Flow<HighlightReelsEnabled>,
    capabilitiesFlow: Flow<BulkDeletionEnabled>,
    onEvent: (ClipsSelectionEvent) -> Unit,
): suspend (Strings) -> Flow<ClipsSelection?> = { resources ->
    stateFlow
        .map { it.isClipsSelectionShown }
        .distinctUntilChanged()
        .flatMapLatest { isShown ->
            if (isShown) {
                // flatMapLatest cancels this inner combination as soon as the visibility flag
                // changes, and the upstream distinctUntilChanged keeps other state changes from
                // restarting it. The outer chain reads only the flag, so stateFlow is collected
                // again here for selectedClips. The filter-active flag is true only when both
                // timestamp and size are positive, so timestamp 0 with size 4 gives false. The
                // account value is ignored there, so account emissions only re-evaluate the flag.
                stateFlow
                    .combine(
                        selectionFlow,
                        combine(timestampFlow, accountFlow, sizeFlow) { timestamp, _, size ->
                            timestamp > 0 && size > 0
                        }
                            .distinctUntilChanged(),
                        accountFlow,
                        clipsFlow,
                        capabilitiesFlow,
                    ) { clipsSelectionState, clipsFilterState, isFilterActive, accountState, highlightReels, accountCapabilities ->
                        ClipsSelection(
                            header = ClipsSelectionHeader(
                                title = resources.localized.headerTitle(),
                                filterButton = resources.buildClipMenu(
                                    clipsFilterState.isFilterSectionShown,
                                    isFilterActive,
                                    { onEvent(ClipsSelectionEvent.FilterButtonClicked) },
                                ) {
                                    // Runs on the accountState captured from the combination that
                                    // built this header, not on any later account emission.
                                    accountState.dismiss()
                                },
                                closeButton = Button(
                                    icon = Button.Icon.CloseIcon(resources.localized.closeAccessibilityText()),
                                    style = Button.ButtonStyle.FilledStyle,
                                    clickHandler = KeyedThunk(
                                        key = ClipsSelectionEvent.CloseButtonClicked,
                                        DelegatingAction {
                                            // DelegatingAction forwards the tap and then tells the
                                            // button to dismiss; the delete and combine buttons
                                            // use the same pattern.
                                            onEvent(ClipsSelectionEvent.CloseButtonClicked)
                                        }
                                    ),
                                )
                            ),
                            selectionState = ClipsSelectionBanner(
                                title = clipsSelectionState.selectedClips.size.let { count ->
                                    if (count == 1) {
                                        // Exactly one selected clip uses the singular title; every
                                        // other count, including zero, takes the plural form, so
                                        // three clips give pluralSelectionTitle("3").
                                        resources.localized.singularSelectionTitle()
                                    } else {
                                        resources.localized.pluralSelectionTitle(count.toString())
                                    }
                                },
                                subtitle = resources.localized.bannerSubtitle(),
                                deleteButton = if (accountCapabilities.isEnabled) {
                                    // Shown only when bulk deletion is enabled and disabled while
                                    // nothing is selected; the accessibility text receives the
                                    // current selection count.
                                    Button(
                                        title = resources.localized.deleteButtonTitle(),
                                        icon = Button.Icon.DeleteIcon(resources.localized.deleteButtonAccessibilityText(clipsSelectionState.selectedClips.size.toString())),
                                        style = Button.ButtonStyle.OutlinedStyle,
                                        isEnabled = clipsSelectionState.selectedClips.isNotEmpty(),
                                        clickHandler = KeyedThunk(
                                            key = ClipsSelectionEvent.DeleteButtonClicked,
                                            DelegatingAction {
                                                onEvent(ClipsSelectionEvent.DeleteButtonClicked)
                                            }
                                        ),
                                    )
                                } else {
                                    null
                                }
                            ),
                            bottomSheet = if (highlightReels.isEnabled) {
                                // The sheet exists only when highlight reels are enabled.
                                // Combining is allowed for 2 to 5 selected clips with no Composite
                                // among them, so 1 or 6 clips disable it, as do 3 clips when one
                                // is Composite. Its thunk key is the localized title string, not
                                // an enum constant.
                                HighlightReelsBottomSheet(
                                    title = resources.localized.highlightReelsTitle(),
                                    subtitle = resources.localized.highlightReelsSubtitle(),
                                    combineClipsButton = Button(
                                        title = resources.localized.combineButtonTitle(),
                                        style = Button.ButtonStyle.FilledStyle,
                                        isEnabled = clipsSelectionState.selectedClips.size in 2..5 &&
                                                        clipsSelectionState.selectedClips.none { it.clipType == ClipType.Composite },
                                        clickHandler = KeyedThunk(
                                            key = resources.localized.combineButtonTitle(),
                                            DelegatingAction {
                                                onEvent(ClipsSelectionEvent.CombineClipsButtonClicked)
                                            }
                                        ),
                                    ),
                                )
                            } else {
                                null
                            },
                        )
                    }
            } else {
                // While hidden, the element emits a single null, so collectors receive no
                // selection model until the flag turns true again.
                flowOf(null)
            }
        }
}
