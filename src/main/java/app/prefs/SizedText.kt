/*
 * Renders the text at 14sp in the colour that pickColor, imported as textColor, returns for the
 * buttonSelected flag.
 */
package app.prefs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.prefs.pickColor as textColor

class SizedText(private val text: String, private val buttonSelected: Boolean) {
    @Composable
    operator fun invoke() {
        Text(
            text,
            style = TextStyle(color = textColor(buttonSelected), fontSize = 14.sp)
        )
    }
}
