package app.bringintoview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Registers the request node with the requester and returns a disposable that removes the
 * request from the requester when the effect leaves the composition.
 */
internal class BringIntoViewDisposeEffect(
  private val requester: BringIntoViewRequester,
  private val request: BringIntoViewRequestNode
) : Function1<DisposableEffectScope, DisposableEffectResult> {
  /**
   * This cast holds only because the effect is created solely for BringIntoViewRequesterImpl. Any
   * other requester throws ClassCastException.
   */
  override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
    (requester as BringIntoViewRequesterImpl).requests += request
    return BringIntoViewDisposable(requester, request)
  }
}
