package app.buffer

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * An event bus without replay: values go to the collectors present when they are sent. While the
 * buffer is full, the newest value is dropped.
 */
class DropLatestFlow<T>(bufferCapacity: Int = 64) : FlowSink<T>, FlowSource<T> {
    private val flow = MutableSharedFlow<T>(
        replay = 0,
        extraBufferCapacity = bufferCapacity,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    fun tryEmit(value: T): Boolean = flow.tryEmit(value)

    override fun emit(value: T) {
        flow.tryEmit(value)
    }

    fun asFlow(): Flow<T> = flow.asSharedFlow()

    override val events: Flow<T> get() = asFlow()
}
