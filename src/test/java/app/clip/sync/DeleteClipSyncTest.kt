/*
 * Deletes clips through the app's own wrappers, checking the result on the backend. Single deletes
 * use a ScopedGalleryRepository over GalleryServiceClientImpl, wrapped in DeleteClipReference and
 * ErrorNotifyingScope. Batch deletes use BulkDeletionSyncer, wrapped in DeleteClipsRef and
 * TalviTixErrorHandler. Each test waits for the first state from observeRequests that is not
 * Pending, expects Success, and then inspects the backend's clip map for acct. Both paths share
 * one signed-in scope whose payload is the local stores.
 */
package app.clip.sync

import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.buffer.DropLatestFlow
import app.localization.Localized
import app.localization.LocalizedStringProvider
import app.clientconfig.BulkDeleteApiEnabled
import app.sync.ClipId
import app.sync.DeleteClipReference
import app.sync.DeleteClipsRef
import app.sync.SyncState
import app.sync.TalviTixSessionId
import app.talvitix.ClipRepositoryImpl
import app.talvitix.ClipStickerRepositoryImpl
import app.talvitix.ClipSubentryRepositoryImpl
import app.talvitix.DeletedClipRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import testing.jsonClientFor
import testing.signedInScope

@RunWith(RobolectricTestRunner::class)
class DeleteClipSyncTest {
    private val backend = BackendStandIn.start()
    private val httpClient = backend.jsonClientFor("acct")
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct")
    private val clips = ClipRepositoryImpl(database.clipQueries)
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() = backend.stop()

    /**
     * The local stores that the delete syncers write to, carried as the payload of the signed-in
     * scope.
     */
    private val stores = DeleteClipSyncerDatabases(
        clips,
        ClipStickerRepositoryImpl(database.clipStickerQueries),
        DeletedClipRepositoryImpl(database.deletedClipQueries),
        ClipSubentryRepositoryImpl(database.clipSubentryQueries),
    )
    private val scoped = signedInScope(scope, "acct", stores)
    /**
     * The repository pairs the gallery client with the scope; its galleryServiceClient is reused
     * for the bulk syncer.
     */
    private val repository = ScopedGalleryRepository(
        GalleryServiceClientImpl(httpClient, NetworkEnvironment.GameDevEnvironmentConfig().galleryServiceUrl),
        scoped,
    )
    /**
     * Notifications go to a DropLatestFlow and error text is resolved for US English; neither is
     * read in these tests.
     */
    private val manager = ErrorNotifyingScope(
        DeleteClipReference(repository),
        DropLatestFlow(),
        LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN))),
        scoped,
    )

    @Test
    fun deletingAClipRemovesItFromTheGallery() = runBlocking {
        val clipId = backend.addClip("acct", "c1")
        // Subscribed UNDISPATCHED before the request, so the final state cannot be emitted unseen.
        val done = async(start = CoroutineStart.UNDISPATCHED) {
            manager.observeRequests().filter { it !is SyncState.Pending }.first()
        }

        // The backend's clip id is wrapped in DeleteClipId before being handed to the manager.
        manager.requestSync(DeleteClipId(clipId))

        assertTrue(withTimeout(10_000) { done.await() } is SyncState.Success)
        assertFalse(backend.clips.getValue("acct").containsKey(clipId))
    }

    @Test
    fun bulkDeletingWithTheBatchApiRemovesEveryClipFromTheGallery() = runBlocking {
        val first = backend.addClip("acct", "a")
        val second = backend.addClip("acct", "b")
        val kept = backend.addClip("acct", "c")
        // The flag flow emits BulkDeleteApiEnabled(true), matching this test's batch-API case.
        val bulk = TalviTixErrorHandler(
            DeleteClipsRef(BulkDeletionSyncer(repository.galleryServiceClient, flowOf(BulkDeleteApiEnabled(true)), scoped)),
            DropLatestFlow(),
            LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN))),
            scoped,
        )
        val done = async(start = CoroutineStart.UNDISPATCHED) {
            bulk.observeRequests().filter { it !is SyncState.Pending }.first()
        }

        // first appears twice in the request. The test still expects Success, so a repeated id
        // does not fail the batch.
        bulk.requestSync(BulkDeletionRequest(listOf(ClipId(first), ClipId(second), ClipId(first))))

        assertTrue(withTimeout(10_000) { done.await() } is SyncState.Success)
        // Only the clip that the request did not name remains on the server.
        assertEquals(setOf(kept), backend.clips.getValue("acct").keys)
    }
}
