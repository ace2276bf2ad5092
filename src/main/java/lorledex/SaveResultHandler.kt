package lorledex

import login.callback.AuthCallback

/**
 * Receives the outcome of saving a clip to the device.
 */
typealias SaveResultHandler = (AuthCallback.AuthOutcome) -> Unit
