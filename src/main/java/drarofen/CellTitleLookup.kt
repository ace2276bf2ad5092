/*
 * Maps a list index to the stable id of that cell's sticker. An index outside the list throws.
 */
package drarofen

internal class CellTitleLookup(
    private val cells: List<AvailableStickerCell>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val cell = cells[index]
        return cell.availableSticker.stableId
    }
}
