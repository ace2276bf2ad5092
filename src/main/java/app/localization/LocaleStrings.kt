package app.localization

import core.DutchLocalizedStrings
import localization.ArabicStrings
import text.KoreanStrings

/**
 * The string table of this language. Only the tables that are in the build are listed; a language
 * whose table is not in the build yet shows the English one (AppStrings).
 */
fun Localized.LanguageCode.toStrings(): LocalizedStrings = when (this) {
    Localized.LanguageCode.AR -> ArabicStrings
    Localized.LanguageCode.ES -> SpanishStrings
    Localized.LanguageCode.ES_419 -> SpanishStrings2.PRIMARY
    Localized.LanguageCode.FR -> FrenchStrings
    Localized.LanguageCode.IT -> ItalianStrings
    Localized.LanguageCode.JA -> JapaneseStrings
    Localized.LanguageCode.KO -> KoreanStrings.INSTANCE
    Localized.LanguageCode.NL -> DutchLocalizedStrings.Instance
    Localized.LanguageCode.PL -> PolishStrings()
    Localized.LanguageCode.PT_BR -> ClipStrings()
    Localized.LanguageCode.RU -> ClipStrings2
    Localized.LanguageCode.TH -> UiStrings
    Localized.LanguageCode.TR -> TurkishStrings.INSTANCE
    Localized.LanguageCode.ZH_CN -> ChineseStrings
    Localized.LanguageCode.ZH_TW -> ClipStrings3
    else -> AppStrings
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
