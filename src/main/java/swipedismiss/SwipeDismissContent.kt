package swipedismiss

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty background drawn behind a row while it is swiped.
 */
object SwipeDismissContent {
    /**
     * A single stored lambda, so every swiped row reuses the same instance.
     */
    val swipeDismissContent: @Composable RowScope.() -> Unit = {
    }

}
