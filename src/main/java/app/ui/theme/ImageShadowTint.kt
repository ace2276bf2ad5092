package app.ui.theme

import androidx.compose.ui.graphics.Color

// The default tint of the blurred shadow that AsyncImage draws under an image.
val ImageShadowTint = Color(0x66000000)
