/*
 * Feeds a Boolean collector from one of two flows chosen by a flag: when gating is required it
 * emits everything from AgeGatingFlow2 over the age gating table's flow, otherwise a single false.
 */
package login2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class AgeGatingFlow(private val source: LoginDataSourceImpl) {
    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        isAgeGatingRequired: Boolean,
    ) = collector.emitAll(
        if (isAgeGatingRequired) {
            AgeGatingFlow2(
                source.ageGatingTable
                    .getAgeGating()
            )
        } else {
            // Without gating the collector gets exactly one false and the call then returns.
            flowOf(false)
        }
    )
}
