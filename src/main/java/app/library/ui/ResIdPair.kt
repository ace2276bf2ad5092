package app.library.ui

import androidx.annotation.DrawableRes
import com.ralviza.fenrotix.R

/**
 * Represents a pair of icon resource IDs for selected and unselected states.
 *
 * @property selectedResId The resource ID for the selected icon. Defaults to `R.drawable.ic_star_filled`.
 * @property unselectedResId The resource ID for the unselected icon. Defaults to `R.drawable.ic_star`.
 */
data class ResIdPair(
    @DrawableRes
    val selectedResId: Int = R.drawable.ic_star_filled,
    @DrawableRes
    val unselectedResId: Int = R.drawable.ic_star,
)
