package app.account.sync

import app.auth.AccountId
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clip2.UserSettingsModel
import app.sync.ScopedProvider
import app.sync.ScopedUserDataImpl
import app.sync.ScopedValue
import app.sync.SyncState
import app.sync.UserData
import app.talvitix.UserSettingsDatabaseTableImpl
import app.talvitix.UserSettingsRepository
import fenrotix.FenrotixServiceClientImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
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

@RunWith(RobolectricTestRunner::class)
class AccountSettingsSyncTest {
    private val backend = BackendStandIn.start()
    private val httpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { bearerAuth(backend.accessTokenFor("acct")); contentType(ContentType.Application.Json) }
    }
    private val client = FenrotixServiceClientImpl(httpClient, NetworkEnvironment.GameDevEnvironmentConfig().fenrotixServiceUrl, "1.1.1")
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct")
    private val repository = UserSettingsDatabaseTableImpl(database.userSettingsQueries)
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() = backend.stop()

    private fun scoped(): ScopedUserDataImpl<UserSettingsRepository> {
        val value = ScopedValue(scope, UserData(AccountId("acct"), repository as UserSettingsRepository))
        return ScopedUserDataImpl(ScopedProvider(scope, flowOf(value), { value }))
    }

    @Test
    fun dismissingTheFilterTooltipIsStoredLocallyAndOnTheServer() = runBlocking {
        val syncer = AccountSettingsSyncerImpl(client, scoped())
        repository.saveSettings(UserSettingsModel("acct", false, null, false))
        val handler = MarkFilterTooltipDismissedSyncHandler(syncer, scoped())

        val done = async(start = CoroutineStart.UNDISPATCHED) {
            handler.observeRequests().filter { it !is SyncState.Pending }.first()
        }
        handler.requestSync(Unit)

        assertTrue(withTimeout(10_000) { done.await() } is SyncState.Success)
        assertTrue(repository.getForUser("acct").first().hasDismissedFilterTooltip)
        assertEquals(true, backend.accountSettings.getValue("acct")["hasDismissedFilterTooltip"]?.jsonPrimitive?.boolean)
    }
}
