/*
 * Renders a bug-report panel. ReportButton turns an optional visible report state into a title and
 * subtitle and hands them to ActionButton. ActionButton stacks a spacer, a full-width button and,
 * when a subtitle exists, the subtitle between two spacers. These sit inside a panel with rounded
 * top corners and a minimum height. The caller's modifier is applied to the panel and is also
 * chained onto the inner spacers, button and subtitle, so anything added to it reaches those
 * children too.
 */
package app.settings.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.ReportBugState
import theme.ButtonColor
import theme.ButtonTextColor
import theme.PanelBackgroundColor
import theme.SecondaryTextColor

@Composable
fun ReportButton(
    modifier: Modifier = Modifier,
    state: ReportBugState.Visible?,
    onReportClick: () -> Unit,
) {
    // A null state still shows the button, with an empty title and no subtitle.
    ActionButton(
        buttonTitle = state?.reportBugActionTitle ?: "",
        subtitle = state?.reportBugSubtitle,
        modifier = modifier,
        onClick = onReportClick,
    )
}

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    buttonTitle: String,
    subtitle: String? = null,
    onClick: () -> Unit,
) {
    // Clip comes before background so the fill takes the rounded shape. The 15 dp top spacer plus
    // the 40 dp button make 55 dp, so without a subtitle the 100 dp minimum leaves empty space
    // below the button.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .heightIn(min = 100.dp)
            .background(PanelBackgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier.height(15.dp))
        // Vertical content padding is zero so the 15 sp label fits inside the fixed 40 dp height.
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(13.dp),
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 17.dp, end = 17.dp)
                .height(40.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ButtonColor,
                contentColor = MaterialTheme.colors.onPrimary,
            ),
            contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
        ) {
            Text(
                buttonTitle.uppercase(),
                style = TextStyle(color = ButtonTextColor, fontSize = 15.sp, fontWeight = FontWeight.Bold),
            )
        }
        // An empty but non-null subtitle still adds both 10 dp spacers. Text longer than five
        // lines ends in an ellipsis.
        subtitle?.let {
            Spacer(modifier.height(10.dp))
            Text(
                text = subtitle,
                modifier = modifier.padding(start = 10.dp, end = 10.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = TextStyle(color = SecondaryTextColor, fontSize = 14.sp, fontWeight = FontWeight.Bold),
            )
            Spacer(modifier.height(10.dp))
        }
    }
}
