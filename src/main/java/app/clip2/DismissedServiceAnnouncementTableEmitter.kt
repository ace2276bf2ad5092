/*
 * Passed to notifyQueries; it names the single table whose listeners must re-run.
 */
package app.clip2

import kotlin.jvm.internal.Lambda

internal object DismissedServiceAnnouncementTableEmitter : Lambda<Unit>(1), ((String) -> Unit)
    -> Unit {
  override fun invoke(emit: (String) -> Unit) {
    emit("DismissedServiceAnnouncementModel")
  }
}
