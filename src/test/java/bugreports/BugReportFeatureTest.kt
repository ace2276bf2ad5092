/*
 * Builds a StartupSyncManager from real parts over the per-account database for acct and checks
 * two of its outputs: the bug report view state, and what happens when the report closes. The
 * analytics tracker is a reflection proxy that records each called method's name. The log syncer's
 * sender appends each request to logRequests. Both lists are read and written under their own lock
 * because they are filled off the test thread. Tests idle the main looper in a loop until their
 * condition holds, and the After method cancels the shared scope.
 */
package bugreports

import analytics.AnalyticsTracker
import android.os.Looper
import app.buffer.DropLatestFlow
import app.bugreport2.BugReportsViewState
import app.bugreport2.BugReportsViewState.BugReportStringKey
import app.clientconfig.InstabugEnabledState
import app.clientconfig.PlayerSupportEnabled
import app.clip2.ClipQueriesImpl
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clip2.PublicAccountInfoModel
import app.localization.LocalizedStringProvider
import app.localization.Localized
import gamelogs.GameClientLogSyncer
import gamelogs.GameClientLogsRequest
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import lannelio.LanneLioController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import syvetia.CabinedModeState
import testing.signedInScope

@RunWith(RobolectricTestRunner::class)
class BugReportFeatureTest {
    /**
     * SupervisorJob keeps one failing child from cancelling the others; end cancels the whole
     * scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val queries = ClipQueriesImpl(DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct"))
    private val localeId = Localized.LocaleId("US", Localized.LanguageCode.EN)
    private val cabined = MutableStateFlow(CabinedModeState(false))
    private val logRequests = mutableListOf<GameClientLogsRequest>()
    private val tracked = mutableListOf<String>()

    private val feature = StartupSyncManager(
        LocalizedStringProvider(MutableStateFlow(localeId)),
        MutableStateFlow(localeId),
        // No account status sync answers: the diagnostics that closing logs wait for it.
        MutableSharedFlow(),
        MutableStateFlow(LanneLioController.ConnectionStatus.DISCONNECTED),
        DropLatestFlow(),
        flowOf(PlayerSupportEnabled(true)),
        BugReportsDataSourceImpl(
            signedInScope(scope, "acct", queries).map {
                // Maps each signed-in account's queries to the five query sets the bug report data
                // source reads.
                BugReportsDataSourceDatabases(
                    it.getClipDownloadQueries(),
                    it.getClipSessionQueries(),
                    it.getAccountSyncQueries(),
                    it.getClipUrlQueries(),
                    it.getPublicAccountQueries(),
                )
            },
            cabined,
            flowOf(InstabugEnabledState(true)),
        ),
        GameClientLogSyncer({ request -> synchronized(logRequests) { logRequests += request } }, signedInScope(scope, "acct", Unit)),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, _ ->
            synchronized(tracked) { tracked += method.name }
            // Every tracker call returns null after its name is recorded.
            null
        } as AnalyticsTracker,
    )

    @After
    fun end() = scope.cancel()

    /**
     * Runs up to 500 rounds of idling plus a 10 ms sleep. On timeout it returns without failing,
     * so the assertions after it decide the result.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theReportNamesTheSignedInAccountOnlyOutsideCabinedModeAndCarriesTheStrings() {
        // This public account row supplies the name and email that must appear in the report's
        // user data.
        queries.getClipUrlQueries().saveAccountInfo(PublicAccountInfoModel("acct", "Player One", "one@example.com"))
        val states = mutableListOf<BugReportsViewState>()
        val view = feature.reportState.createView { states += it }

        // Earlier states can still have null user data, so the test waits for the latest state and
        // asserts on that one.
        idleUntil { states.last().userData != null }
        val signedIn = states.last()
        assertEquals(BugReportsViewState.UserData("acct", "Player One", "one@example.com"), signedIn.userData)
        assertEquals("Add attachments", signedIn.instabugStringsMap[BugReportStringKey.ADD_ATTACHMENTS])

        // Turning cabined mode on must clear the user data in the next state.
        cabined.value = CabinedModeState(true)
        idleUntil { states.last().userData == null }
        // Disposing the view stops further states from being added before the last one is checked.
        view.dispose()
        assertNull(states.last().userData)
    }

    @Test
    fun closingTheReportAsksForTheGameLogsUnderANewReportId() {
        // Two closes must produce two log requests with distinct, non-blank correlation ids, and
        // the tracker must end with exactly two trackAppStarted calls.
        feature.onClosed()
        feature.onClosed()

        idleUntil { synchronized(logRequests) { logRequests.size == 2 } }
        val ids = synchronized(logRequests) { logRequests.map { it.correlationId } }
        assertEquals(2, ids.toSet().size)
        assertTrue(ids.all { it.isNotBlank() })
        assertEquals(listOf("trackAppStarted", "trackAppStarted"), synchronized(tracked) { tracked.toList() })
    }
}
