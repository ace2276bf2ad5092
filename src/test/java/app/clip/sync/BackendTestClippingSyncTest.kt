/*
 * Runs BackendTestClippingSyncManagerImpl end to end against the backend that
 * BackendStandIn.start() provides, over an OkHttp client. A single sync request is expected to end
 * in a Success state and to leave exactly one clip stored for acct on the backend. The manager,
 * the automation client and the reference share one signed-in scope. Notifications go to a
 * DropLatestFlow that this test never reads.
 */
package app.clip.sync

import app.buffer.DropLatestFlow
import app.sync.SendBackendAutomationClipRef
import app.sync.SyncState
import fenrotix.FenrotixServiceClientImpl
import inappnotifications.NotificationEventBusModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.BackendStandIn
import testing.signedInScope

class BackendTestClippingSyncTest {
    private val backend = BackendStandIn.start()
    private val httpClient = HttpClient(OkHttp) {
        // Every request carries the bearer token the backend issued for acct, so all calls are
        // made as that account.
        defaultRequest { bearerAuth(backend.accessTokenFor("acct")) }
    }
    /**
     * The service URL comes from the game-dev environment configuration.
     */
    private val client = FenrotixServiceClientImpl(httpClient, NetworkEnvironment.GameDevEnvironmentConfig().fenrotixServiceUrl, "1.1.1")
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() = backend.stop()

    @Test
    fun validTestClipIsCreatedByTheBackendAutomation() = runBlocking {
        // Ties acct and a Unit payload to the supervisor scope. The automation client and the
        // manager are both built on this scoped value.
        val scoped = signedInScope(scope, "acct", Unit)
        val manager = BackendTestClippingSyncManagerImpl(
            SendBackendAutomationClipRef(ScopedAutomationClient(client, scoped)),
            DropLatestFlow<NotificationEventBusModel>(),
            scoped,
        )

        // Started UNDISPATCHED so the observer is subscribed before requestSync. Skipping Pending
        // states waits for the final outcome.
        val done = async(start = CoroutineStart.UNDISPATCHED) {
            manager.observeRequests().filter { it !is SyncState.Pending }.first()
        }
        manager.requestSync(Unit)

        assertTrue(withTimeout(10_000) { done.await() } is SyncState.Success)
        // The backend's clip map for acct must hold one entry, showing that the clip was created
        // on the server side.
        assertEquals(1, backend.clips["acct"]?.size)
    }
}
