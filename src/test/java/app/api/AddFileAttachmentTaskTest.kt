/*
 * Builds the SDK enabled, then attaches four cache files in order through AddFileAttachmentTask.
 * It checks that SessionState keeps only the last three, in the order they were added.
 */
package app.api

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SessionState
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class AddFileAttachmentTaskTest {
    @After
    fun stop() {
        // SessionState is a shared singleton, so its attachments are cleared to keep them out of
        // later tests.
        SessionState.getInstance().fileAttachments.clear()
        forgetTheSdk()
    }

    @Test
    fun theSdkKeepsTheLastThreeAttachedFiles() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SdkBuildTask(AppContext.Builder(app, "app-token"), Feature.FeatureState.ENABLED).run()
        val uris = (1..4).map { n -> Uri.fromFile(File(app.cacheDir, "log$n.txt").apply { writeText("line $n") }) }

        uris.forEachIndexed { n, uri -> AddFileAttachmentTask(uri, "log${n + 1}.txt").run() }

        // uris.drop(1) is log2 to log4: the first file is evicted once a fourth is added.
        assertEquals(uris.drop(1), SessionState.getInstance().fileAttachments.keys.toList())
    }
}
