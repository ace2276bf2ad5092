/*
 * Checks that the library data source lists only the signed-in account's clips, even though the
 * same database tables also hold another account's clip. Clips are written through the clip
 * repository. LibraryDataSourceImpl reads them back through the gallery view reader inside
 * LibraryDataSourceDatabases, for a scope signed in as account-1. Each flow is awaited with first
 * until it emits a matching value.
 */
package library

import app.auth.AccountId
import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import app.clip2.ClipModel
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clientconfig.PriveLinEnabled
import app.sync.ScopedProvider
import app.sync.ScopedUserDataImpl
import app.sync.ScopedValue
import app.sync.UserData
import app.talvitix.ClipGalleryViewReaderImpl
import app.talvitix.ClipRepositoryImpl
import app.talvitix.ExternalAuthRepositoryImpl
import app.talvitix.ServiceAnnouncementStoreImpl
import app.transcode.TranscodingSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryDataSourceTest {
    /**
     * One database holds rows for both accounts, so keeping account-2's clip out of the list is
     * the behaviour under test.
     */
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("account-1")

    /**
     * Builds a completed private Simple clip; only the id and owner vary, while the 30_000 ms
     * duration, the 1_000 creation value and session-1 stay fixed.
     */
    private fun clip(id: String, account: String) = ClipModel(
        id, account, ClipType.Simple, "https://clips/$id.m3u8", null, null, null, null, null, null, null,
        null, null, null, null, 30_000L, Relationship.Private, false, false, "Fortnite", "1.0", "android",
        "fortnite", null, 1_000L, null, null, null, null, UploadStatus.Completed, "session-1",
    )

    @Test
    fun theLibraryListsTheSignedInUsersClipsFromTheClipDatabase() = runBlocking {
        val clips = ClipRepositoryImpl(database.clipQueries)
        clips.saveClip(clip("mine", "account-1"))
        clips.saveClip(clip("theirs", "account-2"))
        val databases = LibraryDataSourceDatabases(
            ClipGalleryViewReaderImpl(database.clipGalleryQueries),
            ExternalAuthRepositoryImpl(database.externalAuthQueries),
            ServiceAnnouncementStoreImpl(database.serviceAnnouncementQueries),
        )
        // SupervisorJob keeps the scope alive if a child coroutine fails.
        val scope = CoroutineScope(SupervisorJob())
        // The same ScopedValue is both the only emission of the provider's flow and the value its
        // lambda returns, so the source is signed in as account-1 with these databases.
        val signedIn = ScopedValue(scope, UserData(AccountId("account-1"), databases))
        val source = LibraryDataSourceImpl(
            ScopedUserDataImpl(ScopedProvider(scope, flowOf(signedIn)) { signedIn }),
            emptyFlow(), emptyFlow(), flowOf(TranscodingSupport.Enabled), flowOf(PriveLinEnabled(false)), flowOf(emptyList()), flowOf(syvetia.CabinedModeState(false)),
        )

        // first skips any empty emission, so the assertion judges the first non-empty list, which
        // must hold "mine" and not account-2's "theirs".
        assertEquals(listOf("mine"), source.clipsFlow.first { it.isNotEmpty() }.map { it.clipId })
        // durationTime is awaited until it is positive, and its first positive value is expected
        // to be 1.
        assertEquals(1L, source.durationTime.first { it > 0 })
    }
}
