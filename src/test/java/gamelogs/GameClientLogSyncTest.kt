package gamelogs

import app.sync.CollectGameClientLogsRef
import app.sync.SyncState
import fenrotix.FenrotixServiceClientImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.bearerAuth
import io.ktor.client.plugins.defaultRequest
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

class GameClientLogSyncTest {
    private val backend = BackendStandIn.start()
    private val httpClient = HttpClient(OkHttp) {
        defaultRequest { bearerAuth(backend.accessTokenFor("acct")) }
    }
    private val client = FenrotixServiceClientImpl(httpClient, NetworkEnvironment.GameDevEnvironmentConfig().fenrotixServiceUrl, "1.1.1")
    /**
     * The syncer's signed-in scope is built on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() = backend.stop()

    @Test
    fun logCollectionIsRequestedUnderTheCorrelationId() = runBlocking {
        val syncer = GameClientLogSyncer(
            CollectGameClientLogsRef(GameClientLogsClient(client)),
            signedInScope(scope, "acct", Unit)
        )

        // UNDISPATCHED starts collecting at once, before requestSync, so the first non-Pending
        // state can't be missed.
        val done = async(start = CoroutineStart.UNDISPATCHED) {
            syncer.observeRequests().filter { it !is SyncState.Pending }.first()
        }
        syncer.requestSync(GameClientLogsRequest("report-7"))

        // Fails the test if no final state arrives within 10 s.
        assertTrue(withTimeout(10_000) { done.await() } is SyncState.Success)
        assertEquals(listOf("report-7"), synchronized(backend.gameClientLogs) { backend.gameClientLogs.toList() })
    }
}
