package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Shapes of the clip viewer's player.
 */
object AppShapes {
    /** A clip's thumbnail and the player in feed mode: rounded like the library's clip cards. */
    val thumbnail = RoundedCornerShape(10.dp)
}
