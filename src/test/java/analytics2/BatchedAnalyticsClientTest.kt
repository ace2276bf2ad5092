/*
 * Runs BatchedAnalyticsClient end to end under Robolectric. Events are queued in an on-disk
 * analytics database, and one post sends them through an OkHttp client to the data router URL. The
 * local test backend records each batch body it receives.
 */
package analytics2

import app.clip2.DatabaseFactory
import app.db.AppDatabaseImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import network.NetworkEnvironment
import standin.BackendStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatchedAnalyticsClientTest {
    @Test
    fun trackedEventsArePostedToTheDataRouterInOneBatchPerSession() = runBlocking {
        // The backend is stopped in finally so that a failed assertion does not leave it running.
        val backend = BackendStandIn.start()
        try {
            val factory = DatabaseFactory(RuntimeEnvironment.getApplication())
            val database = AppDatabaseImpl(factory.createDatabase(AppDatabaseImpl.Schema, "AnalyticsDatabase"))
            val properties = AnalyticsProperties("app", "1.0", "100", "Pixel", Platform.Android, "35")
            val dataRouterUrl = NetworkEnvironment.ProductionEnvironmentConfig(isInternalBuild = false).dataRouterUrl
            val submitter = DataRouterApiClientImpl(HttpClient(OkHttp), "Pixel", "Test", dataRouterUrl)
            val client = BatchedAnalyticsClient(properties, database, submitter)
            val opened = AnalyticsEvent("app_opened").apply {
                this.properties = buildJsonObject { put("screen", JsonPrimitive("library")) }
            }
            // Two events share session-a and one belongs to session-b with no user id, so one post
            // should yield two batches.
            client.trackEvent(opened, "user-1", "session-a", 1_000L)
            client.trackEvent(AnalyticsEvent("app_closed"), "user-1", "session-a", 2_000L)
            client.trackEvent(AnalyticsEvent("app_opened"), null, "session-b", 3_000L)

            client.postEventBatch(isRetry = false)

            // The list is copied under its own monitor so that reading it does not race the
            // backend's writes.
            val batches = synchronized(backend.analyticsBatches) { backend.analyticsBatches.toList() }
            assertEquals(2, batches.size)
            // Session-a's batch is the one containing app_closed, and it must also keep the screen
            // property set on its first event.
            val sessionA = batches.single { it.contains("app_closed") }
            assertTrue(sessionA, sessionA.contains("\"EventName\":\"app_opened\"") && sessionA.contains("\"screen\":\"library\""))
            // the data router took them: the sent events are no longer queued
            assertTrue(database.queries.getAll().executeAsList().isEmpty())
        } finally {
            backend.stop()
        }
    }
}
