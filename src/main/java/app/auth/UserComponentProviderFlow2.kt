/*
 * Pairs each coroutine scope from the source with the same ClipQueriesImpl instance, emitting one
 * pair per scope as the source produces it.
 */
package app.auth

import app.clip2.ClipQueriesImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserComponentProviderFlow2(
    private val source: Flow<CoroutineScope>,
    private val userComponentProvider: ClipQueriesImpl,
) : Flow<Pair<CoroutineScope, ClipQueriesImpl>> {
    override suspend fun collect(collector: FlowCollector<Pair<CoroutineScope, ClipQueriesImpl>>) {
        source.collect { value -> collector.emit(Pair(value, userComponentProvider)) }
    }
}
