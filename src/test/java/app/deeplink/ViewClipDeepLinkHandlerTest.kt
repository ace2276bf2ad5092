/*
 * Assembles the clip deep-link path over a real "acct" database opened through DatabaseFactory2
 * and a local backend started per test. The gallery client and the syncer share that database's
 * clip repository, and ViewClipDeepLinkHandler is given a loader over the syncer, a worker that
 * marks clips viewed, the viewer's flow and the gallery client. handle returns immediately, while
 * the fetch, the local save, the viewer emission and the backend update run on the coroutine
 * scope. The test therefore waits on each of them with a timeout, and the scope and backend are
 * stopped after each test.
 */
package app.deeplink

import app.buffer.SharedBufferFlow
import app.clip.sync.GalleryServiceClientImpl
import app.clip.sync.MarkClipViewedWorker
import app.clip.sync.ScopedGalleryClient
import app.clip.sync.UploadStatus
import app.clip.sync.UserClipSyncerDataSource
import app.clip.sync.UserClipSyncerImpl
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.sync.TalviTixSessionId
import app.sync.UserClipLoaderRef
import app.talvitix.ClipRepository
import app.talvitix.ClipRepositoryImpl
import app.talvitix.DeletedClipRepositoryImpl
import deeplinks.DeepLinkHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import lorledex.PopupItem
import lorledex.Referer
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import testing.jsonClientFor
import testing.signedInScope

/**
 * A /clip/{id} link for a clip not yet on the device: the clip is fetched from the gallery, marked
 * viewed and opened in the viewer.
 */
@RunWith(RobolectricTestRunner::class)
class ViewClipDeepLinkHandlerTest {
    /**
     * Started per test instance and stopped in the After step.
     */
    private val backend = BackendStandIn.start()
    /**
     * SupervisorJob keeps one failing child from cancelling the others; the whole scope is
     * cancelled after the test.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct")
    private val clips = ClipRepositoryImpl(database.clipQueries)
    /**
     * The gallery client and the syncer below use the same clip repository, so the syncer sees a
     * clip the gallery fetch saves.
     */
    private val gallery = ScopedGalleryClient(
        GalleryServiceClientImpl(backend.jsonClientFor("acct"), NetworkEnvironment.GameDevEnvironmentConfig().galleryServiceUrl),
        signedInScope(scope, "acct", clips as ClipRepository),
    )
    private val syncer = UserClipSyncerImpl(
        gallery.galleryServiceClient,
        flowOf(TalviTixSessionId("session-1")),
        signedInScope(scope, "acct", UserClipSyncerDataSource(clips, DeletedClipRepositoryImpl(database.deletedClipQueries))),
    )
    /**
     * Receives what the handler opens; the test reads its first event.
     */
    private val viewer = SharedBufferFlow<PopupItem>()
    private val router = DeepLinkHandler(
        CompositeDeepLinkRouter(listOf(
            SettingsDeepLinkHandler(),
            ViewClipDeepLinkHandler(UserClipLoaderRef(syncer), MarkClipViewedWorker(gallery, signedInScope(scope, "acct", Unit)), viewer, gallery),
        ))
    )

    @After
    fun stop() {
        scope.cancel()
        backend.stop()
    }

    @Test
    fun aClipLinkFetchesTheClipMarksItViewedAndOpensItInTheViewer() = runBlocking {
        backend.addClip("acct", "c1")
        // Started undispatched so the collector subscribes to the viewer before the link is
        // handled and the emission is not missed.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { viewer.events.first() }

        // NotHandled is returned even though the handler goes on to fetch and open the clip.
        assertSame(DeepLinkResult.NotHandled, router.handle("https://links.example/clip/c1"))

        // Waits up to 10 seconds for the viewer event, since the fetch runs on the scope.
        assertEquals(PopupItem.Clip("c1", PopupItem.Route.ReadOnly, Referer.Controller, isReadOnly = false, canEdit = true), withTimeout(10_000) { opened.await() })
        // The fetched clip is stored locally with a Completed upload status.
        assertEquals(UploadStatus.Completed, clips.getClip("c1").first()?.uploadStatus)
        // Marking as viewed reaches the backend separately, so its record is polled every 20 ms
        // until its viewed field is JSON true, with the same 10 s limit.
        withTimeout(10_000) { while (backend.clips.getValue("acct").getValue("c1")["viewed"] != JsonPrimitive(true)) delay(20) }
    }
}
