/*
 * A zero-argument callback that runs resolveClickAction on the sheet's close button.
 */
package drarofen

import app.clip.AvailableStickersSheet

internal class ResetActionLambda(
    private val action: AvailableStickersSheet
) : Function0<Unit> {
    override fun invoke() {
        action.closeButton.resolveClickAction()
    }
}
