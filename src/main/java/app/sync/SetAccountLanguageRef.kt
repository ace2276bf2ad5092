package app.sync

import app.account.sync.AccountHttpClientHolder
import app.account.sync.SetLanguageRequest
import app.localization.Localized.LanguageCode

class SetAccountLanguageRef(
    private val receiver: AccountHttpClientHolder
) : suspend (LanguageCode) -> Unit {
    /**
     * Sends the language code to the account service as the account's language.
     */
    override suspend fun invoke(languageCode: LanguageCode) {
        receiver.accountHttpClient.setLanguage(SetLanguageRequest(languageCode))
    }
}
