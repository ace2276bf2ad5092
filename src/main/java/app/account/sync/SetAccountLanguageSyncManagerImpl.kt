package app.account.sync

import app.common.Logger2
import app.localization.Localized.LanguageCode
import app.sync.ClipStateSourceBase
import app.sync.ClipStateStore
import app.sync.UserData
import app.sync.callWithDefaultRetry
import zp.d1_2

/**
 * Forwards each LanguageCode from the clip state store to syncAction and logs failures with the
 * code that failed.
 */
class SetAccountLanguageSyncManagerImpl(
    private val syncAction: suspend (LanguageCode) -> Unit,
    store: ClipStateStore,
) : ClipStateSourceBase<LanguageCode>(store, d1_2.e) {

    // "Sync_" followed by at most the first 10 characters of the class name
    private val TAG: String
        get() = "Sync_" + (SetAccountLanguageSyncManagerImpl::class.simpleName?.take(10) ?: "QuateNor")

    /**
     * Logs a warning with the error and the language code; the error is not rethrown here.
     */
    override fun onError(model: LanguageCode, userData: UserData, error: Throwable) {
        Logger2.warnWithCause(TAG, "Unable to set account language", error, "languageCode" to model)
    }

    override suspend fun doSync(model: LanguageCode, userData: UserData) {
        setAccountLanguage(model)
    }

    private suspend fun setAccountLanguage(model: LanguageCode) {
        // The debug line below runs only if this call returns without throwing.
        callWithDefaultRetry(model) {
            syncAction(model)
        }
        Logger2.debug(TAG, "Set account language", "languageCode" to model)
    }
}
