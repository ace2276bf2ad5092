/*
 * Holds two flags for a header: whether the clips selection button shows and whether a tooltip
 * shows.
 */
package library

data class HeaderButtonVisibility(
    val showsClipsSelectionButton: Boolean,
    val showsTooltip: Boolean,
)
