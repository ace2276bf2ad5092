/*
 * Opens a real clip database for the account, holding its public info and one external auth, and
 * hands it to RedactionSetupCoroutine as the signed-in user's scoped data. It runs the coroutine
 * in a Default scope with an authenticated AuthStorage, a DebugSettingsFlowProvider and a fixed
 * InstallId flow. The coroutine is expected to set metadataFormatters, the global list that
 * String.extend applies. So the test polls a sample line until it comes out redacted, then sets
 * allowEgpiInLogs and polls again until the line comes out unchanged.
 */
package app.norleria

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AccountId
import app.auth.AuthState2
import app.auth.AuthStorage
import app.clip2.ClipQueriesImpl
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clip2.ExternalAuth
import app.clip2.PublicAccountInfoModel
import app.common.metadataFormatters
import app.installid.InstallId
import app.logging.extend
import app.sync.ScopedProvider
import app.sync.ScopedUserDataImpl
import app.sync.ScopedValue
import app.sync.UserData
import debugsettings.DebugSettingsFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The signed-in account's names, email, linked accounts and install id are redacted from the
 * log lines; the debug setting that allows them in logs lifts the redaction.
 */
@RunWith(RobolectricTestRunner::class)
class RedactionSetupCoroutineTest {
    /**
     * Polls every 10 ms for up to 10 s, because the formatters are set by a coroutine on another
     * thread. The final assert shows the actual line if the deadline passed.
     */
    private fun awaitLogLine(line: String, expected: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (line.extend(metadataFormatters) != expected && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(expected, line.extend(metadataFormatters))
    }

    @Test
    fun accountDetailsAreRedactedFromLogsUnlessTheDebugSettingAllowsThem() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = ClipQueriesImpl(DatabaseFactory2(DatabaseFactory(context)).openDatabase("acct"))
        database.getClipUrlQueries().saveAccountInfo(PublicAccountInfoModel("acct", "Player One", "one@example.com"))
        database.getPublicAccountQueries().replaceExternalAuths(arrayListOf(ExternalAuth("ext-7", "acct", "steam", "OneOnSteam")))
        val scope = CoroutineScope(Dispatchers.Default)
        // A ScopedValue holding the user's data; the ScopedProvider below returns this same value
        // whatever its lambda is given.
        val signedIn = ScopedValue(scope, UserData(AccountId("acct"), database))
        val authStorage = object : AuthStorage {
            override suspend fun clearStorage() = Unit
            override suspend fun saveAuth(accountId: String, displayName: String?, accessToken: String, refreshToken: String, accessTokenExpiresAtMs: Long) = Unit
            override val stateFlow = flowOf(AuthState2.Authenticated("acct", "Player One", "access", "refresh", Long.MAX_VALUE))
        }
        val settings = DebugSettingsFlowProvider()
        val redaction = RedactionSetupCoroutine(
            ScopedUserDataImpl(ScopedProvider(scope, flowOf(signedIn)) { signedIn }),
            settings,
            authStorage,
            flowOf(InstallId("install-9")),
        )
        try {
            scope.launch { redaction(this) }
            val line = "Player One <one@example.com> as OneOnSteam on install-9"
            // Each account detail in the line becomes <redacted>, including the email inside the
            // angle brackets.
            awaitLogLine(line, "<redacted> <<redacted>> as <redacted> on <redacted>")

            // Lifting the redaction is asynchronous too: the setting's change has to reach the
            // running coroutine before the formatters change.
            settings.allowEgpiInLogs.value = true
            awaitLogLine(line, line)
        } finally {
            scope.cancel()
            // metadataFormatters is a global shared by every test in the process. Emptying it
            // keeps this test's formatters out of later tests' log lines.
            metadataFormatters = emptyList()
        }
    }
}
