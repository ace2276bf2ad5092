package app.sticker

import cq.Flow
import cq.FlowCollector
import keyvalue.MappedValueFlow

/**
 * Turns each stored string value into a Boolean via FlagParseMapper.
 */
class StringFlagFlow(
    private val upstream: MappedValueFlow
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FlagParseMapper(collector))
    }
}
