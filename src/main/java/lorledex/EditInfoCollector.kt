/*
 * Adapts a plain edit-info callback into a suspend function that passes each value on unchanged.
 */
package lorledex

class EditInfoCollector(
    private val onEditInfo: ((ClipEditInfo) -> Unit)
) : suspend (ClipEditInfo) -> Unit {
    override suspend fun invoke(editInfo: ClipEditInfo) {
        onEditInfo.invoke(editInfo)
    }
}
