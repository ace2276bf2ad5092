package app.buffer

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * An event bus without replay whose buffer keeps the newest values: when it is full, the oldest
 * waiting value is dropped.
 */
class SharedBufferFlow<T>(bufferCapacity: Int = 64) : FlowSink<T>, FlowSource<T> {
    private val flow = MutableSharedFlow<T>(
        replay = 0,
        extraBufferCapacity = bufferCapacity,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val events: Flow<T> = flow.asSharedFlow()

    override fun emit(value: T) {
        flow.tryEmit(value)
    }
}
