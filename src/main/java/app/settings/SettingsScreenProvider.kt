package app.settings

import app.common.LambdaBase
import app.common.BaseViewModel
import app.norleria.Header
import app.norleria.Stoppable

/**
 * Outlines an object responsible for providing details about the Settings screen config, such
 * as the configurations it exposes and the status object it uses.
 */
interface SettingsScreenProvider : Stoppable {
    val items: LambdaBase<SettingsItem>
    /**
     * statusState may hold null, so observers must handle an absent Header.
     */
    val statusState: BaseViewModel<Header?>
    val reportBugState: BaseViewModel<ReportBugState>

    /** Called each time the settings page is shown. */
    fun load()
}
