package drarofen

/**
 * Centers the content between the edges of the given reference.
 */
class ConstrainBetweenEdges(val reference: j2.h_2) : Function1<j2.g_2, Unit> {
    override fun invoke(constrainAs: j2.g_2) {
        val margin = 0f
        constrainAs.d.a(reference.b, margin, margin)
        constrainAs.f.a(reference.d, margin, margin)
        // The 0.5 passed here and below keeps the content centered between each pair of linked
        // edges.
        constrainAs.b.add(
            j2.e_2(0.5f, constrainAs),
        )

        constrainAs.e.a(reference.c, margin, margin)
        constrainAs.g.a(reference.e, margin, margin)
        constrainAs.b.add(
            j2.f_2(0.5f, constrainAs),
        )
    }
}
