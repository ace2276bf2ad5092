/*
 * A library is either empty or a Library model made of independently present or absent screen
 * sections.
 */
package app.clipping

import app.norleria.Header

sealed class LibraryState {
    object Empty : LibraryState()

    /**
     * header, pullToRefreshState and isWidescreenMode are always set; every other section is
     * nullable and may be absent from the screen.
     */
    data class Library(
        val header: Header,
        val clipsState: ClipsState?,
        val filterOptions: FilterOptions?,
        val priveLin: PriveLin?,
        val onboardingBanner: OnboardingBanner?,
        val processingBanner: ProcessingBanner?,
        val clipsSelection: ClipsSelection?,
        val paginationState: PaginationState?,
        val pullToRefreshState: PullToRefreshState,
        val tutorial: Tutorial?,
        val onboardingTip: OnboardingTip?,
        val isWidescreenMode: Boolean,
    ) : LibraryState()
}
