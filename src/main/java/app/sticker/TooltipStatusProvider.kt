package app.sticker

import app.account.sync.MarkFilterTooltipDismissedSyncHandler
import app.talvitix.UserSettingsRepository
import app.flow.combineWith
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import app.sync.ValueFlowHolder
import cq.s0_2
import cq.t0_2
import keyvalue.CoroutineKeyValueStore

class TooltipStatusProvider(
    keyValueStore: CoroutineKeyValueStore,
    private val delegate: ScopedUserDataImpl,
    markFilterTooltipDismissedSyncManager: MarkFilterTooltipDismissedSyncHandler
) : ScopedUserSource<UserSettingsRepository> by delegate {

    var hasDismissed = false

    /**
     * Declared before statusFlow, so it is already assigned when this is handed to the flows
     * below.
     */
    val dismissSignal: ValueFlowHolder<Unit> = markFilterTooltipDismissedSyncManager

    val statusFlow: TooltipStateFlow = run {
        val userSettingFlow = delegate.scopedFlow(null) { holder ->
            holder.data.getSettingsForUser(holder.accountId)
        }
        val settingsFlow = s0_2(userSettingFlow)
        val dismissFlag = DismissFlagFlow(settingsFlow)
        // The value stored under this key is parsed by StringFlagFlow.
        val keyFlow = keyValueStore.valueFlow("hasDismissedFilterTooltip")
        val keyFlag = StringFlagFlow(keyFlow)
        val hasDismissedFlag = keyFlag.combineWith(dismissFlag)
        val flagPairs = t0_2(CombinedFlagsAction(this, null), hasDismissedFlag)
        val combined = OrCombinedFlagFlow(flagPairs)
        // Passes this before construction ends; only members initialised above are ready.
        TooltipStateFlow(combined, this)
    }
}
