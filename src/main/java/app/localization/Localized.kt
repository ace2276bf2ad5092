package app.localization

import app.common.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * Gives the strings of the user's locale, now and as they change. Classes that need strings take
 * a Localized and delegate to it.
 */
interface Localized {
    /**
     * The strings of the locale current at this call.
     */
    fun currentLocale(): LocalizedStrings2

    /**
     * The onboarding tips of [tipList] from [tipIndex] on, in their order: 0 gives every tip, the
     * last index only the last tip, and an index outside the list (-1 for no tips) none.
     */
    fun tipsFrom(tipList: List<String>, tipIndex: Int): List<String> =
        if (tipIndex in tipList.indices) tipList.subList(tipIndex, tipList.size).toList() else emptyList()

    /**
     * The strings of every locale in turn, starting with the current one.
     */
    fun localeFlow(): Flow<LocalizedStrings2>

    /**
     * A view model that starts with [mapping] of the current strings and maps them again on every
     * locale change.
     */
    fun <T> localizedCollectableOf(mapping: (LocalizedStrings2) -> T): BaseViewModel<T> =
        localeFlow().map(mapping).collectableOf(mapping)

    fun <T> localizedValue(mapping: (LocalizedStrings2) -> T): BaseViewModel<T> = localizedCollectableOf(mapping)

    /**
     * The flow as a view model whose first value is [mapping] of the current strings.
     */
    fun <T> Flow<T>.collectableOf(mapping: (LocalizedStrings2) -> T): BaseViewModel<T> =
        collectableOf(mapping(currentLocale()))

    fun <T> Flow<T>.toLocalizedValue(mapping: (LocalizedStrings2) -> T): BaseViewModel<T> = collectableOf(mapping)

    fun <R> Localized.mapStrings(mapping: suspend (LocalizedStrings2) -> R): Flow<R> =
        this.localeFlow().mapLatest { mapping(it) }

    fun <R> Localized.flatMapStrings(mapping: suspend (LocalizedStrings2) -> Flow<R>): Flow<R> =
        this.localeFlow().flatMapLatest { mapping(it) }

    fun <R> Localized.localizedStringsMap(mapping: suspend (LocalizedStrings2) -> R): Flow<R> =
        this.localeFlow().mapLatest(mapping)

    fun <R> Localized.localizedStringsFlatMapLatest(mapping: suspend (LocalizedStrings2) -> Flow<R>): Flow<R> =
        this.localeFlow().flatMapLatest(mapping)

    /**
     * Each value is mapped again whenever the locale changes.
     */
    fun <T, R> Flow<T>.mapLocalized(mapping: suspend (LocalizedStrings2, T) -> R): Flow<R> =
        flatMapLatest { value -> localeFlow().map { strings -> mapping(strings, value) } }

    fun <T, R> Flow<T>.flatMapLocalized(mapping: suspend (LocalizedStrings2, T) -> Flow<R>): Flow<R> =
        flatMapLatest { value -> localeFlow().flatMapLatest { strings -> mapping(strings, value) } }

    /**
     * Each value is mapped with the strings current when it arrives.
     */
    fun <T, R> Flow<T>.localizedMap(mapping: suspend (LocalizedStrings2, T) -> R): Flow<R> =
        mapLatest { value -> mapping(currentLocale(), value) }

    fun <T, R> Flow<T>.localizedFlatMapLatest(mapping: suspend (LocalizedStrings2, T) -> Flow<R>): Flow<R> =
        flatMapLatest { value -> mapping(currentLocale(), value) }

    /**
     * The languages the app has strings for; the names follow the locale tags ("pt-BR" is PT_BR).
     */
    enum class LanguageCode {
        EN, AR, ES, ES_419, FR, IT, JA, KO, NL, PL, PT_BR, RU, TH, TR, ZH_CN, ZH_TW,
    }

    /**
     * The user's region (country code) and language.
     */
    data class LocaleId(
        val region: String,
        val language: LanguageCode,
    )
}
