/*
 * Invoking it calls requestTestMessage on the owner's ReadinessClient; the coroutine scope and
 * user data go unused.
 */
package app.clip.sync

import app.sync.UserData
import kotlinx.coroutines.CoroutineScope

internal class RequestTestMessageContinuation(
    private val owner: ScopedSyncDelegate,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope, userData: UserData<Unit>) =
        owner.fenrotixServiceAutomationClient.requestTestMessage()
}
