/*
 * Suspending action that invalidates the stored access token and then passes a reason string to
 * the auth HTTP client, but only when the auth storage is the debug variant. Otherwise it only
 * reports through ensureDefault.
 */
package app.debug.settings

import app.auth.AuthStorageDebug
import app.common.ensureDefault
import debugsettings.DebugSettingsFeatureImpl
import kotlinx.coroutines.CoroutineScope

class InvalidAccessTokenAction(
    private val helper: DebugSettingsFeatureImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The as? cast yields null for any other storage type, which sends control to the else
        // branch instead of throwing.
        val storage = helper.authStorage as? AuthStorageDebug

        if (storage != null) {
            storage.invalidateAccessToken()
            helper.authHttpClient.onValue("invalidating access from debug menu")
        } else {
            ensureDefault("authStorage is not AuthStorageDebug." +
                    "This means that Debug mode isn't turned on for this environment")
        }
    }
}
