package drarofen

import app.clip.ClipContent

/**
 * Composed modifier which constrains the content to [constraints], with a top spacing that
 * depends on the layout.
 */
class TopPaddingModifier(
    val insets: v.o_2,
    val constraints: j2.h_2,
    val layoutScope: j2.p_2,
    val state: ClipContent,
) : Function3<r0.h_2, g0.j_2, Int, r0.h_2> {
    val modifier: r0.h_2 = r0.h_2.a_2.e

    override fun invoke(
        modifierArg: r0.h_2,
        composer: g0.j_2,
        changed: Int,
    ): r0.h_2 {
        q.l0_2.a(changed, modifierArg, "\$this\$composed", composer, 4845275)
        val constrained: r0.h_2
        // The first branch needs bq.u_2.l true and e.f_2.n false. Otherwise 12 goes through
        // unnamed.f_2.g before TopSpacerConstraint applies.
        if (bq.u_2.l(composer) && !e.f_2.n(state)) {
            constrained = v.o0_2.r(
                v.o0_2.i(
                    j2.p_2.a(r0.h_2.a_2.e, constraints, ConstrainBottomToTop),
                    52f,
                ),
            )
        } else {
            val padded = unnamed.f_2.v(r0.h_2.a_2.e, unnamed.f_2.g(12f, 0f, 2))
            composer.e(511388516)
            val invalid = composer.G(state) or composer.G(insets)
            var block = composer.f()
            // The block is rebuilt only when state or insets report a change or nothing is stored,
            // so the same block is otherwise reused.
            if (invalid || block == g0.j_2.a_2.a) {
                block = TopSpacerConstraint(state, insets)
                composer.A(block)
            }
            composer.E()
            constrained = v.o0_2.p(
                v.o0_2.h(
                    j2.p_2.a(padded, constraints, block as Function1<j2.g_2, Unit>),
                ),
            )
        }
        val result = modifier.y(constrained)
        composer.E()
        return result
    }
}
