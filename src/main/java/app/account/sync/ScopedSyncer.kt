/*
 * Declares a widescreen mode flow store and a suspending setter for muting clip notifications.
 */
package app.account.sync

import app.account.sync.WidescreenModeStatusProviderImpl.WidescreenModeFlow

interface ScopedSyncer {
  val store: WidescreenModeFlow
  suspend fun setClipNotificationsMuted(isMuted: Boolean)
}
