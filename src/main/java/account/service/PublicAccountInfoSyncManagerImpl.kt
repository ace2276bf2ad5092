package account.service

import app.auth.AccountId
import app.common.logger
import app.sync.ClipStateSourceBase
import app.sync.ClipStateStore
import app.sync.UserData
import app.sync.callWithDefaultRetry

class PublicAccountInfoSyncManagerImpl(
    terminationMigrator: TerminationMigrator,
    clipStateStore: ClipStateStore
) : ClipStateSourceBase<Unit>(clipStateStore) {
    private val fetcher: PublicAccountInfoFetcher = terminationMigrator

    override fun onError(age: AccountId, user: UserData<Unit>, throwable: Throwable) {
        logger.W(TAG, "Unable to fetch public account info", throwable)
    }

    override suspend fun sync(age: AccountId, user: UserData<Unit>) {
        val key = age.value
        // The fetch result is discarded. This call only drives the fetch, retried under the
        // default policy for this account.
        callWithDefaultRetry(AccountId(key)) {
            fetcher.fetch()
        }
    }

    companion object {
        private val TAG by logTag()
    }
}
