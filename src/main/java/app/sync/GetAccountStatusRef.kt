package app.sync

import app.account.sync.AccountStatusResponse
import app.account.sync.AccountStatusSyncer

class GetAccountStatusRef(
    private val receiver: AccountStatusSyncer
) : suspend () -> AccountStatusResponse.AccountStatus {
    /**
     * Fetches the account's status through the syncer on each call.
     */
    override suspend fun invoke(): AccountStatusResponse.AccountStatus {
        return receiver.sync()
    }
}
