/*
 * Builds a NotificationTokenManager from a signed-in account, a token flow made from
 * NotificationTokenEvents and a fixed install id, and a syncer that sends through a Ktor client.
 * It then emits a push token and checks that the backend stores it under that install id.
 */
package nv

import app.auth.AccountId
import app.installid.InstallId
import app.norleria.NotificationSyncReference
import app.norleria.NotificationTokenFetcher
import app.sync.ScopedProvider
import app.sync.ScopedUserDataImpl
import app.sync.ScopedValue
import app.sync.UserData
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network.NetworkEnvironment
import notifications.NotificationTokenEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.BackendStandIn

class NotificationTokenManagerTest {
    @Test
    fun newPushTokenIsRegisteredForThisInstall() = runBlocking {
        val backend = BackendStandIn.start()
        // Cancelled in the finally block so that work launched in this scope ends with the test.
        val scope = CoroutineScope(Dispatchers.Default)
        try {
            val signedIn = ScopedValue(scope, UserData(AccountId("account-1"), Unit))
            // flowOf emits signedIn once, so the account stays account-1 for the whole test.
            val account = ScopedUserDataImpl(ScopedProvider(scope, flowOf(signedIn)) { signedIn })
            val devices = CommunicationsServiceClient(
                HttpClient(OkHttp) { install(ContentNegotiation) { json() } },
                NetworkEnvironment.ProductionEnvironmentConfig().communicationsServiceUrl,
            )
            val events = NotificationTokenEvents.eventFlow.events
            val manager = NotificationTokenManager(
                NotificationSyncReference(SaveNotificationTokenSyncer(devices)),
                combine(events.flow, flowOf(InstallId("install-1")), NotificationTokenFetcher::fetch),
                account,
            )
            events.emit("fcm-token-1")

            // Suspends until the manager's flow gives its first non-null value.
            manager.updateNotificationTokenFlow().first { it != null }

            val device = backend.devices.getValue("install-1")
            // The stored token's string form keeps its JSON quotes, so the expected value has
            // escaped quotes.
            assertEquals("\"fcm-token-1\"", device["token"].toString())
        } finally {
            scope.cancel()
            backend.stop()
        }
    }
}
