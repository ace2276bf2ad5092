package drarofen

/**
 * Semantics block applied to the edit icon.
 */
object ApplySemanticsConfig : Function1<p1.a0_2, Unit> {
    override fun invoke(semantics: p1.a0_2) {
        // Same body as SemanticsNoop; both pass the block straight to p1.w_2.a.
        p1.w_2.a(semantics)
    }
}
