package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the clip library's banners, dots and tutorial, from the app's palette.
 */
val TextColor: Color = AppColors.TextPrimary
val AccentColor: Color = AppColors.Primary
val BorderColor: Color = AppColors.color_border
val DotBackgroundColor: Color = AppColors.Accent
val FadeColor: Color = AppColors.background
val FooterTextColor: Color = AppColors.BodyText
