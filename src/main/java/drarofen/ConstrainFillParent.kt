package drarofen

import androidx.compose.ui.platform.q2_2

object ConstrainFillParent : np.n_2(1), mp.l_2 {

    /**
     * Links two anchors to the parent: the first with margin 4, the second with none.
     */
    override fun N(o: Any?): Any? {
        val scope = o as j2.g_2
        q2_2.a(scope.d, scope.c.b, 4f, 4)
        h3.x_2.b(scope.e, scope.c.c, 0.0f, 6)
        return ap.v_2.a
    }
}
