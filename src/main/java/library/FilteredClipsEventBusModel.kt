/*
 * Pairs clip origin ids with the clip filter state as one value.
 */
package library

import clips.filter.ClipsFilterState

data class FilteredClipsEventBusModel(
    val clipOriginIds: List<String>,
    val clipsFilterState: ClipsFilterState,
)
