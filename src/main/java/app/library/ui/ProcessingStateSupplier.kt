package app.library.ui

/**
 * Always supplies ClipListItemType.PROCESSING; no other value can come from it.
 */
object ProcessingStateSupplier : () -> ClipListItemType {
    override fun invoke(): ClipListItemType = ClipListItemType.PROCESSING
}
