/*
 * Models the entries of a clips list as a sealed hierarchy with two subtypes: TextHeader for
 * section titles and Clip for clip cells. Both subtypes return their stableId from label(). Clip
 * bundles display flags with their accessibility strings, tap and display callbacks, nullable
 * buttons, and overlays. The nested types SelectionStateOverlay, DebugOverlay and ClipPlaceholder
 * are used only as Clip fields.
 */
package app.clipping

import app.callbacks.Callback
import app.labels.LabelProvider
import login.callback.AuthCallback
import ui.button.InputButton
import ui.button.LegacyButton
import ui.button.LegacyToggleButton

sealed class ClipsItem : LabelProvider {
    data class TextHeader(
        val stableId: String,
        val title: String,
        val detailAccessibilityTitle: String?,
        val showsUnseenIndicator: Boolean
    ) : ClipsItem() {
        override fun label() = stableId
    }

    /**
     * ClipPlaceholder does not extend ClipsItem, so it can never be a list entry itself; its only
     * use is as the nullable type of Clip.event.
     */
    sealed class ClipPlaceholder {
        object Loading : ClipPlaceholder()
        object Empty : ClipPlaceholder()
        object Error : ClipPlaceholder()
    }

    data class Clip(
        val stableId: String,
        val thumbnailUrl: String,
        val isNew: Boolean,
        val isNewAccessibilityTitle: String,
        val isEdited: Boolean,
        val isEditedAccessibilityTitle: String,
        val event: ClipPlaceholder?,
        val eventAccessibilityTitle: String,
        val isHighlightReel: Boolean,
        val isHighlightReelAccessibilityTitle: String,
        val accessibilityTitle: String,
        val accessibilityHint: String,
        val clipTapActionHandler: Callback<Unit>,
        val didDisplayActionHandler: Callback<Unit>?,
        val deleteButton: LegacyButton?,
        val shareButton: LegacyButton?,
        val favoriteButton: LegacyToggleButton?,
        val saveToDeviceButton: InputButton<AuthCallback>?,
        val optionsButton: LegacyButton?,
        val debugOverlay: DebugOverlay?,
        val selectionStateOverlay: SelectionStateOverlay?,
        val url: String = "",
        val downloadUrl: String = "",
    ) : ClipsItem() {
        data class SelectionStateOverlay(
            val clipNumberTitle: String,
            val accessibilityTitle: String
        )

        data class DebugOverlay(
            val clipId: String,
            val originId: String
        ) {
            /**
             * Replaces the data-class toString with a multi-line block. trimMargin cuts each line
             * up to its leading pipe and drops the blank first and last lines. The result is
             * "DebugOverlay [", then the clipId and originId lines, then "]".
             */
            override fun toString(): String {
                return """
                        |DebugOverlay [
                        |  clipId: $clipId,
                        |  originId: $originId,
                        |]
                        """.trimMargin()
            }
        }

        /**
         * As with TextHeader, the label comes only from stableId, so changes to flags such as
         * isNew leave it unchanged.
         */
        override fun label() = stableId
    }
}
