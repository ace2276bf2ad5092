/*
 * Refreshes the stored agreement status for one account: it fetches the remote status, writes a
 * matching row to the given repository and returns the fetched response unchanged so the caller
 * can act on it too. An exception from the fetch propagates before anything is written.
 */
package eula

import app.auth.AccountId
import app.clip2.EulaStatus
import app.talvitix.EulaStatusRepository
import app.common.debug
import app.localization.Localized.LanguageCode
import app.norleria.TagResolver

class EulaStatusSyncer constructor(private val fetcherClient: EulaServiceFetcherClient) {
    suspend fun sync(
        repository: EulaStatusRepository,
        identity: AccountId,
        languageCode: LanguageCode
    ): EulaResponse {
        val response = fetcherClient.getEulaAgreement(identity = identity.value, locale = languageCode)
        when (response) {
            is EulaResponse.Accepted -> {
                debug(tag, "AccountStatus is eula accepted, writing info to DB.")
                // Accepted carries no agreement details, so version and url are stored as null.
                repository.saveEulaStatus(
                    eulaStatus = EulaStatus(
                        accountId = identity.value,
                        eulaAccepted = true,
                        version = null,
                        url = null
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
                // The Int version is widened to Long for the stored row, next to the url of the
                // agreement the user has not yet accepted.
                repository.saveEulaStatus(
                    eulaStatus = EulaStatus(
                        accountId = identity.value,
                        eulaAccepted = false,
                        version = info.version.toLong(),
                        url = info.url
                    )
                )
            }
        }
        return response
    }

    private val tag: String
        get() {
            val name = TAG
            // Same scheme as the action syncer: "Sync_" plus up to ten characters of TAG, or the
            // fallback when TAG is null.
            return "Sync_" + if (name != null) name.take(10) else "QuateNor"
        }

    private val TAG: String? by TagResolver()
}
