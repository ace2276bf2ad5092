/*
 * Exercises the per-account clip database that DatabaseFactory2 opens under Robolectric. It
 * covers: replacing and trimming clips during sync, the viewed and favourite flags, hiding deleted
 * clips, recovery from a file that fails to migrate, and the query groups exposed by
 * ClipQueriesImpl. Writes go through repositories or query objects, and reads use first() on their
 * flows, so each assertion sees the state left by the writes before it.
 */
package app.clip.db

import android.database.sqlite.SQLiteDatabase
import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import app.clip.sync.StickerModelsForClip
import app.clip2.ClipModel
import app.clip2.ClipQueriesImpl
import app.clip2.ClipStickerModel
import app.clip2.DismissedServiceAnnouncementModel
import app.clip2.EulaStatus
import app.clip2.ServiceAnnouncement
import app.clip2.StickerModel
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.talvitix.ClipRepositoryImpl
import app.talvitix.DeletedClipRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sticker.StickerType

@RunWith(RobolectricTestRunner::class)
class ClipDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val gateway = DatabaseFactory2(DatabaseFactory(context))
    /**
     * The account-1 database, opened once per test instance and shared by the first test.
     */
    private val database = gateway.openDatabase("account-1")

    /**
     * Builds a clip where only the id and the favourite flag vary. Every clip shares account-1,
     * session-1, a 30 000 ms duration and the first UploadStatus entry.
     */
    private fun clip(id: String, favorite: Boolean) = ClipModel(
        id, "account-1", ClipType.Simple, "https://clips/$id.m3u8", null, null, null, null, null, null, null,
        null, null, null, null, 30_000L, Relationship.Private, null, favorite, "Game", "1.0", "android",
        "product", null, 1_000L, null, null, null, null, UploadStatus.entries.first(), "session-1",
    )

    @Test
    fun syncedClipsAreReplacedTrimmedMarkedAndHiddenOnceDeleted() = runBlocking {
        val clips = ClipRepositoryImpl(database.clipQueries)
        clips.saveClip(clip("a", favorite = true))
        clips.saveClip(clip("b", favorite = false))

        // A non-favourite sync keeps the favourites, drops the rest, then trims to the page size.
        clips.replaceClips(arrayListOf(clip("c", false)), "account-1", "session-1", 5, null, null, null, false)
        // After the first replace, favourite a survives, non-favourite b is gone, and the new clip
        // c is listed ahead of a.
        assertEquals(listOf("c", "a"), clips.getClips("account-1").first().map { it.id })
        // A page size of 2 leaves only the two new clips, e and d, so this time favourite a is
        // trimmed away along with c.
        clips.replaceClips(arrayListOf(clip("d", false), clip("e", false)), "account-1", "session-1", 2, null, null,
            null, false)
        assertEquals(listOf("e", "d"), clips.getClips("account-1").first().map { it.id })

        clips.setClipViewed("d")
        clips.setClipFavorite("e", true)
        // setClipViewed is read back through getClip as the viewed flag on d.
        assertEquals(true, clips.getClip("d").first()?.viewed)
        // At this point d is viewed and e is favourite. The count query for account-1 and
        // session-1 with the true flag returns exactly one clip.
        assertEquals(1L, clips.getClipCountFromAppSession("account-1", "session-1", true, null, null).first())

        // e is recorded only in the deleted-clip table, with no delete on the clip repository, and
        // that alone drops it from getClips.
        DeletedClipRepositoryImpl(database.deletedClipQueries).insertDeletedClips(arrayListOf("e"))
        assertEquals(listOf("d"), clips.getClips("account-1").first().map { it.id })
    }

    @Test
    fun aDatabaseThatFailsToMigrateIsDeletedAndRecreatedAndClearedOnLogOut() = runBlocking {
        val file = context.getDatabasePath("account-2.db")
        // The databases directory may not exist yet in a fresh Robolectric application, so it is
        // created before the raw file is written.
        file.parentFile!!.mkdirs()
        // A version-5 file without the tables its migrations alter.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply { version = 5 }.close()

        // Opening is expected to succeed rather than throw: the broken version-5 file is replaced
        // with a working database.
        val clips = ClipRepositoryImpl(gateway.openDatabase("account-2").clipQueries)
        clips.saveClip(clip("a", favorite = false))
        // The clip is read under account-1 because clip() always sets that account id, even inside
        // the account-2 database.
        assertEquals(listOf("a"), clips.getClips("account-1").first().map { it.id })

        // clearDatabase is expected to remove the file itself from disk.
        gateway.clearDatabase("account-2")
        assertFalse(file.exists())
    }

    @Test
    fun theAccountsRepositoriesJoinStickersFilterDismissedAnnouncementsAndKeepTheEulaStatus() = runBlocking {
        // Each getter on ClipQueriesImpl is used here only for the calls made on it. For example,
        // getTalviTixQueries saves stickers and getDeletedClipQueries saves a clip's sticker
        // placements.
        val account = ClipQueriesImpl(gateway.openDatabase("account-3"))
        account.getClipDownloadQueries().saveClip(clip("a", favorite = false))
        account.getTalviTixQueries().saveClips(
            arrayListOf(StickerModel("s1", "https://stickers/s1.png", StickerType.Common, 64, 64, null, "")))
        // Places sticker s1 on clip a. getStickerViewsForClip then returns the stored sticker's
        // image URL for that placement.
        account.getDeletedClipQueries().saveRecords(listOf(StickerModelsForClip("a", listOf(
            ClipStickerModel("p1", "a", 0.2f, 0.2f, 0.5f, 0.5f, 0, 0f, 0L, 1_000L, "s1", StickerType.Common)))))
        assertEquals(listOf("https://stickers/s1.png"),
            account.getClipUploadQueries().getStickerViewsForClip("a").first().map { it.imageUrl })

        // Each announcement uses its id as its title too; only the repeatable flag varies.
        fun announcement(id: String, repeatable: Boolean) = ServiceAnnouncement(id, id, "", null, null, null, repeatable)
        account.getClipPermissionQueries().insertAnnouncements(
            arrayListOf(announcement("once", false), announcement("again", true), announcement("new", false)))
        // Both dismissals carry 500, which is below the 1 000 passed to observeAnnouncement below.
        account.getClipGameQueries().saveDismissedAnnouncement(DismissedServiceAnnouncementModel(500L, "once"))
        account.getClipGameQueries().saveDismissedAnnouncement(DismissedServiceAnnouncementModel(500L, "again"))
        // The dismissed non-repeatable announcement is filtered out. The dismissed repeatable one
        // and the undismissed one are both returned.
        assertEquals(setOf("again", "new"), account.getClipPermissionQueries().observeAnnouncement(1_000L).first().map { it.id }.toSet())

        account.getAccountSyncQueries().saveEulaStatus(EulaStatus("account-3", true, 2L, null))
        // The saved EULA status is read back by account id with its version of 2.
        assertEquals(2L, account.getAccountSyncQueries().getEulaStatus("account-3").first()?.version)
    }
}
