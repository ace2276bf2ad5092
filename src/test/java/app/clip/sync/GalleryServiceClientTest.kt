/*
 * Calls GalleryServiceClientImpl directly against the backend to check paging, filtering, flag
 * updates and deletion for one account's clips. Clips are created oldest to newest, so results
 * come back newest first and a page stops after pageSize entries. Passing a clip id as the second
 * argument starts the next page after that clip.
 */
package app.clip.sync

import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import network.NetworkEnvironment
import nv.BatchDeleteRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.BackendStandIn
import testing.jsonClientFor

class GalleryServiceClientTest {
    private val backend = BackendStandIn.start()
    private val authHttpClient = backend.jsonClientFor("acct")
    private val client: GalleryServiceClient =
        GalleryServiceClientImpl(authHttpClient, NetworkEnvironment.GameDevEnvironmentConfig().galleryServiceUrl)

    @After
    fun stop() = backend.stop()

    @Test
    fun pagesFiltersFavouritesViewsAndDeletesTheAccountsClips() = runBlocking {
        val old = backend.addClip("acct", "old", createdAt = "2026-01-01T00:00:00Z")
        val mid = backend.addClip("acct", "mid", createdAt = "2026-01-02T00:00:00Z", productId = "other")
        val new = backend.addClip("acct", "new", createdAt = "2026-01-03T00:00:00Z")

        // With a page size of 2, the newest two come back and old is left for the next page.
        val first = client.searchClips("acct", null, null, null, null, pageSize = 2).entries.map { it.clipId }
        assertEquals(listOf(new, mid), first)
        assertEquals(listOf(old), client.searchClips("acct", mid, null, null, null, 2).entries.map { it.clipId })
        // The last argument filters by product. mid was created with productId "other", so it
        // drops out.
        assertEquals(listOf(new, old), client.searchClips("acct", null, null, null, "fortnite", 10).entries.map { it.clipId })

        // deleteClip with favorite = true marks mid as a favourite instead of removing it, as the
        // later fetchClipInfo and search show.
        client.deleteClip("acct", mid, favorite = true)
        // Fetching metadata for old is enough to mark it viewed.
        client.fetchClipMetadata("acct", old)
        assertTrue(client.fetchClipInfo("acct", mid).favorite)
        assertTrue(client.fetchClipInfo("acct", old).viewed)
        // The true third argument limits the search to favourites, which is only mid.
        assertEquals(listOf(mid), client.searchClips("acct", null, true, null, null, 10).entries.map { it.clipId })

        client.deleteClip("acct", new)
        // The single delete and the batch delete together leave only mid on the server.
        client.deleteClips("acct", BatchDeleteRequest(listOf(old)))
        assertEquals(listOf(mid), client.searchClips("acct", null, null, null, null, 10).entries.map { it.clipId })
        // Fetching a deleted clip throws ClientRequestException, whose response carries status
        // 404.
        val missing = runCatching { client.fetchClipInfo("acct", new) }.exceptionOrNull()
        assertEquals(404, (missing as ClientRequestException).response.status.value)
        assertFalse(backend.clips.getValue("acct").containsKey(old))
    }
}
