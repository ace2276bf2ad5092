package app.auth

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import app.clientconfig.AppEnabled
import app.clientconfig.EulaRequired
import app.clientconfig.ForceUpgrade
import app.clip2.ClipQueriesImpl
import app.clip2.ClipQueryProvider
import app.clip2.DatabaseComponent
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clip2.EulaStatus
import app.common.ValueSource
import app.dialog.DialogButton
import app.localization.Localized
import app.localization.LocalizedStringProvider
import app.login.sync.AgeGatingUpdater
import app.sync.AgeGateRef
import app.sync.ScopedFlowWrapper
import app.sync.ScopedProvider
import app.sync.ScopedUserDataImpl
import app.sync.ScopedValue
import appdatabase.PostpartyAppDatabaseImpl
import eula.AcceptEulaSyncManagerImpl
import eula.DeclineEulaSyncManagerImpl
import eula.EulaActionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesStore
import syvetia.CabinedModeState
import testing.signedInScope
import java.util.Collections

/**
 * The gates the screens show, from AppStateFeatureImpl over the user's stored state: signed out,
 * the app disabled, a mandatory update, the EULA and the signed-in app.
 */
@RunWith(RobolectricTestRunner::class)
class AppStateFeatureTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(SupervisorJob())
    private val clips = ClipQueriesImpl(DatabaseFactory2(DatabaseFactory(context)).openDatabase("acct"))
    private val localized = LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN)))
    private val enabled = MutableStateFlow(AppEnabled(true))
    private val upgrade = MutableStateFlow(ForceUpgrade(false, ""))
    private val accepted = Collections.synchronizedList(mutableListOf<EulaActionModel>())

    private fun feature(user: ScopedUserDataImpl<ClipQueryProvider>, eulaRequired: Boolean): AppStateFeatureImpl {
        val store = user.map { it.getAccountSyncQueries() as app.talvitix.EulaStatusRepository }
        val database = DatabaseComponent(
            PostpartyAppDatabaseImpl(DatabaseFactory(context).createDatabase(PostpartyAppDatabaseImpl.Schema, "FenrotixAppDatabase"))
        )
        val databaseValue = ScopedValue(scope, database)
        val notifications = DropLatestFlow<inappnotifications.NotificationEventBusModel>()
        return AppStateFeatureImpl(
            localized,
            UserComponentImpl(store, enabled, upgrade, flowOf(false)),
            AcceptEulaSyncManagerImpl({ _, model -> accepted += model }, localized, notifications, store),
            DeclineEulaSyncManagerImpl(
                { _, _ -> }, AuthStorageImpl(PreferencesStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE))),
                localized, notifications, store,
            ),
            AgeGatingUpdater(ScopedFlowWrapper(ScopedProvider(scope, flowOf(databaseValue), { databaseValue })).map(AgeGateRef)),
            DropLatestFlow(),
            SharedBufferFlow(),
            flowOf(EulaRequired(eulaRequired)),
            flowOf(CabinedModeState(false)),
        )
    }

    /** Follows the shown state on the main looper until one matches [expected]. */
    private fun <T : Any> ValueSource<T>.await(expected: (T) -> Boolean): T {
        val seen = Collections.synchronizedList(mutableListOf<T>())
        val view = createView { seen += it }
        val deadline = System.currentTimeMillis() + 10_000
        while (seen.none(expected) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        view.dispose()
        return seen.first(expected)
    }

    @Test
    fun signedOutTheAppDisabledAndAMandatoryUpdateAreShownInTurn() {
        // As after a sign-out: the session's value with its scope ended.
        val ended = ScopedValue(SessionState.Initializing.cancelledScope, app.sync.UserData(AccountId("acct"), clips as ClipQueryProvider))
        val signedOut = ScopedUserDataImpl(ScopedProvider(scope, flowOf(ended), { ended }))
        val feature = feature(signedOut, eulaRequired = false)

        feature.appState().await { it == AuthDisplayState.Unauthenticated }
        upgrade.value = ForceUpgrade(true, "https://store.example/app")
        val update = feature.appState().await { it is AuthDisplayState.ActionRequired } as AuthDisplayState.ActionRequired
        assertEquals(DialogButton.ButtonAction.LinkAction("https://store.example/app"), update.positiveButton!!.action!!())
        enabled.value = AppEnabled(false)
        val disabled = feature.appState().await { it is AuthDisplayState.ActionRequired && it.positiveButton == null }
        assertEquals(localized.currentLocale().resources.fenrotixUnavailable(), (disabled as AuthDisplayState.ActionRequired).title)
    }

    @Test
    fun aSignedInUserIsAskedForTheEulaAndAgreeingSendsItsAcceptance() {
        clips.getAccountSyncQueries().saveEulaStatus(EulaStatus("acct", false, 3L, "https://eula.example/3"))
        val feature = feature(signedInScope(scope, "acct", clips as ClipQueryProvider), eulaRequired = true)

        val eula = feature.appState().await { it is AuthDisplayState.ActionRequired } as AuthDisplayState.ActionRequired
        assertEquals("https://eula.example/3", eula.link!!.url)
        eula.positiveButton!!.action!!()
        val deadline = System.currentTimeMillis() + 10_000
        while (accepted.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf(EulaActionModel("acct", 3, "https://eula.example/3", true)), accepted)

        val signedIn = signedInScope(scope, "other", clips as ClipQueryProvider)
        val ready = feature(signedIn, eulaRequired = false).appState().await { it is AuthDisplayState.Authenticated }
        assertTrue((ready as AuthDisplayState.Authenticated).isPushNotificationEnabled)
    }
}
