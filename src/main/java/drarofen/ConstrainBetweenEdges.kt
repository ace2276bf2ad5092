/*
 * Centers the constrained item inside reference on both axes, linking each edge to the matching
 * edge of reference with zero margins and a 0.5 bias.
 */
package drarofen

import androidx.compose.ui.unit.dp

/**
 * Centers the content between the edges of the given reference.
 */
class ConstrainBetweenEdges(val reference: androidx.constraintlayout.compose.ConstrainedLayoutReference) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        val margin = 0f
        constrainAs.start.linkTo(reference.start, margin.dp, margin.dp)
        constrainAs.end.linkTo(reference.end, margin.dp, margin.dp)
        // A bias of 0.5 splits any leftover space evenly between the two sides.
        constrainAs.horizontalBias = 0.5f

        constrainAs.top.linkTo(reference.top, margin.dp, margin.dp)
        constrainAs.bottom.linkTo(reference.bottom, margin.dp, margin.dp)
        constrainAs.verticalBias = 0.5f
    }
}
