/*
 * Constraint block that puts an element just below titleRef and stretches it to the parent's
 * start, end and bottom, with a 4 dp margin on each of the four links. LorleDexContent uses it for
 * the details panel in landscape when e.f_2.n(popup) is false.
 */
package drarofen

import androidx.compose.ui.unit.dp

class ConstrainTitleRow(val titleRef: androidx.constraintlayout.compose.ConstrainedLayoutReference) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val scope = o as androidx.constraintlayout.compose.ConstrainScope
        val end = scope.end
        val parentEnd = scope.parent.end
        val margin = 4f
        end.linkTo(parentEnd, margin.dp)
        scope.start.linkTo(scope.parent.start, margin.dp)
        scope.top.linkTo(titleRef.bottom, margin.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin.dp)
        return Unit
    }
}
