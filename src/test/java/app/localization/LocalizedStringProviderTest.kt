/*
 * Tests LocalizedStringProvider and LocaleRepository, each fed by a MutableStateFlow of LocaleId
 * that starts at Italian. Setting the flow's value switches the table that currentLocale() and
 * localeFlow() return. In the repository, a LocaleOption other than SystemOption takes precedence
 * over the platform locale.
 */
package app.localization

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalizedStringProviderTest {
    /**
     * JUnit creates a new instance of this class for each test, so every test starts from Italian.
     */
    private val platformLocale = MutableStateFlow(Localized.LocaleId("IT", Localized.LanguageCode.IT))

    @Test
    fun localeChangeSwitchesTheStringTable() = runBlocking {
        val provider = LocalizedStringProvider(platformLocale)
        assertEquals(ItalianStrings.deleteClipFailed(), provider.currentLocale().resources.deleteClipError())

        platformLocale.value = Localized.LocaleId("JP", Localized.LanguageCode.JA)

        // This is checked right after the assignment, with no suspension in between, so
        // currentLocale() is expected to follow the flow's value at once.
        assertEquals(JapaneseStrings.deleteClipFailed(), provider.currentLocale().resources.deleteClipError())
        assertEquals(JapaneseStrings, provider.localeFlow().first().resources)
    }

    @Test
    fun englishLocaleGivesTheEnglishTable() {
        val provider = LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN)))
        assertEquals(AppStrings.deleteClipFailed(), provider.currentLocale().resources.deleteClipError())
    }

    @Test
    fun debugLocaleOptionWinsOverThePlatformLocale() = runBlocking {
        // This scope runs the repository's own coroutines; it is cancelled at the end so they stop
        // with the test.
        val scope = CoroutineScope(Dispatchers.Default)
        val option = MutableStateFlow<LocaleRepository.LocaleOption>(LocaleRepository.LocaleOption.SystemOption)
        val repository = LocaleRepository(LocalizedStringProvider(platformLocale), option, scope)
        assertEquals(ItalianStrings, repository.currentLocale().resources)

        option.value = LocaleRepository.LocaleOption.Locale(Localized.LanguageCode.JA)

        // currentLocale() follows the option at once. localeFlow() may emit the change later, so
        // the next line waits for it, up to 5 s.
        assertEquals(JapaneseStrings, repository.currentLocale().resources)
        withTimeout(5_000) { repository.localeFlow().first { it.resources == JapaneseStrings } }
        scope.cancel()
    }
}
