/*
 * Checks how PlatformLocaleProvider turns the device locale set by @Config into a LocaleId. The
 * region becomes the id's first value and the language becomes a LanguageCode: pt-rBR gives PT_BR,
 * while German, a language without strings, falls back to EN and keeps its region AT.
 */
package app.localization

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PlatformLocaleProviderTest {
    @Test
    @Config(qualifiers = "pt-rBR")
    fun theDeviceLocalePicksItsLanguageAndRegion() {
        val provider = PlatformLocaleProvider(RuntimeEnvironment.getApplication())
        assertEquals(Localized.LocaleId("BR", Localized.LanguageCode.PT_BR), provider.resolveCurrentLocale())
    }

    @Test
    @Config(qualifiers = "de-rAT")
    fun aLanguageWithoutStringsFallsBackToEnglish() {
        val provider = PlatformLocaleProvider(RuntimeEnvironment.getApplication())
        assertEquals(Localized.LocaleId("AT", Localized.LanguageCode.EN), provider.resolveCurrentLocale())
    }
}
