/*
 * Wraps each Boolean in a TooltipStatus whose hasDismissed is that value and whose dismiss lambda
 * emits Unit on the provider's dismissSignal.
 */
package app.sticker

import kotlinx.coroutines.flow.FlowCollector

class TooltipStateMapper<T>(
    private val collector: FlowCollector<TooltipStatus>,
    private val statusProvider: TooltipStatusProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val shouldShow = value as Boolean
        val status = TooltipStatus(
            hasDismissed = shouldShow,
            dismiss = { statusProvider.dismissSignal.emit(Unit) }
        )
        collector.emit(status)
    }
}
