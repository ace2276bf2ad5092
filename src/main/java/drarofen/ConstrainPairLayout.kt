package drarofen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

/**
 * Links start and end to the parent, the top to the bottom of [startRef] and the bottom to the
 * top of [endRef].
 */
class ConstrainPairLayout(val startRef: androidx.constraintlayout.compose.ConstrainedLayoutReference, val endRef: androidx.constraintlayout.compose.ConstrainedLayoutReference) :
    Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    /**
     * Both horizontal sides link to the parent with no margin; startRef gives a top margin of 4
     * and endRef a bottom margin of 26.
     */
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(startRef.bottom, 4f.dp)
        constrainAs.bottom.linkTo(endRef.top, 26f.dp)
        val dimension = Dimension.fillToConstraints
        constrainAs.height = dimension
    }
}
