/*
 * Constraint block that pins an element's start, end and bottom to the parent with no margin and
 * leaves its top free. LorleDexContent uses it for the clipped player area outside the landscape
 * layout.
 */
package drarofen

import androidx.compose.ui.unit.dp

object ConstrainEdges : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val scope = o as androidx.constraintlayout.compose.ConstrainScope
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        return Unit
    }
}
