package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

// Collects the flow in the given scope and hands every value to the action until disposed.
class CoroutineDisposable<T: Any>(private val action: (T) -> Unit, scope: CoroutineScope, private val flow: Flow<T>): Disposable {
  /**
   * Collection starts at construction, not on first use.
   */
  private val job = scope.launch {
    // Only upstream runs on Default; the action runs in the scope's own dispatcher.
    flow.flowOn(Dispatchers.Default).collect { action(it) }
  }

  override fun dispose() {
    job.cancel()
  }
}
