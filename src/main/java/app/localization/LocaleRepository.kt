/*
 * Keeps the app's localized strings in one shared flow driven by a debug locale option, and offers
 * Flow and observable helpers that rerun whenever those strings change. A cycle option runs an
 * endless rotation through the languages; any other option resolves its strings once. The shared
 * flow starts at once in the given scope and replays the latest strings, so a late collector gets
 * a value immediately.
 */
package app.localization

import app.localization.collectableOf as toObservableValue
import app.common.BaseViewModel as ObservableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class LocaleRepository(
    private val provider: LocalizedStringProvider,
    private val debugLocaleFlow: MutableStateFlow<LocaleOption>,
    scope: CoroutineScope,
) : Localized {
    /**
     * flatMapLatest cancels a running cycle as soon as another option is set, and sharing keeps a
     * single upstream collection for all collectors.
     */
    private val localeFlow: SharedFlow<LocalizedStrings2> = debugLocaleFlow.flatMapLatest { option ->
        if (option is LocaleOption.Cycle) {
            flow { SharedLocalizedFlowCollector(provider, option).collect(this) }
        } else {
            flowOf(resolveLocale(option, provider))
        }
    }.shareIn(scope = scope, started = SharingStarted.Eagerly, replay = 1)

    sealed class LocaleOption {
        data class Cycle(
            val cycleDuration: Duration,
        ) : LocaleOption()

        data class Locale(
            val languageCode: Localized.LanguageCode,
        ) : LocaleOption()

        object LongStringsOption : LocaleOption()
        object SystemOption : LocaleOption()
    }

    /**
     * Over flowOf(Unit), mapLocalized reruns the mapping on every strings emission, while the
     * observable starts from mapping applied to currentLocale().
     */
    override fun <T> localizedValue(mapping: (LocalizedStrings2) -> T): ObservableValue<T> =
        flowOf(Unit).mapLocalized { strings, _ -> mapping(strings) }.toLocalizedValue(mapping)

    override fun <R> Localized.mapStrings(mapping: suspend (LocalizedStrings2) -> R): Flow<R> =
        this.localeFlow().mapLatest { mapping(it) }

    /**
     * A new upstream value cancels the inner flow for the previous value, and each strings change
     * restarts the mapping for the current value.
     */
    override fun <T, R> Flow<T>.flatMapLocalized(
        mapping: suspend (LocalizedStrings2, T) -> Flow<R>,
    ): Flow<R> =
        flatMapLatest { value -> localeFlow().flatMapLatest { strings -> mapping(strings, value) } }

    /**
     * Resolves the option directly instead of reading the shared flow, so its result can differ
     * from the last strings emitted, for example while a Cycle option is active.
     */
    override fun currentLocale(): LocalizedStrings2 = resolveLocale(debugLocaleFlow.value, provider)

    override fun <R> Localized.flatMapStrings(mapping: suspend (LocalizedStrings2) -> Flow<R>): Flow<R> =
        this.localeFlow().flatMapLatest { mapping(it) }

    override fun <T, R> Flow<T>.mapLocalized(mapping: suspend (LocalizedStrings2, T) -> R): Flow<R> =
        flatMapLatest { value -> localeFlow().map { strings -> mapping(strings, value) } }

    override fun localeFlow(): Flow<LocalizedStrings2> = localeFlow

    // Starts from the strings of the current locale and follows the flow afterwards.
    override fun <T> Flow<T>.toLocalizedValue(mapping: (LocalizedStrings2) -> T): ObservableValue<T> =
        this.toObservableValue(mapping(currentLocale()))

    companion object {
        // The cycle collector walks this list and emits only the Locale entries, so languages
        // rotate in LanguageCode declaration order.
        val LOCALE_OPTIONS: List<Pair<String, LocaleOption>> = buildList {
            add(Pair("System", LocaleOption.SystemOption))
            for (languageCode in Localized.LanguageCode.values()) {
                add(Pair(languageCode.name, LocaleOption.Locale(languageCode)))
            }
            add(Pair("Long Strings", LocaleOption.LongStringsOption))
            add(Pair("Cycle 1s", LocaleOption.Cycle(1.seconds)))
            add(Pair("Cycle 5s", LocaleOption.Cycle(5.seconds)))
            add(Pair("Cycle 10s", LocaleOption.Cycle(10.seconds)))
        }
    }
}
