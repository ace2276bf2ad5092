/*
 * Seeds shared preferences and a cache file as an older SDK version left them, builds the SDK, and
 * checks what its migrations changed.
 */
package migrations

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MigrationManagerTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @Test
    fun buildingTheSdkAfterAnUpgradeMigratesTheDataOfTheOlderSdk() {
        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        // commit() writes synchronously, so both values are stored before the build reads them.
        prefs.edit().putString("ib_sdk_version", "10.13.2").putLong("last_contacted_at", 5_000).commit()
        // The build's migrations are expected to delete this file.
        val oldCache = File(app.cacheDir, "issues.cache").apply { writeText("[]") }

        buildTheSdk(app, backend)

        assertEquals("11.9.0", prefs.getString("ib_sdk_version", null))
        // The old last_contacted_at value of 5000 is copied into both last_bug_time and
        // last_chat_time, and then its key is removed.
        assertEquals(5_000, prefs.getLong("last_bug_time", 0))
        assertEquals(5_000, prefs.getLong("last_chat_time", 0))
        assertFalse(prefs.contains("last_contacted_at"))
        assertFalse(oldCache.exists())
        // The SDK version forward migration (4) finds the version already stored by the start's version check.
        assertEquals(3, prefs.getInt("ib_last_migration_version", 0))
    }
}
