/*
 * Drives MarkFilterTooltipDismissedSyncHandler against a local test backend and an on-disk
 * settings database for account acct. It checks that one sync request updates both. The backend is
 * stopped after each test, and the SupervisorJob keeps one failing child from cancelling its
 * siblings.
 */
package app.account.sync

import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clip2.UserSettingsModel
import app.sync.ScopedUserDataImpl
import app.sync.SyncState
import app.talvitix.UserSettingsDatabaseTableImpl
import app.talvitix.UserSettingsRepository
import fenrotix.FenrotixServiceClientImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import testing.jsonClientFor
import testing.signedInScope

@RunWith(RobolectricTestRunner::class)
class AccountSettingsSyncTest {
    private val backend = BackendStandIn.start()
    private val httpClient = backend.jsonClientFor("acct")
    private val client = FenrotixServiceClientImpl(httpClient, NetworkEnvironment.GameDevEnvironmentConfig().fenrotixServiceUrl, "1.1.1")
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct")
    private val repository = UserSettingsDatabaseTableImpl(database.userSettingsQueries)
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() = backend.stop()

    /**
     * Each call builds a separate signed-in scope over the same repository, one for the syncer and
     * one for the handler.
     */
    private fun scoped(): ScopedUserDataImpl<UserSettingsRepository> {
        return signedInScope(scope, "acct", repository as UserSettingsRepository)
    }

    @Test
    fun dismissingTheFilterTooltipIsStoredLocallyAndOnTheServer() = runBlocking {
        val syncer = AccountSettingsSyncerImpl(client, scoped())
        repository.saveSettings(UserSettingsModel("acct", false, null, false))
        val handler = MarkFilterTooltipDismissedSyncHandler(syncer, scoped())

        // UNDISPATCHED starts collecting at once on this thread, so the observer is subscribed
        // before requestSync and cannot miss the outcome.
        val done = async(start = CoroutineStart.UNDISPATCHED) {
            // Pending states are skipped, so the first other state is the sync's outcome.
            handler.observeRequests().filter { it !is SyncState.Pending }.first()
        }
        handler.requestSync(Unit)

        // The outcome must be Success, and the dismissal must then show both in the local
        // repository and in the settings the backend holds for acct.
        assertTrue(withTimeout(10_000) { done.await() } is SyncState.Success)
        assertTrue(repository.getForUser("acct").first()!!.hasDismissedFilterTooltip)
        assertEquals(true, backend.accountSettings.getValue("acct")["hasDismissedFilterTooltip"]?.jsonPrimitive?.boolean)
    }
}
