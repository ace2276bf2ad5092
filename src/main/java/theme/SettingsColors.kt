package theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Colours of the settings screen, from the app's palette.
 */
val SecondaryTextColor: Color = AppColors.secondaryText
val DividerColor: Color = AppColors.Inactive
val ButtonColor: Color = AppColors.ButtonPrimary
val ButtonTextColor: Color = AppColors.TextPrimary
val PanelBackgroundColor: Color = AppColors.CardBackground
val IconTintColor: Color = AppColors.iconTintActive
