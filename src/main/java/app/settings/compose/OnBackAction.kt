package app.settings.compose

/**
 * Does nothing when invoked.
 */
internal object OnBackAction : () -> Unit {
    override fun invoke() = Unit
}
