/*
 * Bundles the selection header, selection banner and an optional highlight-reels bottom sheet into
 * one value.
 */
package app.clipping

data class ClipsSelection(
    val header: ClipsSelectionHeader,
    val selectionState: ClipsSelectionBanner,
    val bottomSheet: HighlightReelsBottomSheet?
)
