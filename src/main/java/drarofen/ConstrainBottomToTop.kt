package drarofen

import androidx.compose.ui.unit.dp

/**
 * Links the end to the parent's end with a margin of 4 and the top to the parent's top.
 */
object ConstrainBottomToTop : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        // The margin of 4 applies to this link only; the top link has none.
        constrainAs.end.linkTo(constrainAs.parent.end, 4.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
