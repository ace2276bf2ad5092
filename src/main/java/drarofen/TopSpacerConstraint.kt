package drarofen

import androidx.compose.ui.platform.q2_2
import app.clip.ClipContent

/**
 * Spans the parent horizontally and anchors the top to the parent's top.
 */
class TopSpacerConstraint(val clipContent: ClipContent, val pagerState: v.o_2) :
    Function1<j2.g_2, Unit> {
    /**
     * The top margin is 68 when [e.f_2.n] does not hold for the clip content and the width is
     * at least 600, otherwise 8.
     */
    override fun invoke(constrainAs: j2.g_2) {
        q2_2.a(constrainAs.d, constrainAs.c.b, 0f, 6)
        q2_2.a(constrainAs.f, constrainAs.c.d, 0f, 6)
        // With n false, a d() of 599 gives 8 and 600 gives 68. With n true, the margin is 8 at any
        // value.
        h3.x_2.b(constrainAs.e, constrainAs.c.c, when {
            e.f_2.n(clipContent) ||
                    pagerState.d() < 600f -> {
                8f
            }

            else -> {
                68f
            }
        }, 4)
    }
}
