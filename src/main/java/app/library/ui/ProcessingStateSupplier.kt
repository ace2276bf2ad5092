package app.library.ui

/**
 * Always supplies ProcessingState.PROCESSING; no other value can come from it.
 */
object ProcessingStateSupplier : () -> ProcessingState {
    override fun invoke(): ProcessingState = ProcessingState.PROCESSING
}
