/*
 * Builds the current user's tooltip status stream from two dismissal sources: the scoped user
 * settings and the "hasDismissedFilterTooltip" string in the key-value store. Each source becomes
 * a Boolean, the two are paired and ORed, so either one being true marks the tooltip dismissed.
 * Each result is wrapped as a TooltipStatus whose dismiss emits on the sync handler's signal, and
 * user-data scoping is delegated to delegate.
 */
package app.sticker

import app.account.sync.MarkFilterTooltipDismissedSyncHandler
import app.talvitix.UserSettingsRepository
import app.flow.combineWith
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import app.sync.ValueFlowHolder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import keyvalue.CoroutineKeyValueStore

class TooltipStatusProvider(
    keyValueStore: CoroutineKeyValueStore,
    private val delegate: ScopedUserDataImpl<UserSettingsRepository>,
    markFilterTooltipDismissedSyncManager: MarkFilterTooltipDismissedSyncHandler
) : ScopedUserSource<UserSettingsRepository> by delegate {

    var hasDismissed = false

    val dismissSignal: ValueFlowHolder<Unit> = markFilterTooltipDismissedSyncManager

    val statusFlow: TooltipStateFlow = run {
        val userSettingFlow = delegate.scopedFlow(null) { holder ->
            holder.data.getForUser(holder.accountId.value)
        }
        // Drops null settings so DismissFlagMapper's cast never receives null.
        val settingsFlow = userSettingFlow.filterNotNull()
        val dismissFlag = DismissFlagFlow(settingsFlow)
        val keyFlow = keyValueStore.valueFlow("hasDismissedFilterTooltip")
        val keyFlag = StringFlagFlow(keyFlow)
        val hasDismissedFlag = keyFlag.combineWith(dismissFlag)
        // Each pair passes through CombinedFlagsAction, given this provider, before it is ORed.
        val flagPairs = hasDismissedFlag.onEach(CombinedFlagsAction(this))
        val combined = OrCombinedFlagFlow(flagPairs)
        TooltipStateFlow(combined, this)
    }
}
