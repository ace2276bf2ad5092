package drarofen

import e0.q5_2

/**
 * Row content for a button: an optional 12x12 icon followed by the label.
 */
class ButtonContent(val buttonModel: vt.a_2) : np.n_2(3), mp.q_2 {

    override fun L(o: Any?, o1: Any?, o2: Any?): Any? {
        val rowScope = o as v.j0_2
        val composer = o1 as g0.j_2
        val changed = (o2 as Number).toInt()
        // Both dirty and skip checks follow Compose's change-bit layout.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.G(rowScope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.r()) {
            composer.v()
        } else {
            val icon = buttonModel.b
            // The group wraps the icon whether or not it is null, so the slot layout stays the
            // same either way.
            composer.e(-942311305)
            if (icon != null) {
                val model = buttonModel
                val iconModifier = cv.g_2.o4(
                    unnamed.f_2.A(rowScope.a(v.o0_2.q(r0.h_2.a_2.e, null, 3)), 0.0f, 0.0f, 4f, 0.0f, 11),
                    false,
                    SemanticsMarker
                )
                val description = e.a_2.c(model)
                val iconRes = e.a_2.q(icon)
                val iconSize = 12f
                rs.a_2.a(
                    iconModifier, iconRes, description, e.e_2.b(iconSize, iconSize), 0L, 0, 0,
                    ButtonSingletons.iconPlaceholder, composer, 12585984, 112
                )
            }
            composer.E()
            // The label is drawn only when bq.u_2.u returns true.
            if (bq.u_2.u(composer)) {
                val labelModifier = rowScope.a(r0.h_2.a_2.e)
                val style = ns.c_2.a
                val model = buttonModel
                val label = model.a
                // A null label shows as an empty string; model.d picks between two colors.
                q5_2.b(
                    label ?: "", labelModifier, if (model.d) ns.a_2.r else ns.a_2.G, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32760
                )
            }
        }
        return ap.v_2.a
    }
}
