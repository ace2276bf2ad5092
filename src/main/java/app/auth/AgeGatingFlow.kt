/*
 * Turns each upstream locale into a Boolean that is true only when the locale's region equals
 * "KR", ignoring case, by wrapping the downstream collector so every value is converted before
 * delivery.
 */
package app.auth

import app.localization.Localized
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AgeGatingFlow(
    private val flow: Flow<Localized.LocaleId>
): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(AgeGatingCollector(collector))
    }

    class AgeGatingCollector<T>(
        private val flowCollector: FlowCollector<Boolean>
    ): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because collect only ever wraps the LocaleId flow passed to the
            // constructor.
            val region = (value as Localized.LocaleId).region
            flowCollector.emit("KR".equals(region, ignoreCase = true))
        }
    }
}
