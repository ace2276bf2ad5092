package app.fenrotix.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Text style of the promo banner's action button label.
object PromoFonts {
    val label = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
}
