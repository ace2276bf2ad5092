package app.state

import app.common.ValueSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

/**
 * A ValueSource that starts with [initialValue] and then follows the flow, collected on the main
 * thread.
 */
fun <T : Any> Flow<T>.createCollectableFlow(initialValue: T): ValueSource<T> =
    ValueSource(this, initialValue, CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate))
