package drarofen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import app.clip.ClipContent

/**
 * Spans the parent horizontally and anchors the top to the parent's top.
 */
class TopSpacerConstraint(val clipContent: ClipContent, val pagerState: BoxWithConstraintsScope) :
    Function1<ConstrainScope, Unit> {
    /**
     * The top margin is 68 when [e.f_2.n] does not hold for the clip content and the width is
     * at least 600, otherwise 8.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // With n false, a d() of 599 gives 8 and 600 gives 68. With n true, the margin is 8 at any
        // value.
        constrainAs.top.linkTo(constrainAs.parent.top, when {
            e.f_2.n(clipContent) ||
                    pagerState.d() < 600f -> {
                8f
            }

            else -> {
                68f
            }
        }.dp)
    }
}
