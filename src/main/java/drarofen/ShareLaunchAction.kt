package drarofen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.share.ShareActionRunner
import app.share.ShareActionWrapper
import app.share.ShareManager
import zp.s0_2

public class ShareLaunchAction(
  private val actionWrapper: ShareActionWrapper,
  private val shareManager: ShareManager,
  private val coroutineScope: CoroutineScope,
) : () -> Unit {

  /**
   * Each call starts a new coroutine in the given scope and returns without waiting for it.
   */
  override public fun invoke(): Unit {

    coroutineScope.launch(
      s0_2.a,
      block = ShareActionRunner(actionWrapper, shareManager, null)
    )
  }

}
