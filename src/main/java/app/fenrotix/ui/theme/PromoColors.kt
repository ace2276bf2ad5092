package app.fenrotix.ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

// Colours of the promo banner and its action button: a light button with dark text when enabled,
// a grey one with light text when disabled.
object PromoColors {
    val bannerBackground = AppColors.announcementBackground
    val subtitle = AppColors.secondaryText
    val containerA = Color(0xFFFFFFFF)
    val contentA = Color(0xFF6E6E7A)
    val textDark = Color(0xFF121218)
    val textLight = Color(0xFFB0B0BC)
}
