package app.lanvalin

import bugsettings.BugSettings
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetOptionsTaskTest {
    @Test
    fun laterOptionsWinAndEachFieldOptionDropsTheDefaultFields() {
        SetOptionsTask(intArrayOf(4, 2, 16)).run()

        val settings = BugSettings.getInstance()
        assertFalse(settings.fieldRequired)
        assertFalse(settings.defaultFields)
        assertFalse(settings.thanksDialogEnabled)
    }
}
