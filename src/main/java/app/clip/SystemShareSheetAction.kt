/*
 * Describes the system share sheet entry, with its own callbacks and clip metadata, apart from
 * ShareOption.
 */
package app.clip

import app.labels.LabelProvider

data class SystemShareSheetAction(
    val stableId: String = "systemShareSheetAction",
    val label: String,
    val onActionHandler: (String, Boolean) -> Unit,
    val onNativeShareActionHandler: (String?) -> Unit,
    val clipFilePath: String,
    val clipDisplayName: String,
    val clipDescription: String?
) : LabelProvider {
    /**
     * Returns stableId, which defaults to "systemShareSheetAction", rather than the display label.
     */
    override fun label() = stableId
}
