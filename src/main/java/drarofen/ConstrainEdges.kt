package drarofen

import androidx.compose.ui.platform.q2_2

/**
 * Ties three anchors to the parent's, all with no margin.
 */
object ConstrainEdges : np.n_2(1), mp.l_2 {

    override fun N(o: Any?): Any? {
        val scope = o as j2.g_2
        q2_2.a(scope.d, scope.c.b, 0.0f, 6)
        q2_2.a(scope.f, scope.c.d, 0.0f, 6)
        h3.x_2.b(scope.g, scope.c.e, 0.0f, 6)
        return ap.v_2.a
    }
}
