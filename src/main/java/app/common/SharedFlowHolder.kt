/*
 * Pairs a shared event flow with a state view of it. The flow replays the latest value, buffers 50
 * more, and drops the oldest when full.
 */
package app.common

import flows.asState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowHolder<T> {
    val events = MutableSharedFlow<T>(
            replay = 1,
            extraBufferCapacity = 50,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val state = StateHolder(events.asState())
}
