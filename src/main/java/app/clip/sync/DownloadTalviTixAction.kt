/*
 * When invoked, calls the manager's sendEvent with the manager's own notification event bus.
 */
package app.clip.sync

internal class DownloadTalviTixAction(private val manager: DownloadTalviTixManagerImpl) : () -> Unit {
  override fun invoke() {
    manager.sendEvent(quateNorEventBus = manager.notificationEventBus)
  }
}
