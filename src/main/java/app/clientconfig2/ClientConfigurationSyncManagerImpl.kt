package app.clientconfig2

import app.sync.ScopedFlowWrapper
import app.sync.ScopedLaunchHolder
import app.sync.ScopedSyncManager

class ClientConfigurationSyncManagerImpl(
  private val syncAction: suspend () -> Unit,
  scopedFlowWrapper: ScopedFlowWrapper
) : ScopedLaunchHolder(scopedFlowWrapper) {

  /**
   * Failures are swallowed here, so nothing further is reported by this class.
   */
  override fun onFailure(
    model: Unit,
    state: Unit,
    error: Throwable
  ) {
    // no-op
  }

  override suspend fun execute(args: Unit, state: Unit) {
    // Retry policy comes from callWithDefaultRetry.
    ScopedSyncManager.callWithDefaultRetry(
      scoped = this,
      args = args,
      action = syncAction
    )
  }
}
