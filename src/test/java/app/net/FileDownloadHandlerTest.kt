package app.net

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule

/** A download the backend doesn't answer with the file fails, and the SDK's asset cache keeps nothing of it. */
@RunWith(RobolectricTestRunner::class)
class FileDownloadHandlerTest {
    @get:Rule
    val sdk = SdkHostRule()

    @Test
    fun aMissingAssetIsReportedAndNotCached() {
        val asset = fh.a_2.a(sdk.app, sdk.backend.url() + "/assets/gone.mp4")
        var failure: Throwable? = null

        fh.a_2.b(asset, object : fh.a_2.a_3 {
            override fun a(asset: di.a_2) {}

            override fun b(error: Throwable) {
                failure = error
            }
        })

        assertNotNull(failure)
        assertFalse(asset.n.exists())
        assertFalse(java.io.File(asset.n.path + ".part").exists())
    }
}
