package fenrotix.sharedui.composable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventFlow<T> {

    /** Mutable events that takes all events */
    val mutableEvents = MutableSharedFlow<T>()

    /**
     * With no replay, events emitted while nobody collects are lost.
     */
    val events = mutableEvents.asSharedFlow()

    /** Hands [event] to the current collectors */
    suspend fun publish(event: T) = mutableEvents.emit(event)
}
