package keyvalue

import kotlinx.coroutines.flow.Flow

/**
 * One key's stored value as [CoroutineKeyValueStore.valueFlow] gives it: the current value first,
 * then each change, null while the key is absent.
 */
typealias MappedValueFlow = Flow<String?>
