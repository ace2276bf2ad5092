/*
 * Casts each value to String? and emits a Boolean: only case-insensitive "true" gives true, and
 * null gives false.
 */
package app.sticker

import kotlinx.coroutines.flow.FlowCollector

class FlagParseMapper<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val dismissed = (value as String?).toBoolean()
        collector.emit(dismissed)
    }
}
