/*
 * Syncs the external auths linked to the signed-in account and announces changes. Each sync
 * fetches with retries, compares the result and the account id with the last stored pair, and
 * emits an AuthChangeState to updateChannel on any difference. It then stores the new pair, and
 * stateFlow turns those events into Unit ticks.
 */
package account.service

import app.clip2.ExternalAuth
import app.common.logTag
import app.common.logger
import app.common.warnWithCause
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import app.sync.callWithDefaultRetry
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ExternalAuthsSyncManagerImpl internal constructor(
    syncer: ExternalAuthsSyncerImpl,
    scope: ScopedUserDataImpl<Unit>
) : ScopedLaunchHolder<Unit, UserData<Unit>>(scope, Dispatchers.IO), AuthChangeSource {
    private val fetcher: ExternalAuthsFetcher = syncer
    /**
     * Without replay or buffer, emit drops events that nobody collects and otherwise suspends the
     * sync until the collectors take them.
     */
    internal val updateChannel = MutableSharedFlow<AuthChangeSource.AuthChangeState>()
    private val currentAccountId = MutableStateFlow<String?>(null)
    private val linkedAccounts = MutableStateFlow<List<ExternalAuth>>(emptyList())
    override val stateFlow: SharedFlow<Unit> =
        updateChannel.map { }.shareIn(CoroutineScope(Dispatchers.IO), SharingStarted.WhileSubscribed())

    override fun emit(value: Unit) = requestSync(value)

    override fun onSyncFailed(age: Unit, user: UserData<Unit>?, throwable: Throwable) {
        logger.warnWithCause(TAG, "Unable fetch external auths", throwable)
    }

    override suspend fun performSync(age: Unit, user: UserData<Unit>) {
        val externalAuths = callWithDefaultRetry(age) {
            fetcher.fetch()
        }
        val oldAccounts = linkedAccounts.value
        // True on the first sync for any non-null id, since currentAccountId starts as null.
        val accountsChanged = currentAccountId.value != user.accountId.value
        // True when the fetched list holds the same entries as the last known one
        val external = externalAuths.containsAll(oldAccounts) && oldAccounts.containsAll(externalAuths)
        if (accountsChanged || !external) {
            updateChannel.emit(
                AuthChangeSource.AuthChangeState(user.accountId.value, oldAccounts, externalAuths, accountsChanged)
            )
        }
        // Stored after the emit so the event still carries the previous list as oldAccounts.
        currentAccountId.value = user.accountId.value
        linkedAccounts.value = externalAuths
    }

    companion object {
        private val TAG by logTag()
    }

}
