/*
 * Casts each value to UserSettingsModel and forwards its hasDismissedFilterTooltip flag; any other
 * value fails at the cast.
 */
package app.sticker

import app.clip2.UserSettingsModel
import kotlinx.coroutines.flow.FlowCollector

class DismissFlagMapper<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val settings = value as UserSettingsModel
        val flag = settings.hasDismissedFilterTooltip
        collector.emit(flag)
    }
}
