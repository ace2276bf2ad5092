/*
 * Tests AccountConfigurationSyncer against the backend from BackendStandIn. Requests go through a
 * ktor OkHttp client that adds the account's bearer token and a JSON content type to every
 * request. Each test builds its syncer through syncer(), which wraps either a UserData for account
 * "acct" or null in a ScopedValue, a ScopedProvider and a ScopedUserDataImpl. Syncer calls run
 * through onWorker. Results are read back by decoding the "accountConfiguration" entry that the
 * syncer's key-value store writes to shared preferences.
 */
package app.accountconfiguration

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AccountId
import app.experiments2.ExperimentName
import app.sync.ScopedProvider
import app.sync.ScopedUserDataImpl
import app.sync.ScopedValue
import app.sync.UserData
import fenrotix.FenrotixServiceClientImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import keyvalue.CoroutineKeyValueStore
import keyvalue.SharedPreferencesKeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quatenor.fenrotix.sync.UnScopedException
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AccountConfigurationSyncerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which stop()
     * shuts down afterwards.
     */
    private val backend = BackendStandIn.start()
    private val httpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) { json() }
        defaultRequest { bearerAuth(backend.accessTokenFor("acct")); contentType(ContentType.Application.Json) }
    }
    private val client = FenrotixServiceClientImpl(httpClient, NetworkEnvironment.GameDevEnvironmentConfig().fenrotixServiceUrl, "1.1.1")
    private val preferences = SharedPreferencesKeyValueStore(ApplicationProvider.getApplicationContext())
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() = backend.stop()

    private fun syncer(signedIn: Boolean): AccountConfigurationSyncer {
        // A signed-out syncer gets a null UserData here, which is what makes its fetch fail with
        // UnScopedException.
        val value = ScopedValue(scope, if (signedIn) UserData(AccountId("acct"), Unit) else null)
        @Suppress("UNCHECKED_CAST")
        val provider = ScopedProvider(scope, flowOf(value), { value }) as ScopedProvider<UserData<Unit>>
        return AccountConfigurationSyncer(client, CoroutineKeyValueStore(preferences), ScopedUserDataImpl(provider))
    }

    /** Runs [block] off the main thread while the main looper, which the store writes on, keeps turning. */
    private fun <T> onWorker(block: suspend () -> T): Result<T> = runBlocking {
        // runCatching turns a thrown exception into a failed Result instead of escaping
        // runBlocking, so the signed-out test can inspect it. The loop idles the main looper until
        // the job completes, because a bare await would block the very thread the store's writes
        // need.
        val job = async(Dispatchers.IO) { runCatching { block() } }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        job.await()
    }

    /** The active experiments of the stored account configuration. */
    private fun storedActive() =
        Json.decodeFromString(AccountConfigurationResponse.serializer(), preferences.get("accountConfiguration")!!).experiments.active.infos

    @Test
    fun signedInFetchStoresTheAccountConfigurationAndAResetVariationRefetchesItWithout() {
        // The override makes the backend report FakeCountryExperiment with variant VariantOne for
        // "acct", so the first fetch stores exactly one active experiment.
        backend.variationOverrides["acct"] =
            mutableMapOf("FakeCountryExperiment" to Json.parseToJsonElement("""{"variant":"VariantOne","name":"one"}"""))
        val syncer = syncer(signedIn = true)
        assertTrue(onWorker { syncer.getAccountConfiguration() }.isSuccess)
        assertEquals(listOf(ExperimentName.FakeCountryExperiment), storedActive().map { it.experimentName })

        // Resetting the override refetches the configuration, so the stored active list goes from
        // one entry to none.
        onWorker { syncer.resetExperimentVariationOverride(ExperimentName.FakeCountryExperiment) }
        assertEquals(emptyList<Any>(), storedActive())
    }

    @Test
    fun fetchWithoutASignedInUserFails() {
        // exceptionOrNull returns the exception that onWorker's runCatching captured, or null if
        // the fetch succeeded.
        val failure = onWorker { syncer(signedIn = false).getAccountConfiguration() }.exceptionOrNull()
        assertTrue(failure is UnScopedException)
    }
}
