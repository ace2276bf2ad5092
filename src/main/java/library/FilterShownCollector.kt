/*
 * Adapts a Boolean collector to receive filter states, forwarding each state's
 * isFilterSectionShown flag once per state.
 */
package library

import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.FlowCollector

class FilterShownCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ClipsFilterState> {
  override suspend fun emit(value: ClipsFilterState) {
    collector.emit(value.isFilterSectionShown)
  }
}
