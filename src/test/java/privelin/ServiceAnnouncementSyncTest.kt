/*
 * Fetches one announcement through the syncers, signed in as "acct", then dismisses it, and checks
 * the local database after each step. Each syncer gets a fresh signed-in user scope, but every
 * scope wraps the same database, and both syncers share one announcement client. syncAndAwait
 * subscribes to a syncer's request states before it asks for a sync. It then waits up to 10 s for
 * the first state that is not Pending. After the fetch the announcement's body must be stored as
 * its message, and after the dismiss no announcement may come back.
 */
package privelin

import app.clip2.ClipQueriesImpl
import app.clip2.ClipQueryProvider
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.sync.DismissServiceAnnouncementRef
import app.sync.EmptyConfigBlockB
import app.sync.FetchPriveLinRef
import app.sync.FetchPriveLinRefBlock
import app.sync.NoOpBlock
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.SyncState
import fenrotix.FenrotixServiceClientImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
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
class ServiceAnnouncementSyncTest {
    private val backend = BackendStandIn.start()
    private val httpClient = backend.jsonClientFor("acct")
    private val client = FenrotixServiceClientImpl(httpClient, NetworkEnvironment.GameDevEnvironmentConfig().fenrotixServiceUrl, "1.1.1")
    private val database = ClipQueriesImpl(DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct"))
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the scope that every user
     * scope in this test shares.
     */
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() = backend.stop()

    private fun scoped(): ScopedUserDataImpl<ClipQueryProvider> {
        // Each call builds a new scope object over the one database, so the fetch's writes are
        // visible to the dismiss syncer and to the assertions.
        return signedInScope(scope, "acct", database as ClipQueryProvider)
    }

    private suspend fun <T> ScopedLaunchHolder<T, *>.syncAndAwait(request: T): SyncState<T> = coroutineScope {
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is subscribed
        // before requestSync runs and can see the result the request produces.
        val done = async(start = CoroutineStart.UNDISPATCHED) {
            observeRequests().filter { it !is SyncState.Pending }.first()
        }
        requestSync(request)
        // withTimeout fails the test after 10 s if no final state arrives, rather than hanging.
        withTimeout(10_000) { done.await() }
    }

    @Test
    fun fetchedAnnouncementIsStoredAndHiddenOnceDismissed() = runBlocking {
        backend.announcements = JsonArray(listOf(buildJsonObject {
            put("id", "psa-1"); put("title", "Maintenance"); put("body", "Down at noon")
        }))
        val announcementClient = ServiceAnnouncementClient(client, scoped().map(FetchPriveLinRefBlock))

        val fetched = FetchServiceAnnouncementSyncer(FetchPriveLinRef(announcementClient), scoped().map(EmptyConfigBlockB))
            .syncAndAwait(Unit)
        assertTrue(fetched is SyncState.Success)
        val stored = database.getClipPermissionQueries().observeAnnouncement(0).first()
        // It is the body, not the title, that ends up as the stored message.
        assertEquals(listOf("Down at noon"), stored.map { it.message })

        val dismissed = DismissServiceAnnouncementSyncer(DismissServiceAnnouncementRef(announcementClient), scoped().map(NoOpBlock))
            .syncAndAwait(DismissServiceAnnouncementRequest("psa-1"))
        assertTrue(dismissed is SyncState.Success)
        assertEquals(emptyList<Any>(), database.getClipPermissionQueries().observeAnnouncement(Long.MAX_VALUE).first())
    }
}
