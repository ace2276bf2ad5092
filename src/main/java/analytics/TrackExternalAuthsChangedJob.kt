/*
 * Coroutine body that tracks a change of linked external accounts, sending the account types
 * before and after the change and whether it was the initial value.
 */
package analytics

import account.service.AuthChangeSource
import analytics.FenrotixAnalyticsEvent as AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

internal class TrackExternalAuthsChangedJob(
    private val controller: AnalyticsControllerImpl,
    private val change: AuthChangeSource.AuthChangeState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A null new-accounts list is sent as empty; previous accounts are mapped as given.
        controller.trackEvent(
            AnalyticsEvent.ExternalAuthsChangeEvent(
                change.newLinkedAccounts.orEmpty().map { it.type },
                change.previousLinkedAccounts.map { it.type },
                change.isInitialValue
            )
        )
    }
}
