/*
 * Keeps the account status in step with the app locale. Every locale that feature.localeFlow emits
 * triggers an account-status sync request carrying the account id and that locale's language.
 * invoke suspends for as long as the locale flow keeps emitting.
 */
package app.norleria

import app.account.sync.AccountStatusSyncModel
import app.auth.AccountId
import app.clip2.ClipQueryProvider
import app.localization.Localized.LocaleId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UserTalviTixTask(
    private val feature: FenrotixFeature
) {
    suspend operator fun invoke(scope: CoroutineScope, accountId: AccountId, session: ClipQueryProvider) {
        feature.localeFlow.collect(UserTalviTixCollector(feature, accountId))
    }

    private class UserTalviTixCollector(
        private val feature: FenrotixFeature,
        private val accountId: AccountId
    ) : FlowCollector<LocaleId> {

        override suspend fun emit(value: LocaleId) {
            // Only the language part of the locale goes into the sync model.
            feature.syncComponents.accountStatusSyncManager.requestSync(AccountStatusSyncModel(accountId, value.language))
        }
    }
}
