package app.norleria

import app.auth.SessionState

/**
 * ScopedDataMapper is the object version of the function which is used to represent the scopeData.
 */
internal object ScopedDataMapper : (SessionState.Active) -> ScopedData {
    /**
     * Only reads userScope from the active session; nothing else is consulted.
     */
    override operator fun invoke(authenticated: SessionState.Active): ScopedData = authenticated.userScope
}
