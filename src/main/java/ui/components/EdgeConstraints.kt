/*
 * Constraint block that links a reference's top, bottom, start and end to the matching parent
 * edges, which centers it in the parent.
 */
package ui.components

import androidx.constraintlayout.compose.ConstrainScope

object EdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1){
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

    }
}
