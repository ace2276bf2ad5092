package app.localization

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Endlessly walks through all language options, emitting each one's strings and
// waiting the cycle duration in between.
class SharedLocalizedFlowCollector(
    private val scope: LocalizedStringProvider,
    private val initialOption: LocaleRepository.LocaleOption,
) {
    suspend fun collect(collector: FlowCollector<LocalizedStrings2>) {
        while (true) {
            for (option in LocaleRepository.LOCALE_OPTIONS) {
                val localeOption = option.second
                // Only Locale entries emit, so each pass covers every language code once.
                if (localeOption is LocaleRepository.LocaleOption.Locale) {
                    collector.emit(resolveLocale(localeOption, scope))
                    // initialOption must be a Cycle; otherwise this cast throws.
                    delay((initialOption as LocaleRepository.LocaleOption.Cycle).cycleDuration)
                }
            }
        }
    }
}
