package ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Background of full-screen pages such as settings.
 */
val ScreenBackground: Color = AppColors.background
