/*
 * Runs the wrapped share action off the caller's thread: each invoke launches a new coroutine on
 * the Default dispatcher in the given scope, which builds a ShareActionRunner and runs it.
 */
package drarofen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.share.ShareActionRunner
import app.share.ShareActionWrapper
import app.share.ShareLauncher as ShareManager
import kotlinx.coroutines.Dispatchers

public class ShareLaunchAction(
  private val actionWrapper: ShareActionWrapper,
  private val shareManager: ShareManager,
  private val coroutineScope: CoroutineScope,
) : () -> Unit {

  override public fun invoke(): Unit {

    coroutineScope.launch(Dispatchers.Default) {
      ShareActionRunner(actionWrapper, shareManager).run()
    }
  }

}
