/*
 * Supplies the configured mutex to mutexLazy, throwing when none was set.
 */
package bearerauth

import kotlinx.coroutines.sync.Mutex

internal class MutexInitializer(private val plugin: BearerAuthPlugin) : () -> Mutex {
    override fun invoke(): Mutex {
        return plugin.mutex ?: throw Exception("header modifier misconfigured")
    }
}
