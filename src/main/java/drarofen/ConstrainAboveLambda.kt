/*
 * A constraint block that pins the layout's bottom to the parent's bottom and its top to the
 * anchor's bottom. Its start sits 12dp in from the parent's start.
 */
package drarofen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAboveLambda(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.top.linkTo(anchor.bottom)
        scope.start.linkTo(scope.parent.start, 12.dp)
    }
}
