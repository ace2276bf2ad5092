/*
 * Runs the click action of the element's bottom-left button when one is set. The element must be
 * ClipElement.Available, or the cast throws.
 */
package drarofen

import app.clip.ClipContent
import kotlin.jvm.internal.Lambda

class CancelLoadAction(private val model: ClipContent.ClipElement) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (model as ClipContent.ClipElement.Available).bottomLeftActionButton?.resolveClickAction()
    }
}
