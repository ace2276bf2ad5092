package app.clip.sync

import quatenor.fenrotix.sync.UnScopedException

/** Throws [UnScopedException] when trimming is requested without an active sync scope. */
internal object TrimClipScopeGuard : () -> Nothing {
    /**
     * The Nothing return type lets this stand in for any block, because it never returns normally.
     */
    override fun invoke(): Nothing {
        throw UnScopedException("Called trim clip without active scope")
    }
}
