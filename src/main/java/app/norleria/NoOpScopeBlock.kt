/*
 * A function of ClipQueryProvider that does nothing when invoked.
 */
package app.norleria

import app.clip2.ClipQueryProvider

internal object NoOpScopeBlock :
    Function1<ClipQueryProvider, Unit> {

    override fun invoke(receiver: ClipQueryProvider) {
    }
}
