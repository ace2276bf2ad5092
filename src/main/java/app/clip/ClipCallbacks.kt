/*
 * Declares a source of OverlayState values plus a release operation.
 */
package app.clip

import app.common.ValueSource

interface ClipCallbacks {
    val player: ValueSource<OverlayState>

    fun release()
}
