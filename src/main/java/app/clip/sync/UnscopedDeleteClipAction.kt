/*
 * Always throws UnScopedException; deleteClips passes it to executeWith on the per-clip deletion
 * path.
 */
package app.clip.sync

import quatenor.fenrotix.sync.UnScopedException

internal object UnscopedDeleteClipAction : () -> Nothing {
  override fun invoke(): Nothing = throw UnScopedException("Called deleteClip without active scope")
}
