package keyvalue

import kotlinx.coroutines.flow.Flow

/**
 * A key's values as CoroutineKeyValueStore.valueFlow gives them: the stored string, null while
 * the key is absent.
 */
typealias MappedValueFlow = Flow<String?>
