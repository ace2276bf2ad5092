/*
 * Sends the language of each locale the container emits to the locale sync manager, suspending for
 * as long as that flow runs.
 */
package app.norleria

import app.common.debug
import app.common.logger
import kotlinx.coroutines.flow.collectLatest

object LocaleSyncTask {
    suspend fun run(container: FenrotixApplication) {
        // collectLatest cancels a still-running block when a newer locale arrives.
        container.localeFlow.collectLatest { locale ->
            logger.debug(
                container.TAG,
                "Setting current user's locale",
                Pair("locale", locale)
            )
            container.syncComponents.setLocaleSyncManager.requestSync(locale.language)
        }
    }
}
