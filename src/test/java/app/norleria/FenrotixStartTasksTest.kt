package app.norleria

import androidx.test.core.app.ApplicationProvider
import app.auth.AuthState2
import app.installid.InstallId
import com.ralviza.fenrotix.application.BaseApplication
import feature.KeyValueStoreCleaner
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AndroidKeyStoreStandIn
import standin.BackendStandIn
import testing.withMainLooper

/** The start tasks' jobs, on the feature that BaseApplication builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FenrotixStartTasksTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun standIns() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    /** The install id as the app's start makes it (start slot 1) and as the job keeps it on a later start. */
    @Test
    fun theStartKeepsOneInstallIdAndALaterRunMovesAnOlderStoresIdOverUnlessTheCurrentStoreHasOne() = runBlocking {
        val feature = ApplicationProvider.getApplicationContext<BaseApplication>().featureProvider
        val store = feature.notificationTokens
        val made = withTimeout(10_000) { store.installIdFlow.first() }
        assertEquals(made.installId, store.sender["deviceIdKey"])
        // Signing out empties the key-value store, but the install's id stays.
        KeyValueStoreCleaner(store.sender).invoke()
        assertEquals(made.installId, store.sender["deviceIdKey"])

        // An id that only the older, encrypted store holds is moved over and emitted.
        store.sender.removeValue("deviceIdKey")
        store.receiver.putValue("deviceIdKey", "older-id")
        DeviceIdInitJob(feature).run()
        assertEquals(InstallId("older-id"), store.installIdFlow.first())
        assertEquals("older-id", store.sender["deviceIdKey"])
        assertNull(store.receiver.getValue("deviceIdKey"))

        // The current store's id wins over one the older store still holds.
        store.receiver.putValue("deviceIdKey", "stale-id")
        DeviceIdInitJob(feature).run()
        assertEquals(InstallId("older-id"), store.installIdFlow.first())
    }

    /** Start slot 3, the tokens' auto refresh, as it runs while the app is in the foreground. */
    @Test
    fun whileTheRefreshRunsTheAccountsTokensAreRefreshedBeforeTheyExpire() = withMainLooper {
        val feature = ApplicationProvider.getApplicationContext<BaseApplication>().featureProvider
        val stored = backend.accessTokenFor("player-1")
        feature.component.accessTokenProvider.saveAuth(
            "player-1", "player-1", stored, backend.refreshTokenFor("player-1"), System.currentTimeMillis() + 2_000,
        )
        val refresh = feature.coroutineScope.launch { RefreshFeaturesJob(feature).run() }
        try {
            val refreshed = withTimeout(10_000) {
                feature.autoRefresher.authStates.filterIsInstance<AuthState2.Authenticated>()
                    .first { it.expiresAtMillis > System.currentTimeMillis() + 3_600_000 }
            }
            // The backend's token endpoint issued new tokens, good for the backend's two hours.
            assertNotEquals(stored, refreshed.accessToken)
        } finally {
            refresh.cancel()
        }
    }
}
