package app.settings.compose

import registry.StateRegistry
import tasks.InstabugShowTask

/**
 * Each click registers a new show task under the key "Instabug.show".
 */
internal object ShowInstabugAction : () -> Unit {
    override fun invoke() {
        StateRegistry.register(
            InstabugShowTask(),
            "Instabug.show"
        )
    }
}
