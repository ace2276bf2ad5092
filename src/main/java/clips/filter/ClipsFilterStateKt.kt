/*
 * Summarizes a filter state as a count of selected filters and an active flag.
 */
package clips.filter

internal fun ClipsFilterState.countSelectedFilters(): Int {
    return listOf(isFavoriteSelected, isUnseenSelected, selectedGameType != null).count { it }
}

internal fun ClipsFilterState.hasActiveFilters(): Boolean {
    // For example, favorite selected with the section hidden gives false.
    return isFilterSectionShown && countSelectedFilters() > 0
}
