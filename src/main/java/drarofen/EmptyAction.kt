/*
 * A no-op () -> Unit for places that need a callback that does nothing.
 */
package drarofen

import kotlin.jvm.internal.Lambda

class EmptyAction() : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
