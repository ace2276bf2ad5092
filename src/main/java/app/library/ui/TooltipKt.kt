package app.library.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clipping.OnboardingTip
import app.theme.AppColors

/**
 * Composable function to display a tooltip.
 *
 * This function uses the ClickableCard function to display the tooltip content.
 * The tooltip content is defined by the tooltip parameter.
 *
 * @param tooltip The OnboardingTip object representing the tooltip content.
 * @param modifier Modifier to be applied to the layout.
 *
 */
@Composable
fun Tooltip(
    tooltip: OnboardingTip,
    modifier: Modifier = Modifier
) {
    // Create a ClickableCard with the given modifier, header, main text, sub text, and actionHandler
    ClickableCard(
        modifier = modifier,
        header = tooltip.header,
        mainText = tooltip.mainText,
        subText = tooltip.subText,
        clickAction = remember(tooltip) { { tooltip.actionHandler() } }
    )
}

/**
 * Composable function to display a clickable card with header, main text, and sub text.
 *
 * This function uses a Column layout to arrange the header, main text, and sub text vertically.
 * The card is clickable and triggers an action when clicked.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param header The header text.
 * @param mainText The main text.
 * @param subText The sub text.
 * @param clickAction Callback to be invoked when the card is clicked.
 *
 */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    header: String,
    mainText: String,
    subText: String,
    clickAction: () -> Unit
) {
    // Padding is applied before clickable, so the 48dp side margins and the 36dp top and 24dp
    // bottom margins are not part of the click area. The remember keyed on clickAction keeps the
    // same onClick lambda until a different clickAction instance arrives. Tooltip remembers its
    // own lambda by tooltip equality, so an equal tooltip keeps the click handler stable. Only the
    // main text sets TextAlign.Center. The column centres the header and sub text as blocks, but
    // their wrapped lines keep the default alignment.
    Column(
        modifier = modifier
            .fillMaxWidth()
            // Add padding around the card and make it clickable
            .padding(PaddingValues(start = 48.dp, top = 36.dp, end = 48.dp, bottom = 24.dp))
            .clickable(onClick = remember(clickAction) { { clickAction() } }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Display the header text
        Text(text = header, color = AppColors.secondaryText, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)

        // Display the main text
        Text(
            text = mainText,
            color = AppColors.primaryText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // Display the sub text.
        Text(
            text = subText,
            modifier = Modifier.padding(PaddingValues(top = 12.dp)),
            color = AppColors.secondaryText,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
