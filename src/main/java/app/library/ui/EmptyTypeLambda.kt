package app.library.ui

/**
 * Content type of the empty state item.
 */
object EmptyTypeLambda : () -> Any {
    /**
     * Returns the type of the empty state card.
     */
    override fun invoke(): Any = ClipListItemType.EMPTY
}
