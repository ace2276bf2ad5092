package debugsettings

import app.common.CurrentValueSource
import app.common.LambdaBase
import collections.toReadOnlyList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The flow of lists as the item source a settings screen shows: a view first gets [initial]'s
 * list, then every list the flow emits, collected on the main thread until the view is disposed.
 */
internal fun <T : Any> Flow<List<T>>.toListCollectable(initial: () -> List<T>): LambdaBase<T> =
    CurrentValueSource(
        map { it.toReadOnlyList() },
        initial().toReadOnlyList(),
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
    )
