/*
 * Constraint block that places an element 4 dp from the parent's start and at the parent's top,
 * leaving its end and bottom unset. LorleDexContent uses it for the 52 dp player strip.
 */
package drarofen

import androidx.compose.ui.unit.dp

object ConstrainFillParent : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val scope = o as androidx.constraintlayout.compose.ConstrainScope
        scope.start.linkTo(scope.parent.start, 4f.dp)
        scope.top.linkTo(scope.parent.top)
        return Unit
    }
}
