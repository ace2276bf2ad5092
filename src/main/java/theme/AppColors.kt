package theme

/**
 * The name some screens use for [app.theme.AppColors].
 */
typealias AppColors = app.theme.AppColors
