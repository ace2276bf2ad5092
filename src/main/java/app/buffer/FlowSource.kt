package app.buffer

import kotlinx.coroutines.flow.Flow

/**
 * The receiving side of an event bus: the values sent to its [FlowSink].
 */
interface FlowSource<out T> {
    val events: Flow<T>
}
