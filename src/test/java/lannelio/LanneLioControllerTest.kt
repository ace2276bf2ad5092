package lannelio

import android.content.Context
import app.auth.AuthStorageImpl
import app.auth.AutoAuthTokenRefresher
import app.buffer.DropLatestFlow
import app.clientconfig.ClientConfigurationProviderImpl
import app.clientconfig2.ClientConfigurationResponse
import app.clip.sync.ClipLoadErrorHandler
import app.clip.sync.GalleryEventSyncManagerImpl
import app.clip.sync.GalleryServiceClientImpl
import app.clip.sync.UploadStatus
import app.clip.sync.UserClipSyncerDataSource
import app.clip.sync.UserClipSyncerImpl
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.installid.InstallId
import app.localization.Localized
import app.localization.LocalizedStringProvider
import app.sync.RequestSyncRef
import app.sync.TalviTixSessionId
import app.sync.UpdateDatabaseReference
import app.sync.UserClipLoaderRef
import app.talvitix.ClipRepositoryImpl
import app.talvitix.DeletedClipRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferencesStore
import standin.BackendStandIn
import testing.jsonClientFor
import testing.signedInScope
import testing.withMainLooper

/**
 * The realtime socket as the application builds it: signed in, it connects to the backend
 * stand-in's /connect, and a clip the server stores reaches the clip database through the gallery
 * event sync.
 */
@RunWith(RobolectricTestRunner::class)
class LanneLioControllerTest {
    private val backend = BackendStandIn.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Everything launched here, the controller included, is cancelled in stop(); the SupervisorJob
     * keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val database = DatabaseFactory2(DatabaseFactory(context)).openDatabase("acct")
    private val clips = ClipRepositoryImpl(database.clipQueries)
    private val scoped = signedInScope(scope, "acct", UserClipSyncerDataSource(clips, DeletedClipRepositoryImpl(database.deletedClipQueries)))
    /**
     * The session id this flow supplies is the one the stored clip is expected to carry at the
     * end.
     */
    private val syncer = UserClipSyncerImpl(
        GalleryServiceClientImpl(backend.jsonClientFor("acct"), NetworkEnvironment.GameDevEnvironmentConfig().galleryServiceUrl),
        flowOf(TalviTixSessionId("session-1")),
        scoped,
    )
    private val localized = LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN)))
    private val galleryEvents = GalleryEventSyncManagerImpl(
        RequestSyncRef(ClipLoadErrorHandler(UserClipLoaderRef(syncer), scoped)),
        UpdateDatabaseReference(syncer),
        localized,
        DropLatestFlow(),
        scoped,
    )
    /**
     * Tokens saved here reach the controller through AutoAuthTokenRefresher's token refresh
     * events.
     */
    private val authStorage = AuthStorageImpl(PreferencesStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)))

    @After
    fun stop() {
        scope.cancel()
        backend.stop()
    }

    @Test
    fun aClipStoredOnTheServerIsPushedOverTheSocketIntoTheClipDatabase() = runBlocking {
        withMainLooper {
            authStorage.saveAuth("acct", "Player", backend.accessTokenFor("acct"), backend.refreshTokenFor("acct", "Player"), Long.MAX_VALUE)
        }
        val controller = LanneLioController(
            NetworkEnvironment.GameDevEnvironmentConfig(),
            flowOf(InstallId("install-1")),
            AutoAuthTokenRefresher(authStorage.stateFlow).tokenRefreshEvents,
            MutableStateFlow(false),
            ClientConfigurationProviderImpl(flowOf(ClientConfigurationResponse())).lanneLioEnabled,
            LanneLioEvents(localized, DropLatestFlow(), galleryEvents),
        )
        // start() runs in the test scope rather than under runBlocking, so the test body goes on
        // while the controller works.
        scope.launch { controller.start() }
        // Waits up to 10 s for the controller to report CONNECTED; the clip is added on the server
        // only after that.
        withTimeout(10_000) { controller.connectionStateFlow.first { it == LanneLioController.ConnectionStatus.CONNECTED } }

        backend.addClip("acct", "c1")

        // getClip's nulls are skipped, and waiting for a non-null streamingUrl passes over any
        // earlier, partial record of c1.
        val stored = withTimeout(10_000) { clips.getClip("c1").filterNotNull().first { it.streamingUrl != null } }
        assertEquals(UploadStatus.Completed, stored.uploadStatus)
        assertEquals("session-1", stored.talviTixSessionId)
    }
}
