package drarofen

class ScrollableModifier(val onScroll: () -> Unit) : Function3<r0.h_2, g0.j_2, Int, r0.h_2> {
    override fun invoke(modifier: r0.h_2, composer: g0.j_2, changed: Int): r0.h_2 {
        composer.e(23991106)

        /**
         * Remembered interaction source for the click handling.
         */
        composer.e(-492369756)
        // The interaction source is created once and stored, so recompositions reuse the same
        // instance.
        val interactionSource = composer.f().let {
            if (it == g0.j_2.a_2.a) {
                val usMutableInteractionSource = u.m_2().also {
                    composer.A(
                        it,
                    )
                }
                usMutableInteractionSource
            } else {
                it
            }
        }
        composer.E()

        /**
         * A [r0.h_2] which runs [onScroll] through [InvokeAction] when clicked.
         */
        val scrollableModifier = s.t_2.c(
            modifier,
            interactionSource as u.l_2,
            null,
            false,
            null,
            InvokeAction(onScroll),
            28,
        )
        composer.E()
        return scrollableModifier
    }
}
