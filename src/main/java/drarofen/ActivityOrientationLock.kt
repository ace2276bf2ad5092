package drarofen

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Disposable effect result which releases a portrait orientation lock when disposed.
 */
class ActivityOrientationLock(val activity: Activity?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        val activity = this.activity
        // Only a portrait request is reset; a null activity or any other orientation is left
        // untouched.
        if (activity != null && activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
