/*
 * Syncs the client configuration by running the injected syncAction through ScopedLaunchHolder,
 * which is given Dispatchers.IO, and each sync goes through callWithDefaultRetry.
 */
package app.clientconfig2

import app.sync.ScopedFlowWrapper
import app.sync.ScopedLaunchHolder
import app.sync.callWithDefaultRetry
import kotlinx.coroutines.Dispatchers

class ClientConfigurationSyncManagerImpl(
  private val syncAction: suspend () -> Unit,
  scopedFlowWrapper: ScopedFlowWrapper
) : ScopedLaunchHolder<Unit, Unit>(scopedFlowWrapper, Dispatchers.IO) {

  /**
   * Failures are dropped here: nothing is logged or rethrown.
   */
  override fun onSyncFailed(
    request: Unit,
    value: Unit?,
    reason: Throwable
  ) {
    // no-op
  }

  override suspend fun performSync(request: Unit, value: Unit) {
    callWithDefaultRetry(
      scoped = this,
      args = request,
      action = syncAction
    )
  }
}
