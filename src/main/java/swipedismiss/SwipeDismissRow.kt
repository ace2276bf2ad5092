/*
 * Draws one notification as a 60dp white rounded card, with a result icon centered at the start
 * and a column beside it that holds the bold title over an optional detail line. Both the icon
 * choice and the click handling branch on whether the icon is DefaultIcon. That case selects the
 * failure drawable and enables onFailureClick.
 */
package swipedismiss

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.notification.NotificationViewState
import com.ralviza.fenrotix.R
import progress.ProgressBar
import theme.ProgressColor
import theme.StatusTextColor
import theme.TrackColor

/**
 * A row showing the result icon, the title and the current detail of a notification.
 * Clicking a failed row calls [onFailureClick].
 */
@Composable
fun SwipeRow(
    state: NotificationViewState,
    onFailureClick: () -> Unit
) {
    // Padding comes before clip, background and clickable, so the white rounded card and its click
    // area are inset 4dp on every side, which leaves them 52dp tall inside the 60dp row.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(4.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable {
                // Only a DefaultIcon row reacts, and clicks on any other row run nothing.
                if (state.icon is NotificationViewState.NotificationIcon.DefaultIcon) {
                    onFailureClick()
                }
            }
    ) {
        Spacer(modifier = Modifier.width(10.dp))
        val (icon, content) = createRefs()
        // DefaultIcon shows the failed drawable, and every other icon shows the success one.
        Image(
            painter = painterResource(
                id = if (state.icon == NotificationViewState.NotificationIcon.DefaultIcon)
                    R.drawable.ic_clip_share_failed_13dp
                else
                    R.drawable.ic_clip_share_success_13dp
            ),
            contentDescription = null,
            modifier = Modifier
                .size(25.dp)
                .constrainAs(icon) {
                    // Linking both top and bottom centers the 25dp icon vertically, leaving 13.5dp
                    // above and below it in the 52dp inner height.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 12.dp)
                }
        )
        // Both vertical edges carry 12dp margins, so the column is centered between them, and it
        // starts 12dp past the icon's end.
        Column(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top, 12.dp)
                bottom.linkTo(parent.bottom, 12.dp)
                start.linkTo(icon.end, 12.dp)
            }
        ) {
            Text(
                text = state.title,
                modifier = Modifier.wrapContentWidth(),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            val detail = state.detail
            // A null detail leaves only the title.
            if (detail != null) {
                // Any Detail other than Loading or Message falls to the empty branch and draws
                // nothing.
                when (detail) {
                    NotificationViewState.Detail.Loading -> {
                        // Loading shows a small progress indicator under the title in place of
                        // message text.
                        ProgressBar(
                            Modifier.size(16.dp),
                            ProgressColor,
                            TrackColor.copy(alpha = 0.3f),
                            PaddingValues(end = 72.dp)
                        )
                    }
                    is NotificationViewState.Detail.Message -> {
                        // Message text is smaller and regular weight, so it sits under the bold
                        // title.
                        Text(
                            text = detail.text,
                            modifier = Modifier.wrapContentWidth(),
                            style = TextStyle(
                                color = StatusTextColor,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
