package app.clip.sync

import quatenor.fenrotix.sync.UnScopedException

/**
 * Fallback for requesting a test clip while no scope is active; always throws.
 */
val testClipRequest: () -> Unit = {
    throw UnScopedException("Called requestTestClip without active scope")
}
