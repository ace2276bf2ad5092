/*
 * Each test seeds the backend for account "acct", drives one of SyncComponents' sync managers
 * through syncAndAwait, and then reads what landed in the clip database, the app database, the
 * key-value store or the backend. The fields are built per test instance in declaration order, so
 * the HTTP client, storage and databases exist before SyncComponents takes them. The init block
 * saves tokens for "acct" so every request is signed in. Tests run inside withMainLooper, and the
 * backend is stopped after each test.
 */
package app.sync

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.account.sync.AccountStatusSyncModel
import app.auth.AccountId
import app.auth.AuthState2
import app.auth.AuthStorageImpl
import app.auth.AutoAuthTokenRefresher
import app.auth.SessionState
import app.buffer.DropLatestFlow
import app.clientconfig.ClientConfigurationProviderImpl
import app.clientconfig.MappedNotNullFlow
import app.clip.sync.ClipResyncCompletionData
import app.clip.sync.ClipUpdater
import app.clip.sync.CreateHighlightReelRequest
import app.clip2.ClipQueriesImpl
import app.clip2.ClipQueryProvider
import app.clip2.DatabaseComponent
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clip2.UserSettingsModel
import app.transcode2.ClipResult
import app.transcode2.DownloadClipModel
import java.io.File
import java.util.Base64
import app.filesystem.PlatformFileSystem
import app.installid.InstallId
import app.localization.Localized
import app.localization.LocalizedStringProvider
import app.network.HttpClientProviderImpl
import app.norleria.ClientProperties
import app.norleria.StringFlowMapper
import app.sticker.ImageWriter
import appdatabase.PostpartyAppDatabaseImpl
import account.service.ForceLinkedAccountsModel
import download.DownloadManagerImpl
import inappnotifications.NotificationEventBusModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import keyvalue.CoroutineKeyValueStore
import keyvalue.SharedPreferencesKeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferencesStore
import app.norleria.Platform
import app.session3.SessionDeleter
import standin.BackendStandIn
import sticker.StickerSyncType
import testing.signedInScope
import testing.withMainLooper

/**
 * SyncComponents built as the application builds it, each manager syncing against the backend
 * stand-in for one signed-in account.
 */
@RunWith(RobolectricTestRunner::class)
class SyncComponentsTest {
    private val backend = BackendStandIn.start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * With SupervisorJob, a failing child coroutine does not cancel the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val authStorage = AuthStorageImpl(PreferencesStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)))
    /**
     * ignoreUnknownKeys lets responses carry fields the models don't declare without failing
     * decoding; the same client is also given to DownloadManagerImpl.
     */
    private val loginClient = HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
    /**
     * The token refresher observes the same authStorage state that the init block fills, and "35"
     * matches the OS version in ClientProperties.
     */
    private val http = HttpClientProviderImpl(
        loginClient, NetworkEnvironment.GameDevEnvironmentConfig(), authStorage, SharedPreferencesKeyValueStore(context),
        AutoAuthTokenRefresher(authStorage.stateFlow).tokenRefreshEvents, "35",
    )
    /**
     * Clip database for "acct"; the same instance backs signedInScope and is read back in the
     * assertions.
     */
    private val clips = ClipQueriesImpl(DatabaseFactory2(DatabaseFactory(context)).openDatabase("acct"))
    private val appDatabase = DatabaseComponent(
        PostpartyAppDatabaseImpl(DatabaseFactory(context).createDatabase(PostpartyAppDatabaseImpl.Schema, "FenrotixAppDatabase"))
    )
    private val keyValueStore = CoroutineKeyValueStore(SharedPreferencesKeyValueStore(context))
    /**
     * Sync managers publish user notifications here; tests collect their titles.
     */
    private val notifications = DropLatestFlow<NotificationEventBusModel>()
    private val fileSystem = PlatformFileSystem(SessionDeleter(context))
    private val user = signedInScope(scope, "acct", clips as ClipQueryProvider)
    /**
     * One value wrapped as both the flow's item and the provider's fallback, so every lookup
     * yields the same app database.
     */
    private val databaseValue = ScopedValue(scope, appDatabase)

    private val sync = SyncComponents(
        http,
        ClientConfigurationProviderImpl(MappedNotNullFlow(flowOf(null))),
        appDatabase,
        authStorage,
        StringFlowMapper(flowOf(SessionState.Initializing)),
        LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN))),
        notifications,
        MutableSharedFlow<InstallId>(replay = 1),
        ClientProperties("Pixel", Platform.Android, "35", null),
        flowOf(TalviTixSessionId("session-1")),
        user,
        user,
        ScopedFlowWrapper(ScopedProvider(scope, flowOf(databaseValue), { databaseValue })),
        flowOf(null),
        keyValueStore,
        ImageWriter(fileSystem),
        DropLatestFlow<ClipResyncCompletionData>(),
        MutableStateFlow(ForceLinkedAccountsModel()),
        DownloadManagerImpl(loginClient, loginClient, fileSystem),
        fileSystem,
        emptyFlow(),
    )

    /**
     * The expiry of Long.MAX_VALUE keeps the saved access token from ever being past its expiry
     * during a test.
     */
    init {
        withMainLooper {
            authStorage.saveAuth("acct", "Player", backend.accessTokenFor("acct"), backend.refreshTokenFor("acct", "Player"), Long.MAX_VALUE)
        }
    }

    @After
    fun stop() = backend.stop()

    /**
     * The collector starts UNDISPATCHED, so it is subscribed before requestSync runs; otherwise a
     * fast result could be emitted before collection and be missed. It returns the first
     * non-Pending state, waiting up to 10 seconds, so Pending followed by Success returns Success.
     */
    private suspend fun <T> ScopedSyncManager<T, *>.syncAndAwait(request: T): SyncState<T> = coroutineScope {
        val done = async(start = CoroutineStart.UNDISPATCHED) { observeRequests().filter { it !is SyncState.Pending }.first() }
        requestSync(request)
        withTimeout(10_000) { done.await() }
    }

    @Test
    fun aTrimIsSentToTheGalleryAndTheEditedClipStoredBesideTheOriginal() = withMainLooper {
        backend.addClip("acct", "c1")
        // The clip has to exist locally before an edit of it can be synced.
        assertTrue(sync.primaryClipsSyncer.syncAndAwait("c1") is SyncState.Success)

        val edit = ClipUpdater.UpdateClipModel("c1", "c1", 30_000, 1_000, 5_000, emptyList())
        val notices = mutableListOf<String>()
        // Unconfined starts collecting at once on this thread, so notifications emitted during the
        // edit sync are caught.
        val watching = scope.launch(Dispatchers.Unconfined) { notifications.asFlow().collect { notices += it.title } }
        assertTrue(sync.clipEditSync.syncAndAwait(edit) is SyncState.Success)
        watching.cancel()
        assertEquals(listOf("Saving Edits", "Edit saved successfully"), notices)

        // The backend's id is a JSON element whose toString keeps the quotes, so the original is
        // excluded as "\"c1\"".
        val edited = backend.clips.getValue("acct").values.single { it["id"].toString() != "\"c1\"" }
        val stored = clips.getClipDownloadQueries().getClips("acct").first().single { it.editParentId == "c1" }
        assertEquals(edited["id"].toString(), "\"${stored.id}\"")
        // The edit's 1_000 value is stored as the edited clip's start time.
        assertEquals(1_000L, stored.editStartTimeMilliseconds)
    }

    @Test
    fun aClipsMediaTokenIsStoredWithTheExpiryItCarries() = withMainLooper {
        backend.addClip("acct", "c1")
        val encoder = Base64.getEncoder().withoutPadding()
        // Three dot-joined base64 parts form the token; the payload's exp of 1900000000 is in
        // seconds.
        val jwt = listOf("""{"kid":"k1","alg":"RS256"}""", """{"sub":"c1","exp":1900000000}""", "signature")
            .joinToString(".") { encoder.encodeToString(it.toByteArray()) }
        val entry = backend.clips.getValue("acct").getValue("c1")
        // Adds the jwt field to each media object of the stored clip entry and writes the entry
        // back.
        val media = entry.getValue("media").jsonArray.map { JsonObject(it.jsonObject + ("jwt" to JsonPrimitive(jwt))) }
        backend.clips.getValue("acct")["c1"] = JsonObject(entry + ("media" to JsonArray(media)))

        assertTrue(sync.primaryClipsSyncer.syncAndAwait("c1") is SyncState.Success)

        val stored = clips.getClipDownloadQueries().getClips("acct").first().single()
        assertEquals(jwt, stored.streamingJwt)
        // The expiry in seconds times 1000 gives 1_900_000_000_000 milliseconds.
        assertEquals(1_900_000_000_000L, stored.streamingUrlExpiresAtMilliseconds)
    }

    @Test
    fun aHighlightReelIsComposedOnTheServerAndStoredWithItsClips() = withMainLooper {
        backend.addClip("acct", "c1")
        backend.addClip("acct", "c2")
        // Only c2 is synced locally before the reel request that names both clips.
        assertTrue(sync.primaryClipsSyncer.syncAndAwait("c2") is SyncState.Success)

        assertTrue(sync.talviTixWorker.syncAndAwait(CreateHighlightReelRequest(listOf("c1", "c2"))) is SyncState.Success)

        // single() requires exactly one local clip that is neither c1 nor c2, which is the reel.
        val reel = clips.getClipDownloadQueries().getClips("acct").first().single { it.id != "c1" && it.id != "c2" }
        // The reel carries the session id from flowOf(TalviTixSessionId("session-1")).
        assertEquals("session-1", reel.talviTixSessionId)
        assertTrue(backend.clips.getValue("acct").containsKey(reel.id))
    }

    @Test
    fun publicAccountInfoIsStoredWithTheAccountsCabinedMode() = withMainLooper {
        backend.cabined += "acct"
        assertTrue(sync.publicAccountInfoSyncManager.syncAndAwait(AccountId("acct")) is SyncState.Success)

        assertEquals("Player", clips.getClipUrlQueries().getAccountInfo("acct").first()?.displayName)
        // The cabined flag is kept in the key-value store as the string "true".
        assertEquals("true", keyValueStore.valueFlow("cabinedMode").first())
    }

    @Test
    fun anEntitlementBannedAccountIsToldAccessIsDeniedAndItsSignInCleared() = withMainLooper {
        backend.entitlementBanned += "acct"
        coroutineScope {
            // Subscribed UNDISPATCHED before the sync so the first notification is not missed.
            val shown = async(start = CoroutineStart.UNDISPATCHED) { notifications.asFlow().first() }
            val status = AccountStatusSyncModel(AccountId("acct"), Localized.LanguageCode.EN)
            assertTrue(sync.accountStatusSyncManager.syncAndAwait(status) is SyncState.Success)
            assertEquals("Access Denied", withTimeout(10_000) { shown.await() }.title)
        }
        // After the access-denied result, the stored sign-in must be cleared.
        assertEquals(AuthState2.Unauthenticated, authStorage.stateFlow.first())
    }

    @Test
    fun theAccountsLinkedPlatformAccountsAreFetchedAndStored() = withMainLooper {
        backend.externalAuths["acct"] = Json.parseToJsonElement(
            """[{"type":"psn","externalAuthId":"p1","externalDisplayName":"Pat"}]"""
        ).jsonArray

        assertTrue(sync.externalAuthsSyncManager.syncAndAwait(Unit) is SyncState.Success)

        val stored = clips.getPublicAccountQueries().getExternalAuths("acct").first().single()
        // Type and display name are copied from the backend's JSON entry.
        assertEquals(listOf("psn", "Pat"), listOf(stored.type, stored.externalDisplayName))
    }

    @Test
    fun theAgeGateAnswerIsStoredInTheAppDatabase() = withMainLooper {
        assertTrue(sync.ageGatingSyncManager.syncAndAwait(app.installid.IsAbove14(true)) is SyncState.Success)

        // The answer goes to the app database, not the per-account clip database.
        assertEquals(true, appDatabase.database.getAgeGating().first()?.isAbove14)
    }

    @Test
    fun commonStickersAreFetchedAndStored() = withMainLooper {
        backend.stickers = Json.parseToJsonElement(
            """{"stickers":[{"id":"s1","url":"https://cdn.example/s1.png","width":64,"height":32,"gameSpecific":{"gameName":"g"}}]}"""
        ) as JsonObject

        assertTrue(sync.stickerSyncHandler.syncAndAwait(StickerSyncType.AllStickers) is SyncState.Success)

        // The common sticker is read back through observeClips with "any"; single() requires
        // exactly one row.
        val sticker = clips.getTalviTixQueries().observeClips("any").first().single()
        assertEquals(listOf("s1", "https://cdn.example/s1.png", "g"), listOf(sticker.id, sticker.imageUrl, sticker.gameName))
    }

    @Test
    fun aClipsCustomStickersAreFetchedAndTheirImagesWrittenToFiles() = withMainLooper {
        val png = byteArrayOf(1, 2, 3, 4)
        backend.stickers = Json.parseToJsonElement(
            """{"clipId":"c1","stickers":[{"stickerId":"s9","png":"${Base64.getEncoder().encodeToString(png)}","width":64,"height":32}]}"""
        ) as JsonObject

        assertTrue(sync.stickerSyncHandler.syncAndAwait(StickerSyncType.CustomStickers(ClipId("c1"))) is SyncState.Success)

        val sticker = clips.getTalviTixQueries().observeClips("c1").first().single()
        assertEquals(listOf("s9", "c1"), listOf(sticker.id, sticker.clipId))
        // imageUrl may be a file URI or a plain path; the URI's path is used when it parses to
        // one, and the string itself otherwise.
        assertTrue(png.contentEquals(File(Uri.parse(sticker.imageUrl).path ?: sticker.imageUrl).readBytes()))
    }

    @Test
    fun aFilterTooltipDismissedOnTheDeviceShowsDismissedAndIsSentToTheServer() = withMainLooper {
        // Local settings are saved first, with the server-side value not yet dismissed.
        clips.getClipSessionQueries().saveSettings(UserSettingsModel("acct", false, null, false))
        keyValueStore.setString("hasDismissedFilterTooltip", "true")

        // The device's flag alone makes the tooltip show as dismissed.
        assertTrue(sync.tooltipStatusFlow.first().hasDismissed)
        withTimeout(10_000) {
            // Polls every 20 ms, for up to 10 seconds, until the backend's account settings hold
            // true for the tooltip.
            while (backend.accountSettings["acct"]?.get("hasDismissedFilterTooltip")?.jsonPrimitive?.boolean != true) delay(20)
        }
    }

    @Test
    fun aClipIsDownloadedToTheDeviceFromItsSharingMedia() = withMainLooper {
        backend.addClip("acct", "c1")
        backend.media["c1-sharing_clip.mp4"] = ByteArray(4_000) { it.toByte() }
        // The clip is synced first so the download can find its media entry.
        assertTrue(sync.primaryClipsSyncer.syncAndAwait("c1") is SyncState.Success)

        val model = DownloadClipModel("c1", "c1", null, "", "fortnite", false, null) { }
        // Waits up to 10 seconds for the first result that is no longer Pending.
        val result = withTimeout(10_000) { sync.clipDownloadSyncWorker.createFlow(model).filter { it !is Result.Pending }.first() }

        val prepared = ((result as Result.Success).result as ClipResult.Success).preparedClip
        // A 4000-byte file matches the bytes served for the clip's sharing media.
        assertEquals(4_000L, File(prepared.filePath).length())
    }
}
