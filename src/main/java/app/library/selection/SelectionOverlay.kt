/*
 * Lays a dimmed, tappable layer over the whole clip card and draws a round badge in its top-end
 * corner. While selected, the badge is filled with the primary colour and shows the label;
 * otherwise it is an empty white ring.
 */
package app.library.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * Covers a clip card in selection mode: a selected clip shows its position in the selection in a
 * badge; a tap toggles it.
 */
@Composable
fun SelectionOverlay(isSelected: Boolean, label: String, onClick: () -> Unit) {
    // The click is on the full-size outer box, so a tap anywhere on the card, the badge included,
    // runs onClick.
    Box(modifier = Modifier.fillMaxSize().background(AppColors.overlay).clickable(onClick = onClick)) {
        Box(
            modifier = Modifier.align(Alignment.TopEnd).padding(8.dp).size(24.dp).clip(CircleShape)
                .background(if (isSelected) AppColors.Primary else Color.Transparent)
                .border(2.dp, Color.White, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The label is left out while unselected, whatever it holds.
            if (isSelected) Text(text = label, color = Color.White, fontSize = 12.sp)
        }
    }
}
