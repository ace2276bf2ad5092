/*
 * A function object that throws UnScopedException for a viewClip call made without an active
 * scope.
 */
package app.clip.sync

import quatenor.fenrotix.sync.UnScopedException

internal object ViewClipUnscopedStub : () -> Unit {
  override operator fun invoke() {
    throw UnScopedException("Called viewClip without active scope")
  }
}
