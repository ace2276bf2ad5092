/*
 * Ignores the ClipQueryProvider it receives; invoking it does nothing and returns Unit.
 */
package app.sync

import app.clip2.ClipQueryProvider

private object HideOverlayBlock: (ClipQueryProvider) -> Unit {
    override fun invoke(clipQueryProvider: ClipQueryProvider) = Unit
}
