/*
 * Lets a non-suspending callback start InvalidAccessTokenAction by launching it in GlobalScope and
 * returning at once.
 */
package app.debug.settings

import debugsettings.DebugSettingsFeatureImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubmitInvalidTokenAction(
    private val helper: DebugSettingsFeatureImpl
) : () -> Unit {

    override fun invoke() {
        GlobalScope.launch(block = InvalidAccessTokenAction(helper))
    }
}
