/*
 * Casts its two arguments to a ShareOption and a Boolean result, logs them through trackSignIn
 * with the sign-in method and clip type, and calls onSuccess only when the result is true.
 */
package lorledex

import analytics.AnalyticsTracker
import app.clip.ShareOption
import app.clip.sync.ClipType

class ShareActionHandler2(
    private val analytics: AnalyticsTracker,
    private val signInMethod: String,
    private val clipType: ClipType,
    private val onSuccess: () -> Unit,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        val shareOption = first as ShareOption
        val result = second as Boolean
        analytics.trackSignIn(
            signInMethod, clipType, shareOption.stableId, result, false
        )
        if (result) onSuccess.invoke()
    }
}
