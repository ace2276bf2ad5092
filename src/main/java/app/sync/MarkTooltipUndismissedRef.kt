/*
 * Suspend function value that calls the syncer's executeWith on every invocation, passing
 * UnScopedMarkTooltipFunction and a TooltipUndismissSyncLambda built around the same syncer.
 */
package app.sync

import app.account.sync.DebugAccountSettingsSyncer
import app.account.sync.TooltipUndismissSyncLambda
import app.account.sync.UnScopedMarkTooltipFunction

internal class MarkTooltipUndismissedRef(private val syncer: DebugAccountSettingsSyncer) :
    suspend () -> Unit {
    override suspend fun invoke() {
        syncer.executeWith(
            UnScopedMarkTooltipFunction,
            TooltipUndismissSyncLambda(syncer)
        )
    }
}
