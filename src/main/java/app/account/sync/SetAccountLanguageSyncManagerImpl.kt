/*
 * Sends a language code to the account through the injected suspend action, as a state source on
 * the IO dispatcher. The base class calls performSync, which runs the action inside
 * callWithDefaultRetry and then logs a debug line. onSyncFailed logs a warning that carries both
 * the error and the code.
 */
package app.account.sync

import app.common.debug
import app.common.logger
import app.common.warnWithCause
import app.localization.Localized.LanguageCode
import app.sync.ClipStateSourceBase
import app.sync.ClipStateStore
import app.sync.UserData
import kotlinx.coroutines.Dispatchers

class SetAccountLanguageSyncManagerImpl(
    private val syncAction: suspend (LanguageCode) -> Unit,
    store: ClipStateStore<Unit>,
) : ClipStateSourceBase<LanguageCode, Unit>(store, Dispatchers.IO) {

    // "Sync_" followed by at most the first 10 characters of the class name
    private val TAG: String
        get() = "Sync_" + (SetAccountLanguageSyncManagerImpl::class.simpleName?.take(10) ?: "QuateNor")

    override fun onSyncFailed(model: LanguageCode, userData: UserData<Unit>?, error: Throwable) {
        logger.warnWithCause(TAG, "Unable to set account language", error, "languageCode" to model)
    }

    override suspend fun performSync(model: LanguageCode, userData: UserData<Unit>) {
        setAccountLanguage(model)
    }

    private suspend fun setAccountLanguage(model: LanguageCode) {
        callWithDefaultRetry(model) {
            syncAction(model)
        }
        // Reached only when callWithDefaultRetry returns without throwing, so a failed call skips
        // this success log.
        logger.debug(TAG, "Set account language", "languageCode" to model)
    }
}
