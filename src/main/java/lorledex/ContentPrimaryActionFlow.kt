/*
 * Builds a flow of the primary action element for a clip screen, with its shape chosen by the view
 * effect given to the constructor. invoke first builds a flow of the main button: save-to-device
 * or share for Preview, a dismiss button tied to sticker sheet visibility, or a fixed cancel
 * button for Share. It then combines that button with the dimensions flow and, for Preview only,
 * with the upload and save-state flows. Three nested mappers turn each combined emission into an
 * element: ProgressMapper returns the button and aspect ratio, SavingStateMapper hides everything
 * while saving, and ContentStateMapper adds video info and a share widget. Button taps report back
 * through onActionEvent.
 */
package lorledex

import analytics.AnalyticsTracker
import app.buffer.FlowSink
import app.clip.ClipContent
import app.clip.ClipFileInfo
import app.clip.ShareAction
import app.clip.ShareActions
import app.clip.sync.ClipSaveStatusRepository
import app.dialog.AlertDialogModel
import app.localization.LocalizedStrings2
import app.sticker.KeyedFunction
import app.sticker.KeyedThunk
import app.support.ByteSize
import app.support.DecimalFormatter
import syvetia.CabinedModeState
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import savetodevice.SaveToDeviceHandler
import ui.button.Button2
import ui.button.InputButton

/**
 * Takes inputs for every effect, but invoke combines only the flows its branch needs: Preview uses
 * saveState, saveToDeviceFlow, dimensionsFlow, uploadFlow and saveStateFlow; Dismiss uses
 * shareFlow and dimensionsFlow; Share uses dimensionsFlow alone.
 */
internal class ContentPrimaryActionFlow(
    private val viewModel: LorleDexViewModel.ViewEffect,
    private val saveState: Flow<CabinedModeState>,
    private val saveToDeviceFlow: Flow<Boolean>,
    private val shareFlow: StateFlow<StickerSheetVisibility>,
    private val dimensionsFlow: Flow<Pair<VideoSize?, ClipDuration>?>,
    private val uploadFlow: Flow<Boolean>,
    private val saveStateFlow: Flow<ClipSaveStatusRepository.SaveState>,
    private val onActionEvent: (LorleDexAction) -> Unit,
    private val onUserAction: AnalyticsTracker,
    private val onSensitiveErrorEvent: FlowSink<AlertDialogModel>,
    private val onErrorEvent: FlowSink<NotificationEventBusModel.Event>,
    private val onActionClicked: () -> Unit,
) {

    /**
     * Each call builds new flows and collects nothing itself; work starts when the caller collects
     * the result. The result is nullable only because the Preview branch can emit null.
     */
    operator fun invoke(symbols: LocalizedStrings2): Flow<ClipContent.PrimaryActionElement?> {
        // The same when on viewModel is repeated in the return below, so a new effect type has to
        // be handled in both places.
        val actionFlow = when (viewModel) {
            is LorleDexViewModel.ViewEffect.Preview -> saveState
                .combine(saveToDeviceFlow) { cabined, autoRecording ->
                    actionButton(symbols, cabined.isEnabled, autoRecording)
                }

            is LorleDexViewModel.ViewEffect.Dismiss -> shareFlow.map { visibility ->
                ClipContent.PrimaryActionElement.PrimaryAction.GenericAction(
                    Button2(
                        label = symbols.resources.dismissTitle(),
                        icon = Button2.Icon.CheckMarkIcon(contentDescription = symbols.resources.dismissTitle()),
                        style = Button2.ButtonStyle.TintedStyle,
                        enabled = !visibility.isVisible,
                        onTap = KeyedThunk(LorleDexAction.Dismiss) {
                            // enabled is false while the sticker sheet is visible, so the button
                            // follows shareFlow and is rebuilt on each visibility change.
                            onActionEvent(LorleDexAction.Dismiss)
                            Button2.TapResult.Handled
                        }
                    )
                )
            }

            is LorleDexViewModel.ViewEffect.Share -> {
                // A single fixed emission, because the cancel button depends on no state; the
                // combine below pairs this one value with every dimensions value.
                flowOf(
                    ClipContent.PrimaryActionElement.PrimaryAction.GenericAction(
                        Button2(
                            label = symbols.resources.cancelTitle(),
                            icon = Button2.Icon.CheckMarkIcon(contentDescription = symbols.resources.cancelTitle()),
                            style = Button2.ButtonStyle.TintedStyle,
                            enabled = true,
                            onTap = KeyedThunk(LorleDexAction.Cancel) {
                                onActionEvent(LorleDexAction.Cancel)
                                Button2.TapResult.Handled
                            }
                        )
                    )
                )
            }
        }

        // combine emits nothing until every source has emitted at least once, so one source that
        // never emits keeps the whole result empty.
        return when (viewModel) {
            is LorleDexViewModel.ViewEffect.Preview -> combine(
                actionFlow,
                dimensionsFlow,
                uploadFlow,
                saveStateFlow,
            ) { action, dimensions, isUploaded, saveState ->
                SavingStateMapper.map(
                    strings = symbols,
                    action = action,
                    dimensions = dimensions,
                    saving = isUploaded,
                    saveState = saveState
                )
            }

            // Dismiss is matched by equality rather than by a type check; its element carries no
            // video info and no share widget.
            LorleDexViewModel.ViewEffect.Dismiss -> combine(
                actionFlow,
                dimensionsFlow
            ) { action, dimensions ->
                ProgressMapper.map(action, dimensions)
            }

            is LorleDexViewModel.ViewEffect.Share -> combine(
                actionFlow,
                dimensionsFlow
            ) { action, dimensions ->
                ContentStateMapper.map(
                    strings = symbols,
                    action = action,
                    dimensions = dimensions,
                    effect = viewModel,
                    onUserAction = onUserAction,
                    onSensitiveErrorEvent = onSensitiveErrorEvent,
                    onErrorEvent = onErrorEvent,
                    onActionClicked = onActionClicked
                )
            }
        }
    }

    /**
     * Unlike the other buttons, this tap receives a SaveToDeviceHandler as an argument and passes
     * it on inside the SaveToDevice action.
     */
    private fun saveToDeviceAction(
        strings: LocalizedStrings2,
        enabled: Boolean,
    ): ClipContent.PrimaryActionElement.PrimaryAction.SaveToDevice {
        return ClipContent.PrimaryActionElement.PrimaryAction.SaveToDevice(
            InputButton(
                label = strings.resources.saveToDeviceTitle(),
                icon = Button2.Icon.SaveToDeviceIcon(contentDescription = strings.resources.saveToDeviceTitle()),
                style = Button2.ButtonStyle.FilledStyle,
                enabled = enabled,
                onTap = KeyedFunction(null) { saveToDeviceHandler: SaveToDeviceHandler ->
                    onActionEvent(LorleDexAction.SaveToDevice(saveToDeviceHandler))
                    Button2.TapResult.Handled
                }
            )
        )
    }

    /**
     * In the Preview branch, showSaveButton comes from the cabined mode state and enabled comes
     * from saveToDeviceFlow; for example, cabined mode off with the flow emitting true gives an
     * enabled share button.
     */
    private fun actionButton(
        strings: LocalizedStrings2,
        showSaveButton: Boolean,
        enabled: Boolean,
    ): ClipContent.PrimaryActionElement.PrimaryAction = if (showSaveButton) {
        saveToDeviceAction(strings, enabled)
    } else {
        ClipContent.PrimaryActionElement.PrimaryAction.GenericAction(
            Button2(
                label = strings.resources.shareTitle(),
                icon = Button2.Icon.ShareIcon(contentDescription = strings.resources.shareTitle()),
                style = Button2.ButtonStyle.FilledStyle,
                enabled = enabled,
                onTap = KeyedThunk(LorleDexAction.Share) {
                    onActionEvent(LorleDexAction.Share)
                    Button2.TapResult.Handled
                }
            )
        )
    }

    /**
     * Aspect ratio is width divided by height in Float, so 1080 by 1920 gives 0.5625; it is null
     * when dimensions or its video size is null.
     */
    object ProgressMapper {
        fun map(
            action: ClipContent.PrimaryActionElement.PrimaryAction,
            dimensions: Pair<VideoSize?, ClipDuration>?
        ): ClipContent.PrimaryActionElement = ClipContent.PrimaryActionElement(
            primaryAction = action,
            aspectRatio = dimensions?.first?.let { it.width.toFloat() / it.height },
            videoInfo = null,
            shareWidget = null
        )

    }
    object SavingStateMapper {

        fun map(
            strings: LocalizedStrings2,
            action: ClipContent.PrimaryActionElement.PrimaryAction,
            dimensions: Pair<VideoSize?, ClipDuration>?,
            saving: Boolean,
            saveState: ClipSaveStatusRepository.SaveState
        ): ClipContent.PrimaryActionElement? = when {
            // An upload in progress or a repository state of Saving both hide the whole element by
            // returning null, so both must be clear for the button to show.
            saving || saveState == ClipSaveStatusRepository.SaveState.Saving -> null
            else -> ClipContent.PrimaryActionElement(
                primaryAction = action,
                aspectRatio = dimensions?.first?.let { it.width.toFloat() / it.height },
                videoInfo = dimensions?.let { (videoSize, duration) ->
                    ClipContent.PrimaryActionElement.VideoInfo(
                        dimensions = videoSizeButton(strings, videoSize),
                        duration = durationButton(strings, duration.value)
                    )
                },
                shareWidget = null
            )
        }
    }

    /**
     * Share only; this path builds the full share widget from the fields of the Share effect.
     */
    object ContentStateMapper {

        fun map(
            strings: LocalizedStrings2,
            action: ClipContent.PrimaryActionElement.PrimaryAction,
            dimensions: Pair<VideoSize?, ClipDuration>?,
            effect: LorleDexViewModel.ViewEffect.Share,
            onUserAction: AnalyticsTracker,
            onSensitiveErrorEvent: FlowSink<AlertDialogModel>,
            onErrorEvent: FlowSink<NotificationEventBusModel.Event>,
            onActionClicked: () -> Unit
        ): ClipContent.PrimaryActionElement {
            // Video info exists whenever dimensions does, even if the video size is null, in which
            // case the null is passed on to videoSizeButton.
            val videoInfo = dimensions?.let { (videoSize, duration) ->
                ClipContent.PrimaryActionElement.VideoInfo(
                    dimensions = videoSizeButton(strings, videoSize),
                    duration = durationButton(strings, duration.value)
                )
            }
            // The division is done in Float, so a zero height gives Infinity or NaN instead of
            // throwing.
            val aspectRatio = dimensions?.first?.let { it.width.toFloat() / it.height }

            val shareWidgetTitle = strings.resources.shareWidgetTitle()
            val clipId = effect.clipId
            val fileName = effect.fileName
            val clip = effect.clip
            val filePath = effect.filePath
            val fileSizeBytes = effect.fileSizeBytes
            // This single instance is shared by the link, message, story and more share actions
            // below.
            val shareClipAction = ShareClipAction(onUserAction, clipId, clip, onActionClicked)

            // Largest binary unit that the file size reaches
            val byteSize: ByteSize = when {
                // The checks run from the largest unit down and the first match wins; for example,
                // 1572864 bytes is below 1073741824 but at least 1048576, so it becomes Megabytes.
                fileSizeBytes >= 1073741824.0 -> ByteSize.Gigabytes(fileSizeBytes / 1073741824)
                fileSizeBytes >= 1048576.0 -> ByteSize.Megabytes(fileSizeBytes / 1048576)
                fileSizeBytes >= 1024.0 -> ByteSize.Kilobytes(fileSizeBytes / 1024)
                else -> ByteSize.Bytes(fileSizeBytes)
            }

            val clipInfoTitle = strings.resources.clipInfoTitle()
            val clipInfoAction = ClipInfoAction(onUserAction, clipId, clip, onActionClicked)
            val clipInfoSecondaryAction = ClipInfoSecondaryAction(onUserAction, clipId, clip)
            val clipInfoSubtitle = strings.resources.clipInfoSubtitle(fileName)
            val resources = strings.resources
            // DecimalFormatter.format receives 2 for every unit above bytes and 0 for plain bytes.
            val sizeText = when (byteSize) {
                is ByteSize.Gigabytes -> resources.gigabytes(DecimalFormatter.format(2, byteSize.value))
                is ByteSize.Megabytes -> resources.megabytes(DecimalFormatter.format(2, byteSize.value))
                is ByteSize.Kilobytes -> resources.kilobytes(DecimalFormatter.format(2, byteSize.value))
                is ByteSize.Bytes -> resources.bytes(DecimalFormatter.format(0, byteSize.value))
            }
            // Arguments are positional, with the formatted size wrapped by fileSize last.
            val clipInfo = ClipFileInfo(
                clipInfoTitle,
                clipInfoAction,
                clipInfoSecondaryAction,
                filePath,
                clipInfoSubtitle,
                resources.fileSize(sizeText)
            )

            // Only the connected share has its own handler, which gets the sensitive error sink,
            // plus a settings action that reports through onErrorEvent.
            val connectedShare = ShareAction.Connected(
                strings.resources.connectedShareTitle(),
                ConnectedShareAction(onUserAction, clipId, clip, strings, onSensitiveErrorEvent, onActionClicked),
                filePath,
                ConnectedShareSettingsAction(onErrorEvent, strings)
            )
            val linkShare = ShareAction.Link(strings.resources.linkShareTitle(), shareClipAction, filePath)
            val messageShare = ShareAction.Message(strings.resources.messageShareTitle(), shareClipAction, filePath)
            val storyShare = ShareAction.Story(strings.resources.storyShareTitle(), shareClipAction, filePath)
            val moreShare = ShareAction.More(strings.resources.moreShareTitle(), shareClipAction, filePath)

            // The share widget keeps the action order connected, clip info, link, message, story,
            // more.
            return ClipContent.PrimaryActionElement(
                primaryAction = action,
                aspectRatio = aspectRatio,
                videoInfo = videoInfo,
                shareWidget = ClipContent.PrimaryActionElement.ShareWidget(
                    title = shareWidgetTitle,
                    actions = ShareActions(
                        connectedShare,
                        clipInfo,
                        linkShare,
                        messageShare,
                        storyShare,
                        moreShare
                    )
                )
            )
        }
    }
}
