/*
 * Returns the sessionViewModel's current state value as an OverlayState each time it is invoked.
 */
package com.ralviza.fenrotix.root

import app.clip.OverlayState

class ContentStateProvider(private val activity: MainActivity) : () -> OverlayState {
    override fun invoke(): OverlayState {
        val sessionState = activity.sessionViewModel.state.value
        return sessionState
    }
}
