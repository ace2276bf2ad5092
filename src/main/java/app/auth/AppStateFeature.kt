/*
 * Exposes the auth display state that screens observe, as a ValueSource.
 */
package app.auth

import app.common.ValueSource

interface AppStateFeature {
    fun appState(): ValueSource<AuthDisplayState>
}
