/*
 * Draws the filter icon, choosing the active or inactive tint from the filled flag. invoke must be
 * called from a composable context because it reads a painter resource.
 */
package ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralviza.fenrotix.R
import theme.AppColors

class FilledIconContent(private val filled: Boolean) {
    @Composable
    fun invoke() {
        // Both branches use the same drawable; only the tint depends on filled.
        val (iconRes, tint) = if (filled) {
            Pair(R.drawable.ic_filter_24, AppColors.iconTintActive)
        } else {
            Pair(R.drawable.ic_filter_24, AppColors.iconTintInactive)
        }
        // A null description marks the icon as decorative for accessibility.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = tint
        )
    }
}
