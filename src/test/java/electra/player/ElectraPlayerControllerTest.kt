/*
 * Drives a real ElectraPlayer under Robolectric with frames held to a 16 ms vsync, while the
 * controller reports states and positions through a PlayerListener into two lists. Each test
 * copies a short test video into a temporary folder and opens it. It then advances the main looper
 * with idle, so the player and the controller, which runs on Dispatchers.Main, move only as far as
 * the test lets them. Together the tests cover playback and ranged looping, queued seeks, the loop
 * limit, and media that fails to open.
 */
package electra.player

import androidx.test.core.app.ApplicationProvider
import com.evrivel.electraplayersdk.ElectraPlayer
import com.evrivel.electraplayersdk.ElectraPlayer.PlayerState
import com.evrivel.electraplayersdk.ElectraPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ElectraPlayerControllerTest {
    /**
     * Each test's copy of the video is written here and removed after the test.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * Kotlin runs this block before the property initializers declared below it, so the
     * choreographer is paused before the player exists.
     */
    init {
        // Frames come at a 16 ms vsync, as on a device, not at once.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /**
     * Every state the controller reports; the tests check the last one.
     */
    private val states = mutableListOf<PlaybackState>()
    /**
     * Reported playback positions, in seconds.
     */
    private val positions = mutableListOf<Float>()
    private val player = ElectraPlayer(ElectraPlayerView(ApplicationProvider.getApplicationContext()))
    /**
     * On Dispatchers.Main the controller's coroutines run only when the main looper is idled.
     */
    private val controller = ElectraPlayerController(
        player, CoroutineScope(Dispatchers.Main), PlayerListener({ states += it }, { positions += it }))

    /** Lets the main looper run frame by frame for the given time. */
    private fun idle(millis: Long) = repeat((millis / 16).toInt()) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }

    /**
     * Copies test_video.mp4 from test resources into clip.mp4 and returns its path; open fails if
     * the resource is missing.
     */
    private fun open(): String {
        val file = File(folder.root, "clip.mp4")
        file.writeBytes(ElectraPlayerControllerTest::class.java.classLoader!!.getResourceAsStream("test_video.mp4")!!.readBytes())
        return file.path
    }

    @Test
    fun playsPausesAndReportsThePosition() {
        player.open(open())
        player.play()
        idle(100)
        assertEquals(PlaybackState.PLAYING, states.last())
        // The test clip lasts about 0.4 s, within ±0.05 s.
        assertEquals(0.4, player.getDuration(), 0.05)
        controller.loopForever = true
        // With looping on, resuming over 0.1 to 0.3 s should keep every reported position inside
        // that range.
        controller.resume(0.1, 0.3, player.GetState(), "test")
        idle(1000)
        // A second of ranged playback must report positions, all inside 0.1 to 0.3.
        assertTrue(positions.isNotEmpty() && positions.all { it in 0.1f..0.3f })
        assertTrue(player.getLoopCount() > 0)
        controller.pause()
        idle(50)
        assertEquals(PlaybackState.PAUSED, states.last())
        assertEquals(PlayerState.Paused, player.GetState())
    }

    @Test
    fun queuesASeekWhileOneRuns() {
        player.open(open())
        player.play()
        idle(50)
        controller.pause()
        controller.seek(0.1)
        controller.seek(0.25)
        assertEquals(0.25, controller.queuedSeekSeconds!!, 0.0)
        idle(50)
        // After 50 ms the queued 0.25 s seek has been applied exactly.
        assertEquals(0.25, player.getPlayPosition(), 0.0)
        idle(50)
        assertEquals(false, controller.seekPending)
    }

    @Test
    fun stopsLoopingAtTheLoopLimitAndReportsTheEnd() {
        // The loop limit is derived from baseLoopCount, so updateMaxLoopCount is called before
        // playback starts.
        controller.baseLoopCount = 2
        controller.updateMaxLoopCount()
        player.open(open())
        player.setLooping(true)
        player.play()
        // 3000 ms covers about 7.5 plays of the 0.4 s clip, more than the limit derived from a
        // base of 2 loops.
        idle(3000)
        assertEquals(PlaybackState.STOPPED, states.last())
        assertEquals(PlayerState.Stopped, player.GetState())
    }

    @Test
    fun reportsAnErrorForMediaThatDoesNotOpen() {
        // The file was never written, so opening it should end in ERROR.
        player.open(File(folder.root, "missing.mp4").path)
        player.play()
        idle(50)
        assertEquals(PlaybackState.ERROR, states.last())
    }
}
