/*
 * Maps filter states to a filter-shown flag by collecting upstream through FilterShownCollector;
 * repeated values are not removed here.
 */
package library

import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterShownFlow(private val upstream: Flow<ClipsFilterState>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(FilterShownCollector(collector))
}
