package drarofen

import androidx.compose.ui.platform.q2_2

/**
 * Ties one anchor to the title ref and three to the parent, each with margin 4.
 */
class ConstrainTitleRow(val titleRef: j2.h_2) : np.n_2(1), mp.l_2 {

    override fun N(o: Any?): Any? {
        val scope = o as j2.g_2
        val end = scope.f
        val parentEnd = scope.c.d
        val margin = 4f
        q2_2.a(end, parentEnd, margin, 4)
        q2_2.a(scope.d, scope.c.b, margin, 4)
        h3.x_2.b(scope.e, titleRef.e, margin, 4)
        h3.x_2.b(scope.g, scope.c.e, margin, 4)
        return ap.v_2.a
    }
}
