/*
 * Feeds GalleryEvent updates and deletes into GalleryEventSyncManagerImpl and watches their effect
 * on the local clip table. The manager receives two references over the same UserClipSyncerImpl:
 * RequestSyncRef around ClipLoadErrorHandler and UserClipLoaderRef, and UpdateDatabaseReference. A
 * Processing update stores a clip without a streaming URL. A Completed update for a clip that
 * exists on the backend fills in its URL and the session id. A Delete event removes the clip from
 * getClips.
 */
package app.clip.sync

import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.buffer.DropLatestFlow
import app.localization.LocalizedStringProvider
import app.localization.Localized
import app.sync.RequestSyncRef
import app.sync.UpdateDatabaseReference
import app.sync.UserClipLoaderRef
import app.sync.TalviTixSessionId
import app.talvitix.ClipRepositoryImpl
import app.talvitix.DeletedClipRepositoryImpl
import gallery.event.GalleryEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import testing.jsonClientFor
import testing.signedInScope

@RunWith(RobolectricTestRunner::class)
class GalleryEventSyncManagerTest {
    private val backend = BackendStandIn.start()
    private val httpClient = backend.jsonClientFor("acct")
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct")
    private val clips = ClipRepositoryImpl(database.clipQueries)
    private val deleted = DeletedClipRepositoryImpl(database.deletedClipQueries)
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() = backend.stop()

    /**
     * The clip and deleted-clip repositories are the scope's payload, which the syncer reads.
     */
    private val scoped = signedInScope(scope, "acct", UserClipSyncerDataSource(clips, deleted))
    private val syncer = UserClipSyncerImpl(
        GalleryServiceClientImpl(httpClient, NetworkEnvironment.GameDevEnvironmentConfig().galleryServiceUrl),
        flowOf(TalviTixSessionId("session-1")),
        scoped,
    )
    /**
     * Error text is resolved for US English and notifications go to a DropLatestFlow; neither is
     * checked here.
     */
    private val manager = GalleryEventSyncManagerImpl(
        RequestSyncRef(ClipLoadErrorHandler(UserClipLoaderRef(syncer), scoped)),
        UpdateDatabaseReference(syncer),
        LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN))),
        DropLatestFlow(),
        scoped,
    )

    /**
     * Builds an update event for acct with a fixed timestamp string; only the clip id and upload
     * status vary.
     */
    private fun update(clipId: String, status: UploadStatus) =
        GalleryEvent.Update("gallery", "acct", clipId, "2026-01-01T00:00:00Z", uploadStatus = status)

    @Test
    fun aProcessingEventStoresTheClipAndACompletedOneFetchesItFromTheGallery() = runBlocking {
        val clipId = backend.addClip("acct", "c1")

        manager.requestSync(update(clipId, UploadStatus.Processing))
        // filterNotNull waits until the row exists, because getClip may emit null before the event
        // has been stored.
        val pending = withTimeout(10_000) { clips.getClip(clipId).filterNotNull().first() }
        assertEquals(UploadStatus.Processing, pending.uploadStatus)
        // The Processing event alone stores the row, without a streaming URL.
        assertEquals(null, pending.streamingUrl)

        manager.requestSync(update(clipId, UploadStatus.Completed))
        // Skips the Processing row already stored and waits for a row that has a streaming URL.
        val stored = withTimeout(10_000) { clips.getClip(clipId).filterNotNull().first { it.streamingUrl != null } }
        assertEquals("session-1", stored.talviTixSessionId)
        // The URL is expected to end with the clip id followed by -high_res.mp4.
        assertTrue(stored.streamingUrl!!.endsWith("$clipId-high_res.mp4"))
    }

    @Test
    fun aDeleteEventHidesTheStoredClip() = runBlocking {
        // c2 was never added to the backend, yet a Processing event alone is enough to store it
        // locally.
        manager.requestSync(update("c2", UploadStatus.Processing))
        withTimeout(10_000) { clips.getClips("acct").first { it.isNotEmpty() } }

        manager.requestSync(GalleryEvent.Delete("gallery", "acct", "c2", "2026-01-01T00:00:00Z"))
        // The delete event makes getClips emit an empty list.
        assertEquals(emptyList<Any>(), withTimeout(10_000) { clips.getClips("acct").first { it.isEmpty() } })
    }
}
