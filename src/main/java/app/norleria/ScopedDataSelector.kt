/*
 * A function object that picks the userScope out of an authed session state.
 */
package app.norleria

import app.auth.SessionState

object ScopedDataSelector : (SessionState.Authed) -> Any? {
    override fun invoke(authed: SessionState.Authed): Any? = authed.userScope
}
