/*
 * Draws a full-width, 56 dp box with up to three children placed at fixed alignments. A back
 * button sits at the start and calls onNavigate, the header's title is in the middle, and a close
 * button at the end calls onClose. Each button appears only when its flag is true. The caller's
 * modifier is applied to the box, and the bar fixes its own width and height after it.
 */
package app.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.norleria.Header

/**
 * The top bar of the settings pages: the header's title in the middle, a back button at the start
 * and a close button at the end, each shown on request.
 */
@Composable
fun SettingsTopBar(
    header: Header,
    showClose: Boolean,
    showBack: Boolean,
    onNavigate: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box overlays its children instead of placing them in a row, so the title is centred on
    // the whole bar rather than on the space between the buttons.
    Box(modifier.fillMaxWidth().height(56.dp)) {
        if (showBack) {
            IconButton(onClick = onNavigate, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
        }
        // A null title shows as empty text, and the bar keeps its height and buttons. A long title
        // is cut to one line with an ellipsis.
        Text(
            text = header.title ?: "",
            modifier = Modifier.align(Alignment.Center),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold),
        )
        // With showClose false, no close button is drawn and onClose can never be invoked from
        // this bar; the same holds for showBack and onNavigate.
        if (showClose) {
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
            }
        }
    }
}
