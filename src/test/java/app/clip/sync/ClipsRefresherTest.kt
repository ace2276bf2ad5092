/*
 * Checks ClipsRefresher, which fetches through FetchClipsRef2 and UserClipsSyncerImpl and stores
 * the results in the acct database. The page size comes from a flow: with 2, only the two newest
 * of three backend clips are stored; with null, a pull-to-refresh still stores clips. A third test
 * edits one clip's subEntries in the server JSON between refreshes. It counts local subentry rows
 * with raw SQL to show that an emptied list leaves no stored subentries.
 */
package app.clip.sync

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.sync.FetchClipsRef2
import app.sync.TalviTixSessionId
import app.talvitix.ClipRepositoryImpl
import app.talvitix.ClipStickerRepositoryImpl
import app.talvitix.ClipSubentryRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Duration.Companion.seconds
import standin.BackendStandIn
import testing.jsonClientFor
import testing.signedInScope

@RunWith(RobolectricTestRunner::class)
class ClipsRefresherTest {
    private val backend = BackendStandIn.start()
    /**
     * An HTTP client authorised for acct against the backend.
     */
    private val httpClient = backend.jsonClientFor("acct")
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct")
    private val clips = ClipRepositoryImpl(database.clipQueries)
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() = backend.stop()

    /**
     * The three repositories the syncer writes to, bundled as the payload of the signed-in scope.
     */
    private val stores = UserClipsSyncerDatabases(
        clips,
        ClipStickerRepositoryImpl(database.clipStickerQueries),
        ClipSubentryRepositoryImpl(database.clipSubentryQueries),
    )
    private val scoped = signedInScope(scope, "acct", stores)
    /**
     * The session id flow emits session-1, which the first test expects on every stored clip.
     */
    private val fetcher = UserClipsSyncerImpl(
        GalleryServiceClientImpl(httpClient, NetworkEnvironment.GameDevEnvironmentConfig().galleryServiceUrl),
        flowOf(TalviTixSessionId("session-1")),
        scoped,
    )
    /**
     * flowOf(2) supplies the page size that a pull-to-refresh uses for its fetch.
     */
    private val refresher = ClipsRefresher(FetchClipsRef2(fetcher), flowOf(2), scoped)

    @Test
    fun pullToRefreshStoresTheNewestPageOfTheAccountsClips() = runBlocking {
        // Clips are added oldest to newest by createdAt; addClip returns the id that the backend
        // generates.
        backend.addClip("acct", "old", createdAt = "2026-01-01T00:00:00Z")
        val mid = backend.addClip("acct", "mid", createdAt = "2026-01-02T00:00:00Z")
        val new = backend.addClip("acct", "new", createdAt = "2026-01-03T00:00:00Z")

        // The test does not wait on requestSync; it polls the database below until the clips
        // appear.
        refresher.requestSync(RefreshState.PullToRefresh(0.seconds))

        // Waits until exactly two clips are stored rather than reading once.
        val stored = withTimeout(10_000) { clips.getClips("acct").first { it.size == 2 } }
        assertEquals(setOf(new, mid), stored.map { it.id }.toSet())
        // Each stored clip carries the session id from the flow and a streaming URL filled in by
        // the fetch.
        assertTrue(stored.all { it.talviTixSessionId == "session-1" && it.streamingUrl != null })
    }

    @Test
    fun withoutAPageSizeOverrideAPullStillRefreshes() = runBlocking {
        backend.addClip("acct", "only")

        // A second refresher with a null page size, sharing the same fetcher and scope.
        ClipsRefresher(FetchClipsRef2(fetcher), flowOf<Int?>(null), scoped).requestSync(RefreshState.PullToRefresh(0.seconds))

        assertEquals(1, withTimeout(10_000) { clips.getClips("acct").first { it.isNotEmpty() } }.size)
    }

    @Test
    fun aClipWhoseSubentriesWereAllRemovedOnTheServerKeepsNoneAfterTheNextRefresh() = runBlocking {
        val reel = backend.addClip("acct", "reel")
        val onServer = backend.clips.getValue("acct")
        // Opens the database file read-only through the platform API and counts subentry rows for
        // the clip, bypassing the repositories.
        fun localSubentries() = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("acct.db").path, null, SQLiteDatabase.OPEN_READONLY)
            .use { DatabaseUtils.longForQuery(it, "SELECT count(*) FROM ClipSubentryModel WHERE compositeClipId = ?", arrayOf(reel)) }

        // Adds two subentries to the server's JSON for the clip before the first refresh.
        onServer[reel] = JsonObject(onServer.getValue(reel) + ("subEntries" to Json.parseToJsonElement("""[{"id":"a"},{"id":"b"}]""")))
        // refreshClips is called directly rather than through requestSync, so the count is taken
        // right after it returns with no polling.
        refresher.refreshClips(RefreshState.PullToRefresh(0.seconds))
        assertEquals(2L, localSubentries())

        // An empty array rather than a missing key, so the refresh sees the clip with zero
        // subentries.
        onServer[reel] = JsonObject(onServer.getValue(reel) + ("subEntries" to JsonArray(emptyList())))
        refresher.refreshClips(RefreshState.PullToRefresh(0.seconds))
        assertEquals(0L, localSubentries())
    }
}
