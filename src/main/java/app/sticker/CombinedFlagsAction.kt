package app.sticker

/**
 * Runs on each pair of dismissed flags (stored on the device, stored on the server): a dismissal
 * made on the device and not yet on the server is sent there once.
 */
class CombinedFlagsAction(private val owner: TooltipStatusProvider) : suspend (Pair<Boolean, Boolean>) -> Unit {
    override suspend fun invoke(flags: Pair<Boolean, Boolean>) {
        HasDismissedFilterCollector(owner).collect(flags)
    }
}
