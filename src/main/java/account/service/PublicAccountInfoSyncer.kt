package account.service

import app.clip2.PublicAccountInfoModel
import app.sync.ClipStateStore
import app.sync.ScopedUserSource
import app.talvitix.PublicAccountInfoRepository
import keyvalue.CoroutineKeyValueStore
import quatenor.fenrotix.sync.UnScopedException

/**
 * Fetches the scoped account's public info, stores it, and keeps the account's cabined mode in
 * the key-value store under "cabinedMode" ("true"/"false"), where the cabined mode state reads it.
 */
class PublicAccountInfoSyncer(
    private val accountServiceClient: AccountServiceClient,
    private val settingsStore: CoroutineKeyValueStore,
    scope: ClipStateStore<PublicAccountInfoRepository>,
) : PublicAccountInfoFetcher, ScopedUserSource<PublicAccountInfoRepository> by scope {

    override suspend fun fetch(): PublicAccountInfoResponse {
        return executeWith({
            throw UnScopedException("Cannot fetch public account info while UnScoped")
        }) { user ->
            val response = accountServiceClient.getPublicInfo(user.accountId.value)
            user.data.saveAccountInfo(
                PublicAccountInfoModel(response.accountId, response.displayName, response.email.orEmpty())
            )
            settingsStore.setString("cabinedMode", response.isCabined.toString())
            response
        }
    }
}
