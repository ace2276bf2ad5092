package anr.report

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

    private fun storedPath(): String? =
        DatabaseProvider.getInstance().openDatabase().query("announcement_assets_table", arrayOf("asset_path"),
            "asset_id = ? AND announcement_item_id = ?", arrayOf("3", "7")).use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun anAnnouncementsAssetIsDownloadedIntoTheSdksCacheAndItsPlaceStored() {
        buildTheSdk(sdk.app, sdk.backend)
        val image = File("src/main/res/drawable/ibg_core_ic_play.png")
        val announcement = Announcement().apply {
            title = "What's new"
            groups = arrayListOf(AnnouncementGroup().apply {
                id = 7
                items = arrayListOf(AnnouncementItem().apply { id = 3; url = image.toURI().toString() })
            })
        }

        CoreUtils.downloadAnnouncementAssets(announcement)

        idleMainLooperUntil { storedPath() != null }
        assertArrayEquals(image.readBytes(), File(storedPath()!!).readBytes())
    }
}
