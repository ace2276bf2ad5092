/*
 * Syncs public account info for an account id by calling the fetcher under the default retry
 * policy. Failures are only logged, and performSync does not keep the fetched value.
 */
package account.service

import app.auth.AccountId
import app.common.logger
import app.common.logTag
import app.common.warnWithCause
import app.sync.ClipStateSourceBase
import app.sync.ClipStateStore
import app.sync.UserData
import app.sync.callWithDefaultRetry

class PublicAccountInfoSyncManagerImpl(
    terminationMigrator: PublicAccountInfoFetcher,
    clipStateStore: ClipStateStore<Unit>
) : ClipStateSourceBase<AccountId, Unit>(clipStateStore) {
    private val fetcher: PublicAccountInfoFetcher = terminationMigrator

    override fun onSyncFailed(age: AccountId, user: UserData<Unit>?, throwable: Throwable) {
        logger.warnWithCause(TAG, "Unable to fetch public account info", throwable)
    }

    override suspend fun performSync(age: AccountId, user: UserData<Unit>) {
        val key = age.value
        // The retry call is keyed by a new AccountId with the same value.
        callWithDefaultRetry(AccountId(key)) {
            // A null fetch result becomes Unit, so the block never yields null.
            fetcher.fetch() ?: Unit
        }
    }

    companion object {
        private val TAG by logTag()
    }
}
