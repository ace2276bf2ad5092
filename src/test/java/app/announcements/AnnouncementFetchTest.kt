package app.announcements

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import database.DatabaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk
import testing.idleMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class AnnouncementFetchTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        backend.close()
    }

    private fun storedTitles(): List<String> =
        DatabaseProvider.getInstance().openDatabase().query("announcement_table", arrayOf("announcement_title"), null, null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

    @Test
    fun theAnnouncementsMeantForThisBuildAreFetchedAndStored() {
        backend.announcements.add(
            """{"id":12,"type":101,"title":"Update","items":["A newer build"],
              "target":{"conditions":[{"key":"app_version","operator":"greater_than","value":"100000"}]}}"""
        )
        backend.announcements.add(
            """{"id":11,"type":100,"title":"What's new","items":["Faster clips"],
              "target":{"conditions":[{"key":"app_version","operator":"less_than","value":"100000"}]}}"""
        )
        buildTheSdk(app, backend)
        idleMainLooperUntil { storedTitles().isNotEmpty() }

        assertEquals(listOf("What's new"), storedTitles())
    }
}
