/*
 * Maps a list position to the label of the share action at that index.
 */
package drarofen

import app.share.ShareActionWrapper

public class ShareActionGetter(private val actions: List<ShareActionWrapper>) : (Int) -> Any? {

  override public fun invoke(index: Int): Any? {
    val shareAction = actions[index]

    return shareAction.label()
  }

}
