package eula

import app.clip2.EulaStatus
import app.talvitix.EulaStatusRepository
import app.common.debug
import app.localization.Localized.LanguageCode
import app.norleria.TagResolver
import wp.r_2

/**
 * Pulls the server's agreement state and overwrites the local row for that identity.
 */
class EulaStatusSyncer constructor(private val fetcherClient: EulaServiceFetcherClient) {
    suspend fun sync(
        repository: EulaStatusRepository,
        identity: IdentityId,
        languageCode: LanguageCode
    ): EulaResponse {
        val response = fetcherClient.getEulaAgreement(identity = identity.value, locale = languageCode)
        when (response) {
            is EulaResponse.Accepted -> {
                debug(tag, "AccountStatus is eula accepted, writing info to DB.")
                // Accepted writes null version and url, clearing any pending agreement details.
                repository.saveEulaStatus(
                    status = EulaStatus(
                        accountId = identity.value,
                        eulaAccepted = true,
                        newVersion = null,
                        newEulaUrl = null
                    )
                )
            }

            is EulaResponse.NotAccepted -> {
                val info = response.response
                debug(
                    tag,
                    "AccountStatus is Eula not accepted, writing to DB.",
                    "version" to info.version.toString(),
                    "url" to info.url
                )
                // Stores the pending version and url so the agreement can be shown and later
                // accepted.
                repository.saveEulaStatus(
                    status = EulaStatus(
                        accountId = identity.value,
                        eulaAccepted = false,
                        newVersion = info.version,
                        newEulaUrl = info.url
                    )
                )
            }
        }
        // The response is returned unchanged so callers can act on it without reading the store.
        return response
    }

    private val tag: String
        get() {
            val name = TAG
            return "Sync_" + if (name != null) r_2.p0(10, name) else "QuateNor"
        }

    private val TAG: String? by TagResolver()
}
