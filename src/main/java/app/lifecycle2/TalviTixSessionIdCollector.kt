package app.lifecycle2

import app.sync.TalviTixSessionId
import app.support.TimerLoopCount
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

internal class TalviTixSessionIdCollector(
    private val downstream: FlowCollector<TalviTixSessionId>,
) : FlowCollector<TimerLoopCount> {
    /**
     * The tick count is not used; every tick yields one TalviTixSessionId.
     */
    override suspend fun emit(value: TimerLoopCount) {
        downstream.emit(TalviTixSessionId(UUID.randomUUID().toString()))
    }
}
