/*
 * Sends list snapshots to each view: createView replays initial at once, then streams every list
 * from source until the view is disposed.
 */
package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Like [ValueSource] except producing a [ReadOnlyList]
 */
class CurrentValueSource<T: Any>(
  private val source: Flow<ReadOnlyList<T>>,
  private val initial: ReadOnlyList<T>?,
  private val scope: CoroutineScope
): LambdaBase<T>() {
  override fun createView(l: (ReadOnlyList<T>) -> Unit): Disposable {
    // A null initial sends nothing until source emits.
    initial?.let { l(it) }

    return CoroutineDisposable(l, scope, source)
  }
}
