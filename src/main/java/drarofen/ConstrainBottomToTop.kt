package drarofen

import androidx.compose.ui.platform.q2_2

/**
 * Links the end to the parent's end with a margin of 4 and the top to the parent's top.
 */
object ConstrainBottomToTop : Function1<j2.g_2, Unit> {
    override fun invoke(constrainAs: j2.g_2) {
        // The margin of 4 applies to this link only; the top link has none.
        q2_2.a(constrainAs.f, constrainAs.c.d, 4f, 4)
        h3.x_2.b(constrainAs.e, constrainAs.c.c, 0f, 6)
    }
}
