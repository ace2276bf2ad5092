/*
 * Requests a valid test clip through the automation client held by an AutomationClientScope.
 */
package app.clip.sync

import app.sync.UserData
import kotlinx.coroutines.CoroutineScope

internal class RequestValidTestClipContinuation(
    private val syncer: AutomationClientScope,
) {

  /**
   * Both arguments are ignored.
   */
  suspend operator fun invoke(scope: CoroutineScope, data: UserData<Unit>) =
      syncer.fenrotixServiceAutomationClient.requestValidTestClip()
}
