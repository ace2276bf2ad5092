/*
 * Shrinks a text to fit its bounds. Each layout pass checks for visual overflow. If a size one
 * step smaller is still at least the range's minimum, it lowers the size, which recomposes and
 * lays the text out again. Drawing is held back until a pass settles.
 */
package tooltip

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.FontSizeRange

/**
 * Text that starts at the range's largest size and shrinks step by step while it overflows its
 * bounds, down to the smallest size; it is drawn once it fits or the smallest size is reached.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSizeRange: FontSizeRange,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // Both states are keyed on text and range, so a new text or range restarts at the largest
    // size, hidden.
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    var ready by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (ready) drawContent() },
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
        onTextLayout = { result ->
            val smaller = (fontSize.value - fontSizeRange.step.value).sp
            if (result.hasVisualOverflow && smaller.value >= fontSizeRange.min.value) {
                // Example: with max 20sp, step 2sp, min 14sp and steady overflow, the size goes
                // 20, 18, 16, 14; at 14 the next size, 12, is below min, so the else branch runs.
                fontSize = smaller
            } else {
                ready = true
            }
        },
    )
}
