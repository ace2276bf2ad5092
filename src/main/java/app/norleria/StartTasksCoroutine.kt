/*
 * Collects updateNotificationTokenFlow() and ignores its values, suspending until that flow
 * completes.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal suspend fun FenrotixFeature.startTasksCoroutine(
    scope: CoroutineScope,
    accountId: AccountId,
    clipQueryProvider: ClipQueryProvider,
) {
    notificationTokenSyncer.updateNotificationTokenFlow().collect()
}
