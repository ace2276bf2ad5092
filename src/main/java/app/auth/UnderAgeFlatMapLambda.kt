/*
 * Flat-map step: a true flag streams the under-age state from the age-gating table, and a false
 * flag streams a single false.
 */
package app.auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class UnderAgeFlatMapLambda(
    private val dataSource: AgeGatingDataSourceImpl,
) : suspend (FlowCollector<Boolean>, Boolean) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Boolean>,
        value: Boolean,
    ) {
        val flow = if (value) {
            UnderAgeFlow(dataSource.ageGatingDatabaseTable.observe())
        } else {
            flowOf(false)
        }
        // Collection suspends until the chosen flow completes, forwarding each value straight to
        // the outer collector.
        flow.collect(collector)
    }
}
