package app.settings.compose

import commands.StateRegistry
import tasks.InstabugShowTask

/**
 * Each click runs a new show task under the API name "Instabug.show".
 */
internal object ShowInstabugAction : () -> Unit {
    override fun invoke() {
        StateRegistry.execute(
            InstabugShowTask(),
            "Instabug.show"
        )
    }
}
