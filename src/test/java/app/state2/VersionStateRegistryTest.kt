/*
 * Both tests subscribe to core events through ThreadPoolProvider, build the SDK and poll until the
 * expected event values arrive, then read back what was stored in the "instabug" preferences. Each
 * subscription is disposed in a finally block, so a failing assertion cannot leave it listening
 * into later tests.
 */
package app.state2

import android.content.Context
import android.os.Build
import encryption.EncryptionState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pools.ThreadPoolProvider
import testing.SdkHostRule
import testing.buildTheSdk

/** The SDK's start publishes what changed since the last start (app token, OS and SDK version) as core events. */
@RunWith(RobolectricTestRunner::class)
class VersionStateRegistryTest {
    /**
     * Supplies the application and the backend passed to buildTheSdk.
     */
    @get:Rule
    val sdk = SdkHostRule()

    @Test
    fun buildingTheSdkAfterAnOlderStartPublishesEachChangeAndStoresTheNewValues() {
        val prefs = sdk.app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        // commit writes synchronously, so the build sees the old token, OS version 30 and SDK
        // version 11.8.0; each differs from what the build stores (app-token, the running SDK_INT,
        // 11.9.0).
        prefs.edit().putString("ib_app_token", "old-token").putInt("os_version", 30).putString("ib_sdk_version", "11.8.0").commit()
        // Events may arrive on another thread, so a concurrent set is used.
        val changes = ConcurrentHashMap.newKeySet<String>()
        val subscription = ThreadPoolProvider.getInstance().submit { event: EncryptionState -> changes.add(event.value) }
        try {
            buildTheSdk(sdk.app, sdk.backend)

            val end = System.currentTimeMillis() + 5_000
            val published = listOf("app_token_changed", "os_version_changed", "sdk_version_changed")
            // Polls for up to 5 seconds; all three change events must arrive, in any order.
            while (!changes.containsAll(published) && System.currentTimeMillis() < end) Thread.sleep(20)
            assertTrue(changes.containsAll(published))
            assertEquals("app-token", prefs.getString("ib_app_token", null))
            assertEquals(Build.VERSION.SDK_INT, prefs.getInt("os_version", -1))
            assertEquals("11.9.0", prefs.getString("ib_sdk_version", null))
        } finally {
            subscription.dispose()
        }
    }

    @Test
    fun aFirstStartOnlyRecordsTheValuesAndAnUnchangedStartPublishesNothing() {
        val prefs = sdk.app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        val events = CopyOnWriteArrayList<String>()
        val subscription = ThreadPoolProvider.getInstance().submit { event: EncryptionState -> events.add(event.value) }
        try {
            // The first build finds empty preferences and only records the values; the second
            // finds exactly those values, so neither build may publish a change.
            buildTheSdk(sdk.app, sdk.backend)
            buildTheSdk(sdk.app, sdk.backend)

            // The core events come in order: each build's checks are published before its "built".
            val end = System.currentTimeMillis() + 5_000
            // Waiting for both builds' "built" events means any change events would already have
            // arrived, because each build's checks come before its "built".
            while (events.count { it == "built" } < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals(2, events.count { it == "built" })
            assertTrue(events.none { it.endsWith("_changed") })
            assertEquals("app-token", prefs.getString("ib_app_token", null))
            assertEquals(Build.VERSION.SDK_INT, prefs.getInt("os_version", -1))
        } finally {
            subscription.dispose()
        }
    }
}
