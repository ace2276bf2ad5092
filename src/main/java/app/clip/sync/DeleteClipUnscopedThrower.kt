/*
 * A singleton function object: every call throws UnScopedException and never returns.
 */
package app.clip.sync

import quatenor.fenrotix.sync.UnScopedException

internal object DeleteClipUnscopedThrower : () -> Nothing {
    override fun invoke(): Nothing {
        throw UnScopedException("Called deleteClip without active scope")
    }
}
