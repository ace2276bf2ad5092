package app.clip.sync

import app.auth.AccountId
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.sync.ScopedProvider
import app.sync.ScopedUserDataImpl
import app.sync.ScopedValue
import app.sync.TalviTixSessionId
import app.sync.UserData
import app.talvitix.ClipRepositoryImpl
import app.talvitix.DeletedClipRepositoryImpl
import gallery.event.GalleryEvent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class UserClipSyncerTest {
    private val backend = BackendStandIn.start()
    private val httpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { bearerAuth(backend.accessTokenFor("acct")); contentType(ContentType.Application.Json) }
    }
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct")
    private val clips = ClipRepositoryImpl(database.clipQueries)
    private val deleted = DeletedClipRepositoryImpl(database.deletedClipQueries)
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() = backend.stop()

    private fun syncer(): UserClipSyncerImpl {
        val value = ScopedValue(scope, UserData(AccountId("acct"), UserClipSyncerDataSource(clips, deleted)))
        return UserClipSyncerImpl(
            GalleryServiceClientImpl(httpClient, NetworkEnvironment.GameDevEnvironmentConfig().galleryServiceUrl),
            flowOf(TalviTixSessionId("session-1")),
            ScopedUserDataImpl(ScopedProvider(scope, flowOf(value), { value })),
        )
    }

    @Test
    fun aFetchedClipIsStoredAndAnUpdateEventRewritesItsUploadStatus() = runBlocking {
        val clipId = backend.addClip("acct", "c1")
        val syncer = syncer()

        syncer.syncClip(clipId)
        val stored = clips.getClip(clipId).first()!!
        assertEquals("acct", stored.accountId)
        assertEquals("session-1", stored.talviTixSessionId)
        assertTrue(stored.streamingUrl!!.endsWith("$clipId-high_res.mp4"))

        syncer.syncPayload(GalleryEvent.Update("gallery", "acct", clipId, "2026-01-01T00:00:00Z", uploadStatus = UploadStatus.Blocked))
        assertEquals(UploadStatus.Blocked, clips.getClip(clipId).first()!!.uploadStatus)
        assertEquals(stored.streamingUrl, clips.getClip(clipId).first()!!.streamingUrl)
    }
}
