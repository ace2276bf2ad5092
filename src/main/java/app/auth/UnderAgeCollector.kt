/*
 * Emits true only when the model says not above 14; a missing model yields false.
 */
package app.auth

import app.models.AgeGatingModel
import kotlinx.coroutines.flow.FlowCollector

class UnderAgeCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<AgeGatingModel?> {
    override suspend fun emit(value: AgeGatingModel?) {
        collector.emit(value?.isAbove14?.not() ?: false)
    }
}
