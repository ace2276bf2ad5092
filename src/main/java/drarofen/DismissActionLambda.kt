/*
 * A zero-argument callback that forwards each call to the wrapped sticker's addActionHandler.
 */
package drarofen

import app.clip.AvailableStickersSheet

internal class DismissActionLambda(
    private val action: AvailableStickersSheet.AvailableSticker
) : Function0<Unit> {
    override fun invoke() {
        action.addActionHandler()
    }
}
