package drarofen

/**
 * Zero-argument callback that forwards to model.a() and returns Unit.
 */
class DismissAction(val model: vt.a_2) : np.n_2(0), mp.a_2 {

    override fun h0(): Any? {
        model.a()
        return ap.v_2.a
    }
}
