package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles shared by the app's buttons.
 */
object AppTextStyles {
    val button_text = TextStyle(color = AppColors.text_color, fontSize = 15.sp, fontWeight = FontWeight.Bold)
}
