package app.settings.compose

/**
 * Does nothing when invoked; it is the handler passed to the top bar.
 */
internal object OnBackAction : () -> Unit {
    override fun invoke() = Unit
}
