package app.localization

/**
 * The strings of the user's locale, under the name the onboarding tips use for it.
 */
typealias LocalizationProvider = Localized
