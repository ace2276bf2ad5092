/*
 * A stoppable source of settings items that can be asked to refresh.
 */
package app.settings2

import app.common.LambdaBase
import app.norleria.Stoppable

interface SettingsController : Stoppable {
  val items: LambdaBase<SettingsItem>
  fun refresh()
}
