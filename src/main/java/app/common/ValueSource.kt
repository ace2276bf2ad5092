/*
 * Single-value counterpart of CurrentValueSource: views get initial first when it is non-null,
 * then each flow value.
 */
package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Expose a Flow of T values
class ValueSource<T: Any>(
  private val flow: Flow<T>,
  private val initial: T?,
  private val scope: CoroutineScope
): BaseViewModel<T>() {
  override fun createView(l: (T) -> Unit): Disposable {
    initial?.let { l(it) }
    // Collection runs in scope until the returned handle is disposed.
    return CoroutineDisposable(l, scope, flow)
  }
}
