package app.localization

/**
 * The common type of the per-language string tables (AppStrings, FrenchStrings, ...), held by
 * [LocalizedStrings2.resources].
 */
interface LocalizedStrings
