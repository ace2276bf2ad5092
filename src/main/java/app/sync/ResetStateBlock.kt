/*
 * Receives a ClipQueryProvider but uses none of it; each call simply returns Unit.
 */
package app.sync

import app.clip2.ClipQueryProvider

private object ResetStateBlock: (ClipQueryProvider) -> Unit {
    override fun invoke(clipQueryProvider: ClipQueryProvider) = Unit
}
