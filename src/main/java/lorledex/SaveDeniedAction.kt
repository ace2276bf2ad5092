/*
 * Callback that only logs a default warning that saving to the device was denied.
 */
package lorledex

import app.common.warnDefault

object SaveDeniedAction: () -> Unit {
    override fun invoke() {
        warnDefault(
            description = "Unable to save to device, permission denied."
        )
    }
}
