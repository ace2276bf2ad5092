package drarofen

import androidx.compose.ui.platform.q2_2

/**
 * Centers horizontally in the parent and aligns the top with the parent's top.
 */
object CenterConstraints : Function1<j2.g_2, Unit> {
    override fun invoke(constrainAs: j2.g_2) {
        // Same two horizontal links as ConstrainPairLayout; the third link has zero margin.
        q2_2.a(constrainAs.d, constrainAs.c.b, 0f, 6)
        q2_2.a(constrainAs.f, constrainAs.c.d, 0f, 6)
        h3.x_2.b(constrainAs.e, constrainAs.c.c, 0f, 6)
    }
}
