/*
 * Declares the lookup of an identity's agreement status in a given locale.
 */
package eula

import app.localization.Localized.LanguageCode

interface EulaServiceFetcherClient {
    suspend fun getEulaAgreement(identity: String, locale: LanguageCode): EulaResponse
}
