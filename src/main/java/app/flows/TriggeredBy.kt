package app.flows

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The values of [events], each one the trigger of a sync, with [states] (the states of the syncs
 * they trigger) collected alongside from before the first value is taken, so that no state given in
 * answer to a trigger is missed. Ends when [events] ends.
 */
fun <T> triggeredBy(events: Flow<T>, states: Flow<*>): Flow<T> = channelFlow {
    val watching = launch(start = CoroutineStart.UNDISPATCHED) { states.collect() }
    events.collect { send(it) }
    watching.cancel()
}
