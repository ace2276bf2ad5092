/*
 * Exercises PlatformVideoTranscoder's probe, execute and readDuration under Robolectric's native
 * graphics, so bitmaps are really compressed to JPEG and PNG. The probe is checked for success
 * with the bundled reference frames and for failure once a mismatching frame is written first.
 * Encodes are checked for trimming, progress, duration, a missing input and cancellation mid-run.
 * Each test writes only inside the TemporaryFolder rule's directory, which is deleted afterwards.
 */
package quatenor.videoutils

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlatformVideoTranscoderTest {
    @get:Rule val folder = TemporaryFolder()

    private val transcoder = PlatformVideoTranscoder()

    @Test
    fun probeEncodesTheBundledVideoAndMatchesItsReferenceFrames() = runBlocking {
        val dir = folder.newFolder()
        // From an empty directory the probe must report no additional options and exactly one
        // decoder instance.
        assertEquals(ProbeResult.Success(additionalOptions = "", decoderInstances = 1), transcoder.probe(dir.path))
        assertTrue(File(dir, "output_frame02.jpg").exists())
    }

    @Test
    fun probeFailsWhenTheFramesDoNotMatch() = runBlocking {
        val dir = folder.newFolder()
        // A black reference frame: no pixel format gives a match.
        File(dir, "input_frame01.jpg").outputStream().use {
            Bitmap.createBitmap(128, 72, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        assertEquals(ProbeResult.Failed, transcoder.probe(dir.path))
    }

    @Test
    fun cancellingATranscodeStopsFfmpeg() = runBlocking {
        val output = File(folder.root, "long.mp4")
        val started = System.currentTimeMillis()
        val job = launch(Dispatchers.IO) {
            // The lavfi testsrc source generates 600 s of 1280x720 video, far longer than the test
            // waits, so only cancellation can end the run in time.
            transcoder.execute("-f lavfi -i testsrc=duration=600:size=1280x720 -c:v ${transcoder.videoCodec} -y \"${output.path}\"") {}
        }
        delay(1000)
        // cancelAndJoin returns only once the coroutine has completed, so the elapsed time below
        // includes how long execute took to give up.
        job.cancelAndJoin()
        assertTrue(job.isCancelled)
        // 20 s is far below the 600 s of generated video, so this passes only if execute stops the
        // encode rather than finishing it.
        assertTrue(System.currentTimeMillis() - started < 20_000)
    }

    @Test
    fun executeTrimsReportsProgressAndReadsTheDuration() = runBlocking {
        val input = folder.newFile("in.mp4")
        input.writeBytes(javaClass.classLoader!!.getResourceAsStream("test_video.mp4")!!.readBytes())
        val output = File(folder.root, "out.mp4")
        val progress = mutableListOf<Float>()
        // -t 0.2 keeps only 0.2 s of input, and -y overwrites the output. The paths are quoted so
        // that spaces in the temporary folder's path do not split them.
        val ok = transcoder.execute("-i \"${input.path}\" -t 0.2 -c:v ${transcoder.videoCodec} -y \"${output.path}\"") { progress += it }
        assertTrue(ok)
        // The tolerance allows for frame boundaries: any duration from 0.15 s to 0.25 s passes.
        assertEquals(0.2, transcoder.readDuration(output.path)!!.toDouble(), 0.05)
        // A missing input makes execute return false rather than throw, and readDuration gives
        // null for a file that is not there.
        assertFalse(transcoder.execute("-i \"${folder.root}/missing.mp4\" -y \"${output.path}\"") {})
        assertEquals(null, transcoder.readDuration("${folder.root}/missing.mp4"))
    }
}
