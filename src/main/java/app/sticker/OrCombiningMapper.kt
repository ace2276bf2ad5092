/*
 * Casts each value to a Pair of Booleans and emits true when either element is true.
 */
package app.sticker

import kotlinx.coroutines.flow.FlowCollector

class OrCombiningMapper<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val (first, second) = value as Pair<Boolean, Boolean>
        val combined = first || second
        collector.emit(combined)
    }
}
