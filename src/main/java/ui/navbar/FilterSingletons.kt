/*
 * Holds a mutable, app-wide badge lambda, set to FilterBadgeContent by default.
 */
package ui.navbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object FilterSingletons
{
    var badgeContentLambda: @Composable BoxScope.() -> Unit = FilterBadgeContent
}
