package app.localization

import core.DutchLocalizedStrings
import localization.ArabicStrings
import text.KoreanStrings

/**
 * The string table of this language.
 */
fun Localized.LanguageCode.toStrings(): LocalizedStrings = when (this) {
    Localized.LanguageCode.EN -> AppStrings
    Localized.LanguageCode.AR -> ArabicStrings
    Localized.LanguageCode.ES -> SpanishStrings
    Localized.LanguageCode.ES_419 -> SpanishStrings2()
    Localized.LanguageCode.FR -> FrenchStrings
    Localized.LanguageCode.IT -> ItalianStrings
    Localized.LanguageCode.JA -> JapaneseStrings
    Localized.LanguageCode.KO -> KoreanStrings.INSTANCE
    Localized.LanguageCode.NL -> DutchLocalizedStrings()
    Localized.LanguageCode.PL -> PolishStrings()
    Localized.LanguageCode.PT_BR -> ClipStrings()
    Localized.LanguageCode.RU -> ClipStrings2
    Localized.LanguageCode.TH -> UiStrings
    Localized.LanguageCode.TR -> TurkishStrings()
    Localized.LanguageCode.ZH_CN -> ChineseStrings
    Localized.LanguageCode.ZH_TW -> ClipStrings3
}

/**
 * The strings an option of the debug locale setting stands for: a fixed language, or the
 * platform's locale for the others.
 */
fun resolveLocale(option: LocaleRepository.LocaleOption, provider: LocalizedStringProvider): LocalizedStrings2 =
    when (option) {
        is LocaleRepository.LocaleOption.Locale ->
            LocalizedStrings2(option.languageCode.toStrings(), option.languageCode.name)
        else -> provider.currentLocale()
    }
