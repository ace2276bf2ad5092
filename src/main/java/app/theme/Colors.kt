package app.theme

import androidx.compose.ui.graphics.Color

// Colours of the library's tutorial and onboarding pieces, on the app's dark background.
val AccentColor = AppColors.Accent
val BorderColor = Color(0xFF6E6E7A)
val TextColor = Color(0xFFFFFFFF)
val DotBackgroundColor = Color(0xFF6E6E7A)
val FadeColor = AppColors.background
val FooterTextColor = Color(0xFFB0B0BC)
