/*
 * Fetches the account's external auths from the account service and overrides console platforms
 * according to the force flags. It writes the result to the user's ExternalAuthRepository and
 * returns it. fetch runs through executeWith, which hands the block a user carrying the account id
 * and repository. The other argument is UnScopedFetchExternalAuths, a lambda that throws.
 */
package account.service

import app.clip2.ExternalAuth
import app.talvitix.ExternalAuthRepository
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class ExternalAuthsSyncerImpl(
    private val accountServiceClient: AccountServiceClient,
    forceLinkedAccountsFlow: MutableStateFlow<ForceLinkedAccountsModel>,
    scope: ScopedUserDataImpl<ExternalAuthRepository>,
) : ExternalAuthsFetcher, ScopedUserSource<ExternalAuthRepository> by scope {
    private val forceLinkedAccountsFlow: Flow<ForceLinkedAccountsModel> = forceLinkedAccountsFlow

    override suspend fun fetch(): List<ExternalAuth> {
        return executeWith(UnScopedFetchExternalAuths) { user ->
            val id = user.accountId.value
            val auths = accountServiceClient.getExternalAuths(id)
            // Reads the flags once per fetch; a StateFlow always holds a value, so this does not
            // wait.
            val forceLinkedAccountsModel = forceLinkedAccountsFlow.first()

            // Forced accounts replace any real linked account of the same platform
            val activeLinkedAccounts = auths
                .toMutableList()
                .apply {
                    // Example: server entries [psn a, xbl b] with only forceEnablePlayStation give
                    // [xbl b, psn force_ps_account], with placeholders appended last.
                    if (forceLinkedAccountsModel.forceEnablePlayStation) {
                        // ps5 entries are dropped too, but the placeholder added back uses type
                        // psn.
                        removeAll { it.type == "psn" || it.type == "ps5" }
                        add(ExternalAuthResponse("psn", "force_ps_account", "Force PlayStation Account"))
                    }

                    if (forceLinkedAccountsModel.forceEnableXbox) {
                        removeAll { it.type == "xbl" }
                        add(ExternalAuthResponse("xbl", "force_xbl_account", "Force Xbox Account"))
                    }
                    if (forceLinkedAccountsModel.forceEnableNintendo) {
                        removeAll { it.type == "nintendo" }
                        add(ExternalAuthResponse("nintendo", "force_nintendo_account", "Force Nintendo Account"))
                    }
                }
                .map {
                    // Every entry, placeholders included, gets the requesting user's account id.
                    ExternalAuth(
                        id = it.externalAuthId,
                        accountId = id,
                        type = it.type,
                        externalDisplayName = it.externalDisplayName
                    )
                }

            // The repository gets a new ArrayList holding the same entries that are returned.
            user.data.replaceExternalAuths(ArrayList(activeLinkedAccounts))

            activeLinkedAccounts
        }
    }
}
