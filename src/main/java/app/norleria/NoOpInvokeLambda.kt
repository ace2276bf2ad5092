package app.norleria

import app.clip2.ClipQueryProvider

/**
 * A single shared function object that accepts a ClipQueryProvider and does nothing with it.
 */
internal object NoOpInvokeLambda : (ClipQueryProvider) -> Unit {
    override fun invoke(api: ClipQueryProvider) {
        // no-op
    }
}
