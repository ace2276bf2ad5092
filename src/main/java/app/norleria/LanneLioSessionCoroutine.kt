/*
 * Starts lanneLio for a user scope and suspends until start() returns. Failures other than
 * cancellation are logged with the feature's tag, not rethrown, so the caller keeps running; the
 * scope, account and provider are not read.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import app.common.SparkLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LanneLioSessionCoroutine(
    private val application: FenrotixFeature,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
        accountId: AccountId,
        session: ClipQueryProvider,
    ) {
        try {
            application.lanneLio.start()
        } catch (failure: Exception) {
            if (failure is CancellationException) throw failure
            SparkLog.error(application.TAG, "Epic Connect Session failed", failure)
        }
    }
}
