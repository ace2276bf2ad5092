/*
 * Immutable model for a clip viewer screen: the selected clip and its stable id, the clips
 * available for swiping, optional edit and close controls, an optional primary action and a
 * sticker sheet. Each clip is an Available, Unavailable or Thumbnail element. Callbacks travel as
 * function fields: onNewClipSelectedHandler takes a String id, and setViewPortSizeHandler takes a
 * Size. An editable sticker overlay builds its own StickerPositionMapper, which tests positions
 * against its stickerClipRect.
 */
package app.clip

import app.common.ReadOnlyList
import app.labels.LabelProvider
import app.norleria.Rect2
import app.norleria.Size
import app.norleria.VideoPlayer
import app.sharetarget.ShareTarget
import login.callback.AuthCallback
import ui.button.Button2
import ui.button.InputButton

data class ClipContent(
    val editControlsElement: EditControlsElement?,
    val closeElement: Button2?,
    val currentClipStableId: String,
    val currentClipElement: ClipElement,
    val clipsElement: ReadOnlyList<ClipElement>,
    val primaryActionElement: PrimaryActionElement?,
    val availableStickersSheet: AvailableStickersSheet,
    val isFromQuickShare: Boolean,
    val isClipsSwipingEnabled: Boolean,
    val onNewClipSelectedHandler: (String) -> Unit,
) {

    /**
     * The edit controls are either a list of toggle buttons or one action button.
     */
    sealed class EditControlsElement {
        data class ToggleButtons(val buttons: List<Button2>) : EditControlsElement()
        data class SingleActionButton(val button: Button2) : EditControlsElement()
    }

    /**
     * label() returns stableId in every branch, so a clip's label is its stable id whatever its
     * state. Because the when covers the sealed class exhaustively, adding a subclass requires a
     * new branch.
     */
    sealed class ClipElement : LabelProvider {

        abstract val displayMode: ShareTarget

        override fun label(): String = when (this) {
            is Available -> stableId
            is Unavailable -> stableId
            is Thumbnail -> stableId
        }

        /**
         * By default the loading bar is hidden and has null accessibility text.
         */
        data class Unavailable(
            val stableId: String,
            val text: String,
            val loadingBarVisible: Boolean = false,
            val loadingBarAccessibilityText: String? = null,
            override val displayMode: ShareTarget,
        ) : ClipElement()

        data class Thumbnail(
            val stableId: String,
            val thumbnailUrl: String,
            val loadingBarAccessibilityText: String,
            override val displayMode: ShareTarget,
        ) : ClipElement()

        data class Available(
            val stableId: String,
            val game: GameInfo?,
            val playerName: String?,
            val topRightActionButtons: List<Button2>,
            val bottomLeftActionButton: Button2?,
            val bottomRightText: String?,
            val bottomRightTextAccessibilityTitle: String?,
            val editTrimWidget: Trim?,
            val video: Video,
            val videoStickerOverlay: StickerOverlay?,
            val setViewPortSizeHandler: (Size) -> Unit,
            override val displayMode: ShareTarget,
        ) : ClipElement() {

            sealed class StickerOverlay {

                abstract val stickerClipRect: Rect2

                data class NonEditableStickers(
                    val previewStickers: List<PreviewSticker>,
                    override val stickerClipRect: Rect2,
                ) : StickerOverlay()

                data class EditableStickers(
                    val editableStickers: List<ClipView>,
                    override val stickerClipRect: Rect2,
                ) : StickerOverlay() {
                    /**
                     * The mapper is declared in the body, so it is left out of equals, hashCode
                     * and copy. Each instance, including one made by copy, creates its own mapper
                     * over its own stickerClipRect.
                     */
                    val positionMapper = StickerPositionMapper(this)
                }
            }

            data class Video(
                val videoPlayer: VideoPlayer,
                val dashVideoSupportEnabled: Boolean,
                val stableUrlId: String,
                val url: String,
                val thumbnailUrl: String,
                val isMuted: Boolean,
                val startTimeMilliseconds: Long,
                val endTimeMilliseconds: Long,
                val playbackLoopLimit: Long,
            )
        }
    }

    data class PrimaryActionElement(
        val oneOfActionButton: PrimaryAction,
        val videoAspectRatio: Float?,
        val videoInfo: VideoInfo?,
        val shareWidget: ShareWidget?
    ) {

        /**
         * The primary action is either a plain button or a save-to-device button whose input type
         * is AuthCallback.
         */
        sealed class PrimaryAction {
            data class GenericAction(val button: Button2) : PrimaryAction()
            data class SaveToDevice(val button: InputButton<AuthCallback>) : PrimaryAction()
        }

        data class VideoInfo(val videoResolution: Button2, val videoDuration: Button2)

        data class ShareWidget(val shareTitle: String, val shareActions: ShareActions)
    }
}
