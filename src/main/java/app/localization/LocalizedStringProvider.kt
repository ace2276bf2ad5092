/*
 * Turns a StateFlow of locale ids into LocalizedStrings2 tables and offers flow operators that
 * pair values with those tables. currentLocale reads the state flow's value once, while localeFlow
 * wraps the flow in LocalizedStringFlow so each emitted locale becomes a fresh table. The
 * localizedStrings extensions react to locale changes by mapping or switching on that flow. The
 * Flow<T> extensions instead react to their own upstream values and read the locale only when a
 * value arrives.
 */
package app.localization

import app.common.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

class LocalizedStringProvider(private val localeFlow: StateFlow<Localized.LocaleId>): Localized {

    override fun currentLocale(): LocalizedStrings2 {
        return localeFlow.value.language.let { LocalizedStrings2(it.toStrings(), it.name) }
    }

    override fun localeFlow(): Flow<LocalizedStrings2> {
        return LocalizedStringFlow(localeFlow)
    }

    override fun <T> localizedCollectableOf(mapping: (LocalizedStrings2) -> T): BaseViewModel<T> {
        // flowOf(Unit) emits once, so the locale is read only when this flow is collected.
        val mapped = flowOf(Unit).localizedMap { ss, _ -> mapping(ss) }
        // Resolves to the Flow<T> extension below, which seeds the view model with mapping applied
        // to the locale current at this call.
        return mapped.collectableOf(mapping)
    }

    override fun <R> Localized.localizedStringsMap(mapping: suspend (LocalizedStrings2) -> R): Flow<R> {
        val newLocaleFlow = this.localeFlow()
        return newLocaleFlow.mapLatest(mapping)
    }

    override fun <R> Localized.localizedStringsFlatMapLatest(mapping: suspend (LocalizedStrings2) -> Flow<R>): Flow<R> {
        val newLocaleFlow = this.localeFlow()
        return newLocaleFlow.flatMapLatest(mapping)
    }

    // Each value is mapped with the strings of the locale current at that moment.
    override fun <T, R> Flow<T>.localizedMap(mapping: suspend (LocalizedStrings2, T) -> R): Flow<R> {
        // mapLatest cancels a mapping that is still running when the next upstream value arrives.
        return this.mapLatest { value ->
            mapping(currentLocale(), value)
        }
    }

    override fun <T, R> Flow<T>.localizedFlatMapLatest(mapping: suspend (LocalizedStrings2, T) -> Flow<R>): Flow<R> {
        return this.flatMapLatest { value ->
            mapping(currentLocale(), value)
        }
    }

    override fun <T> Flow<T>.collectableOf(mapping: (LocalizedStrings2) -> T): BaseViewModel<T> {
        // Computes the initial value once from the current locale and passes that value to the
        // collectableOf overload that takes a value.
        return this.collectableOf(mapping(currentLocale()))
    }


    // Emits the localized strings for every locale the upstream flow emits.
    private class LocalizedStringFlow(
        private val upstream: Flow<Localized.LocaleId>,
    ) : Flow<LocalizedStrings2> {
        /**
         * Upstream is collected anew for each collector, and a StateFlow upstream skips equal
         * locales, so repeating a locale builds no new table.
         */
        override suspend fun collect(collector: FlowCollector<LocalizedStrings2>) {
            upstream.collect { locale ->
                locale.language.let { collector.emit(LocalizedStrings2(it.toStrings(), it.name)) }
            }
        }
    }
}
