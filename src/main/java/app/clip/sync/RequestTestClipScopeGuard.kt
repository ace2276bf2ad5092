package app.clip.sync

import quatenor.fenrotix.sync.UnScopedException

/** Throws [UnScopedException] when a test clip is requested without an active sync scope. */
private object RequestTestClipScopeGuard : () -> Nothing {
    /**
     * The Nothing return type lets this stand in for any block, because it never returns normally.
     */
    override fun invoke(): Nothing = throw UnScopedException("Called requestTestClip without active scope")
}
