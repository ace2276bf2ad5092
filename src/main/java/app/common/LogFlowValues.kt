package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Logs every value of the flow at verbose level with its class name and [formatter]'s text.
 */
fun <T: Any> Flow<T>.logFlowValues(
  tag: String,
  formatter: (T) -> String = EmptyStringMapper
): Flow<T> = onEach { value ->
  verboseDefault("$tag updated to ${value::class.qualifiedName} (${formatter(value)})")
}
