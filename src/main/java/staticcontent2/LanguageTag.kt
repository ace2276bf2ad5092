package staticcontent2

import app.localization.Localized.LanguageCode

/**
 * The locale tag a language code is named after: PT_BR gives "pt-BR", ES_419 "es-419", EN "en".
 */
internal fun LanguageCode.toTag(): String {
    val parts = name.split('_')
    return (listOf(parts.first().lowercase()) + parts.drop(1)).joinToString("-")
}
