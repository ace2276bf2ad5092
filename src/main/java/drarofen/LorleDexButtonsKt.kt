/*
 * Draws a full-screen overlay that shows a title and a small loading indicator, with an optional
 * action button pinned to its bottom edge. ClipActionOverlay reads a clip overlay state and passes
 * its text, its bottom action's title and its enabled flag to ClipActionButton. ClipActionButton
 * only draws what it is given, and clicks go back through the lambda the caller supplies.
 */
package drarofen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clip.PreparingOverlay as ClipOverlayState
import app.library.ui.LoadingIndicator
import app.library.ui.LoadingIndicatorSize
import theme.AppColors

// Full-screen overlay with a centered title and loading indicator and,
// when requested, an action button at the bottom
@Composable
fun ClipActionButton(
    text: String,
    label: String?,
    showButton: Boolean,
    onClick: () -> Unit,
) {
    // The outer Box is marked disabled for accessibility and carries a clickable modifier with
    // clicks turned off and an empty handler. Only the Button below has a live click target.
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = false) { disabled() }
            .clickable(enabled = false, onClick = {})
    ) {
        // The Column fills the whole Box and paints the overlay background edge to edge. Its
        // children are centered on both axes, so the title sits directly above the indicator in
        // the middle of the screen.
        Column(
            modifier = Modifier
                .background(AppColors.overlayBackground, RectangleShape)
                .fillMaxSize()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(PaddingValues(bottom = 20.dp)),
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
            )
            // The indicator gets the same 20dp bottom padding as the title, which lifts the
            // centered pair slightly above true center.
            LoadingIndicator(modifier = Modifier.padding(PaddingValues(bottom = 20.dp)), size = LoadingIndicatorSize.SMALL)
        }
        // When showButton is false, no Button is composed at all, so the overlay shows only the
        // title and the indicator.
        if (showButton) {
            // The outer padding is 20dp on each side, 12dp on top and 16dp at the bottom. The 50dp
            // minimum height applies inside that padding and before the inner 4dp vertical
            // padding, which leaves at least 42dp inside. The Int argument to RoundedCornerShape
            // is a percentage, so at a 50dp height the corner radius is 13 percent of 50dp, or
            // 6.5dp.
            Button(
                onClick = { onClick() },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .padding(PaddingValues(20.dp, 12.dp, 20.dp, 16.dp))
                    .sizeIn(minHeight = 50.dp)
                    .padding(PaddingValues(vertical = 4.dp)),
                shape = RoundedCornerShape(13),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground),
            ) {
                // A null label renders as empty text, and the button still shows whenever
                // showButton is true.
                Text(
                    text = label ?: "",
                    color = AppColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 15.sp,
                )
            }
        }
    }
}

/**
 * The button's visibility follows action.isEnabled, so a disabled action hides the button entirely
 * instead of greying it out.
 */
@Composable
fun ClipActionOverlay(state: ClipOverlayState) {
    val title = state.text
    val action = state.bottomAction
    // The lambda reads state.bottomAction when clicked, not the action captured above. It performs
    // whatever action the state holds at that moment.
    ClipActionButton(title, action.title, action.isEnabled, { state.bottomAction.resolveClickAction() })
}
