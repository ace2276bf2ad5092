package drarofen

import androidx.compose.ui.platform.q2_2

/**
 * Links start and end to the parent, the top to the bottom of [startRef] and the bottom to the
 * top of [endRef].
 */
class ConstrainPairLayout(val startRef: j2.h_2, val endRef: j2.h_2) :
    Function1<j2.g_2, Unit> {
    /**
     * Both horizontal sides link to the parent with no margin; startRef gives a top margin of 4
     * and endRef a bottom margin of 26.
     */
    override fun invoke(constrainAs: j2.g_2) {
        q2_2.a(constrainAs.d, constrainAs.c.b, 0f, 6)
        q2_2.a(constrainAs.f, constrainAs.c.d, 0f, 6)
        h3.x_2.b(constrainAs.e, startRef.e, 4f, 4)
        h3.x_2.b(constrainAs.g, endRef.c, 26f, 4)
        val dimension = j2.v_2(j2.t_2.m)
        constrainAs.b.add(j2.d_2(constrainAs, dimension))
    }
}
