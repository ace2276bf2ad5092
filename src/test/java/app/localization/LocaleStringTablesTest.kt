/*
 * Robolectric tests that set the device locale through @Config resource qualifiers, then check
 * which string table LocalizedStringProvider picks from PlatformLocaleProvider's locale flow, by
 * its locale identifier and by a few of its texts. For Spanish the region decides the table:
 * es-rMX maps to ES_419 and es-rES maps to ES. The Turkish test also reaches the Russian and Thai
 * tables directly through LanguageCode.toStrings().
 */
package app.localization

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LocaleStringTablesTest {
    @Test
    @Config(qualifiers = "tr-rTR")
    fun aTurkishDeviceGetsTheTurkishTable() {
        val strings = stringsOfThisDevice()
        // The identifier is upper case.
        assertEquals("TR", strings.localeIdentifier)
        assertEquals("Oynat", strings.strings.play())
        // The Russian table names its members otherwise; the screens' names reach them.
        val russian = Localized.LanguageCode.RU.toStrings()
        assertEquals("Воспроизвести", russian.play())
        assertEquals("Фильтр клипов по Fortnite отключён", russian.filterGameDisabled("Fortnite"))
        assertEquals("1920 на 1080", russian.resolutionDescription("1920", "1080"))
        // The Thai table gives the texts without arguments as properties.
        val thai = Localized.LanguageCode.TH.toStrings()
        assertEquals("ปิดเสียง", thai.mute())
        assertEquals("1920x1080", thai.resolution("1920", "1080"))
    }

    @Test
    @Config(qualifiers = "ar")
    fun anArabicDeviceGetsTheArabicTable() {
        val strings = stringsOfThisDevice()
        assertEquals("AR", strings.localeIdentifier)
        assertEquals("تشغيل", strings.strings.play())
    }

    @Test
    @Config(qualifiers = "nl")
    fun aDutchDeviceGetsTheDutchTable() {
        val strings = stringsOfThisDevice()
        assertEquals("NL", strings.localeIdentifier)
        assertEquals("Clips filteren op Fortnite uitgeschakeld", strings.strings.filterGameDisabled("Fortnite"))
    }

    @Test
    @Config(qualifiers = "es-rMX")
    fun aLatinAmericanSpanishDeviceGetsItsTable() {
        val strings = stringsOfThisDevice()
        // A Mexican region gives the Latin American table, ES_419, and not ES.
        assertEquals("ES_419", strings.localeIdentifier)
        assertEquals("CERRAR SESIÓN", strings.strings.logoutConfirm())
    }

    @Test
    @Config(qualifiers = "es-rES")
    fun aSpainSpanishDeviceGetsItsTable() {
        val strings = stringsOfThisDevice()
        assertEquals("ES", strings.localeIdentifier)
        // The same filter text the Dutch test checks, worded for the Spain table.
        assertEquals("Filtrar vídeos por Fortnite desactivado", strings.strings.filterGameDisabled("Fortnite"))
        assertEquals("Vídeo no disponible", strings.strings.clipUnavailable())
    }

    /**
     * Builds a fresh PlatformLocaleProvider on the Robolectric application, reads the current
     * table once, and always cancels the provider's scope afterwards, even when the read throws.
     */
    private fun stringsOfThisDevice(): LocalizedStrings2 {
        val platform = PlatformLocaleProvider(RuntimeEnvironment.getApplication())
        try {
            // The table follows the locale that the test's @Config qualifiers gave the
            // application.
            return LocalizedStringProvider(platform.localeFlow()).currentLocale()
        } finally {
            // Joined, so the locale receiver is unregistered while this test's application stands.
            runBlocking { platform.scope.coroutineContext.job.cancelAndJoin() }
        }
    }
}
