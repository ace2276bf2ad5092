package drarofen

/**
 * Callback that discards its argument and changes no state.
 */
internal object IgnoreValueLambda : Function1<v0.d_2, Unit> {
    override fun invoke(value: v0.d_2) {}
}
