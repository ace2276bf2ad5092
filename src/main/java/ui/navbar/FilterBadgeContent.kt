/*
 * Defines the badge as a composable lambda value rather than a function, so it can be stored and
 * swapped, as FilterSingletons does. It draws a 46 dp circle in the badge colour at 90% opacity,
 * with a 30 dp check image centred inside. requiredSize keeps both sizes even when the badge
 * slot's constraints differ.
 */
package ui.navbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralviza.fenrotix.R
import theme.AppColors

// Badge of a BadgedBox: a round, slightly translucent check mark.
val FilterBadgeContent: @Composable BoxScope.() -> Unit = {
    Box(
        modifier = Modifier
            .requiredSize(46.dp)
            .clip(CircleShape)
            .background(AppColors.badgeBackground)
            .alpha(0.9f),
        contentAlignment = Alignment.Center
    ) {
        // A null description marks the check as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.ic_check_white_26),
            contentDescription = null,
            modifier = Modifier.requiredSize(30.dp),
        )
    }
}
