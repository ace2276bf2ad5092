/*
 * Collects a MappedValueFlow through FlagParseMapper, turning each emitted value into a Boolean
 * for the collector.
 */
package app.sticker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import keyvalue.MappedValueFlow

class StringFlagFlow(
    private val upstream: MappedValueFlow
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FlagParseMapper(collector))
    }
}
