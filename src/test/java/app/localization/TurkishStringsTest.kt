package app.localization

import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TurkishStringsTest {
    @Test
    @Config(qualifiers = "tr-rTR")
    fun aTurkishDeviceGetsTheTurkishTable() {
        val platform = PlatformLocaleProvider(RuntimeEnvironment.getApplication())
        try {
            val strings = LocalizedStringProvider(platform.localeFlow()).currentLocale()
            assertEquals("TR", strings.localeIdentifier)
            assertEquals("Oynat", strings.strings.play())
        } finally {
            platform.scope.cancel()
        }
    }
}
