package theme

import androidx.compose.ui.graphics.Color

// Colours of single screens and pieces: welcome, settings rows and report button, sticker
// section, player overlay and the share-progress row (drawn on a white card).
val BrandColor = Color(0xFF1C5FB8)
val PanelBackgroundColor = Color(0xFF24242E)
val ButtonColor = Color(0xFF2F80ED)
val ButtonTextColor = Color(0xFFFFFFFF)
val SecondaryTextColor = Color(0xFFB0B0BC)
val DividerColor = Color(0xFF3A3A48)
val IconTintColor = Color(0xFFFFFFFF)
val ButtonBackground = Color(0xFF2F80ED)
val DisabledButtonBackground = Color(0xFF6E6E7A)
val OverlayColor = Color(0x99000000)
val OverlayBackgroundColor = Color(0xCC000000)
val ErrorBackgroundColor = Color(0xFFB3261E)
val ProgressColor = Color(0xFF2F80ED)
val TrackColor = Color(0xFF2F80ED)
val StatusTextColor = Color(0xFF4A4A55)
