package app.prefs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

// Full-width, start-aligned label for a text button, colored by [highlighted]
@Composable
private fun TextButtonContent(
    highlighted: Boolean,
    text: String,
): @Composable RowScope.() -> Unit =
    {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = pickColor(highlighted),
                fontSize = 16.sp,
            ),
        )
    }
