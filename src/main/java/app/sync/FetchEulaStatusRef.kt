/*
 * Adapts the EULA status syncer's sync call to a suspend function of repository, account id and
 * language code, returning the syncer's response unchanged.
 */
package app.sync

import app.auth.AccountId
import app.localization.Localized.LanguageCode
import app.talvitix.EulaStatusRepository
import eula.EulaResponse
import eula.EulaStatusSyncer

class FetchEulaStatusRef(
    private val receiver: EulaStatusSyncer
) : suspend (EulaStatusRepository, AccountId, LanguageCode) -> EulaResponse {
    /**
     * Fetches the EULA status and stores it through the given repository.
     */
    override suspend fun invoke(
        repository: EulaStatusRepository,
        accountId: AccountId,
        languageCode: LanguageCode
    ): EulaResponse {
        // The repository comes with each call rather than being held, so one instance serves
        // whatever repository each caller passes.
        return receiver.sync(repository, accountId, languageCode)
    }
}
