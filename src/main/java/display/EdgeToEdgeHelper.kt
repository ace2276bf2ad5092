package display

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * Lets an activity draw behind the status and navigation bars.
 */
object EdgeToEdgeHelper {
    fun enable(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }
}
