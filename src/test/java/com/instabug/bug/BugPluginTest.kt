/*
 * Checks two ways the bug plugin loaded by the SDK build reacts to core events. A
 * product_usage_exceeded feature payload from the backend sets the bug reporting usage flag, both
 * in memory and in the instabug_bug_reporting preferences. A logout sets last_bug_time back to 0.
 * waitFor polls every 20 ms for up to 15 s and then asserts the condition, so a timeout fails the
 * test.
 */
package com.instabug.bug

import android.content.Context
import app.bugreport.BugReportUsageStore
import user.SessionIdProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk

/** The bug plugin that the SDK's build loads hears the core events through its receiver (app.tasks2.CoreEventReceiver). */
@RunWith(RobolectricTestRunner::class)
class BugPluginTest {
    @get:Rule
    val sdk = SdkHostRule()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    @Test
    fun theFeaturesTheBackendSendsTellWhetherBugReportingIsOverItsUsage() {
        sdk.backend.features["product_usage_exceeded"] = """{"bug_reporting":true}"""
        buildTheSdk(sdk.app, sdk.backend)

        waitFor { BugReportUsageStore.usageExceeded }
        val prefs = sdk.app.getSharedPreferences("instabug_bug_reporting", Context.MODE_PRIVATE)
        waitFor { prefs.getBoolean("bug_reporting_usage_exceeded", false) }
    }

    @Test
    fun aLogoutResetsTheLastBugsTime() {
        buildTheSdk(sdk.app, sdk.backend)
        val prefs = sdk.app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        // commit writes synchronously, so the value is stored before the logout runs.
        prefs.edit().putLong("last_bug_time", 1234L).commit()

        SessionIdProvider.logout()

        // -1 as the default separates a missing key from the reset value 0.
        waitFor { prefs.getLong("last_bug_time", -1L) == 0L }
    }
}
