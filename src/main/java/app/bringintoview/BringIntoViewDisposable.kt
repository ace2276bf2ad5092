/*
 * Removes the request node from a BringIntoViewRequesterImpl's request list when its disposable
 * effect is disposed.
 */
package app.bringintoview

import androidx.compose.runtime.DisposableEffectResult

internal class BringIntoViewDisposable(
  private val requester: BringIntoViewRequester,
  private val request: BringIntoViewRequestNode
) : DisposableEffectResult {
  override fun dispose() {
    (requester as BringIntoViewRequesterImpl).requests -= request
  }
}
