package lorledex

import app.common.warnDefault

/**
 * Only logs a warning and has no other effect.
 */
object SaveDeniedAction: () -> Unit {
    override fun invoke() {
        warnDefault(
            message = "Unable to save to device, permission denied."
        )
    }
}
