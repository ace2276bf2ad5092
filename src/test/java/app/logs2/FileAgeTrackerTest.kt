package app.logs2

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A log file's age counts from its creation; where that can't be read, from its last change. */
@RunWith(RobolectricTestRunner::class)
class FileAgeTrackerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aNewFileIsYoungAndAFileWithoutACreationTimeFallsBackToItsLastChange() {
        val log = folder.newFile("sdk.log")
        assertTrue(FileAgeTracker(log).ageMillis in 0..60_000)

        val gone = File(folder.root, "gone.log")
        assertTrue(FileAgeTracker(gone).ageMillis >= System.currentTimeMillis() - 60_000)
    }
}
