package drarofen

import androidx.compose.ui.unit.dp

/**
 * Centers horizontally in the parent and aligns the top with the parent's top.
 */
object CenterConstraints : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        // Same two horizontal links as ConstrainPairLayout; the third link has zero margin.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
