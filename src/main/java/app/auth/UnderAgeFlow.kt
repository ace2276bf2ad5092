/*
 * Wraps an age-gating model flow as a Boolean under-age flow, converting each value through
 * UnderAgeCollector on collect.
 */
package app.auth

import app.models.AgeGatingModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnderAgeFlow(
    private val upstream: Flow<AgeGatingModel?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UnderAgeCollector(collector))
    }
}
