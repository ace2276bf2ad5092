package app.slider

/** Action that does nothing. */
internal object NoOpAction : Function0<Unit> {
    /**
     * Returns Unit on every call and works wherever a () -> Unit is expected.
     */
    override fun invoke() = Unit
}
