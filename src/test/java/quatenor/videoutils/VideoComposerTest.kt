/*
 * Checks PlatformVideoTranscoder.composeVideo on copies of the bundled test video. The cases are a
 * trimmed clip with a sticker and a bumper appended, decoding parameters that must precede the
 * clip's input, and a missing clip. Results come back as TranscodeResult values rather than
 * exceptions. The length of the composed file is read back with readDuration and compared within a
 * tolerance.
 */
package quatenor.videoutils

import android.graphics.Bitmap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoComposerTest {
    @get:Rule val folder = TemporaryFolder()

    private val transcoder = PlatformVideoTranscoder()

    /**
     * Each call writes a fresh copy under its own name, so the clip and the bumper are separate
     * files with the same bytes.
     */
    private fun video(name: String) = File(folder.root, name).apply {
        writeBytes(VideoComposerTest::class.java.classLoader!!.getResourceAsStream("test_video.mp4")!!.readBytes())
    }

    @Test
    fun composesTrimmedClipWithStickerAndBumper() = runBlocking {
        val sticker = File(folder.root, "sticker.png").apply {
            // 0xffff0000 is opaque red in ARGB, and toInt() turns the Long into the signed Int
            // that eraseColor takes.
            outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(0xffff0000.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val output = File(folder.root, "out.mp4")
        val progress = mutableListOf<Float>()
        // Start "0.1" and end "0.3" cut 0.2 s from the clip at 128x72. The 20x20 sticker sits at
        // (64, 36), the centre of that frame.
        val result = transcoder.composeVideo(
            video("clip.mp4").path, "0.1", "0.3", 128, 72,
            listOf(StickerAsset(sticker.path, Position(64, 36), Size(20, 20), 45f)),
            output.path, video("bumper.mp4").path, null, "",
        ) { progress += it }
        assertEquals(TranscodeResult.Success, result)
        // The transcode reports its start before ffmpeg runs.
        assertEquals(0f, progress.first())
        // 0.2 s of clip followed by the 0.4 s bumper.
        assertEquals(0.6, transcoder.readDuration(output.path)!!.toDouble(), 0.1)
    }

    @Test
    fun decodingParamsGoBeforeTheClipTheyDecode() = runBlocking {
        // -stream_loop is an input option: after the clip's -i, ffmpeg would apply it to the output and fail.
        val result = transcoder.composeVideo(
            video("clip.mp4").path, "0.1", "0.3", 128, 72, emptyList(),
            File(folder.root, "out.mp4").path, null, "-stream_loop 0", "",
        ) {}
        assertEquals(TranscodeResult.Success, result)
    }

    @Test
    fun failsOnAMissingClip() = runBlocking {
        // Asks for 0 to 1 s of a file that does not exist; composeVideo must report Failure rather
        // than throw.
        val result = transcoder.composeVideo(
            File(folder.root, "missing.mp4").path, "0", "1", 128, 72, emptyList(),
            File(folder.root, "out.mp4").path, null, "", "",
        ) {}
        assertEquals(TranscodeResult.Failure, result)
    }
}
