package app.logs2

import android.os.Build
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** A log file's age counts from its creation; where that can't be read (before API 26), from its last change. */
@RunWith(RobolectricTestRunner::class)
class FileAgeTrackerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aNewFileIsYoungAndWithoutACreationTimeTheAgeCountsFromTheLastChange() {
        val log = folder.newFile("sdk.log")
        assertTrue(FileAgeTracker(log).ageMillis in 0..60_000)

        val tenDays = TimeUnit.DAYS.toMillis(10)
        log.setLastModified(System.currentTimeMillis() - tenDays)
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 25)
        try {
            assertTrue(FileAgeTracker(log).ageMillis in tenDays..tenDays + 60_000)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
