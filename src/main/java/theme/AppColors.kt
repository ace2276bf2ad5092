package theme

/**
 * The name some screens use for [app.theme.AppColors].
 */
typealias AppColors = app.theme.AppColors

/** The name the debug settings rows use for [app.theme.AppColors]. */
typealias ThemeColors = app.theme.AppColors
