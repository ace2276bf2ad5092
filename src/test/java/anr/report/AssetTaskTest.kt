/*
 * Checks that CoreUtils.downloadAnnouncementAssets fetches an announcement item's asset from the
 * test backend, writes it to a file and stores that file's path in announcement_assets_table. Each
 * test first clears the row, because the database outlives a single test. It then idles the main
 * looper until the stored path changes and compares the file's bytes with the source image.
 */
package anr.report

import android.content.ContentValues
import database.DatabaseProvider
import events2.CoreUtils
import model.Announcement
import model.AnnouncementGroup
import model.AnnouncementItem
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil
import java.io.File
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class AssetTaskTest {
    @get:Rule
    val sdk = SdkHostRule()

    /**
     * Reads asset_path for asset_id 3 and announcement_item_id 7, the item and group ids that
     * announcement() builds; null while no such row exists.
     */
    private fun storedPath(): String? =
        DatabaseProvider.getInstance().openDatabase().query("announcement_assets_table", arrayOf("asset_path"),
            "asset_id = ? AND announcement_item_id = ?", arrayOf("3", "7")).use { if (it.moveToFirst()) it.getString(0) else null }

    private val image = File("src/main/res/drawable/ibg_core_ic_play.png")

    /** An announcement whose group 7 has one item, 3, with the image on the SDK's backend as its asset. */
    private fun announcement() = Announcement().apply {
        title = "What's new"
        groups = arrayListOf(AnnouncementGroup().apply {
            id = 7
            items = arrayListOf(AnnouncementItem().apply { id = 3; url = sdk.backend.url() + "/assets/whats-new.png" })
        })
    }

    /** Builds the SDK; its database (kept for the process) holds no row of the asset yet. */
    private fun buildTheSdkWithoutTheAssetsRow() {
        buildTheSdk(sdk.app, sdk.backend)
        // The asset is served under the file name that the item's url ends with, and it is
        // registered before any download starts.
        sdk.backend.assets["whats-new.png"] = image.readBytes()
        DatabaseProvider.getInstance().openDatabase().delete(arrayOf("3", "7"), "announcement_assets_table", "asset_id = ? AND announcement_item_id = ?")
    }

    @Test
    fun anAnnouncementsAssetIsDownloadedIntoTheSdksCacheAndItsPlaceStored() {
        buildTheSdkWithoutTheAssetsRow()

        CoreUtils.downloadAnnouncementAssets(announcement())

        idleMainLooperUntil { storedPath() != null }
        assertArrayEquals(image.readBytes(), File(storedPath()!!).readBytes())
    }

    @Test
    fun anAssetRowAlreadyStoredIsPointedAtTheNewFile() {
        buildTheSdkWithoutTheAssetsRow()
        DatabaseProvider.getInstance().openDatabase().insert("announcement_assets_table", ContentValues().apply {
            put("asset_id", 3L); put("announcement_item_id", 7L); put("asset_path", "/gone")
        })

        CoreUtils.downloadAnnouncementAssets(announcement())

        // The wait is for the path to differ from /gone rather than just to exist, because the
        // seeded row already has a path.
        idleMainLooperUntil { storedPath() != "/gone" }
        assertArrayEquals(image.readBytes(), File(storedPath()!!).readBytes())
    }
}
