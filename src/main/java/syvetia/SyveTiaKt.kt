package syvetia

/**
 * Retrieves the [ClipEntry] of the primary action in the available actions
 *
 * @receiver available clip actions
 * @return [ClipEntry] of the primary action in the available actions
 * @throws NoSuchElementException if none of the actions is primary
 */
fun List<ClipUserAction>.getPrimaryAction(): ClipEntry =
    first { it.isPrimary }.action
