package drarofen

/**
 * Applies p1.w_2.a to the semantics receiver; used on the button icon.
 */
object SemanticsMarker : np.n_2(1), mp.l_2 {

    override fun N(o: Any?): Any? {
        val semantics = o as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        p1.w_2.a(semantics)
        return ap.v_2.a
    }
}
