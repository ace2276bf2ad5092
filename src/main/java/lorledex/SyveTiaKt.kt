/*
 * Builds the player's toolbar buttons, places sticker overlays in viewport coordinates and
 * assembles clip edit info. Each button picks its icon from state, is plain and always enabled,
 * and wraps its action in a KeyedThunk keyed by that state. scaleClips maps full-video sticker
 * geometry through the fitted video rectangle.
 */
package lorledex

import app.clip.PreviewSticker
import app.common.warnDefault

/**
 * The handler key is the constant DeleteClip action, so it is the same on every call.
 */
internal fun createDeleteAction(onAction: (ClipActionType) -> Unit, strings: LocalizedStrings): Button {
    return Button(
        icon = Button.Icon.DeleteIcon(strings.labels.deleteClip()),
        style = Button.ButtonStyle.PlainStyle,
        isEnabled = true,
        clickHandler = KeyedThunk(ClipActionType.DeleteClip, DeleteClip(onAction))
    )
}

internal fun createPlaybackAction(strings: LocalizedStrings, target: ShareTarget, onAction: (ClipActionType) -> Unit): Button {
    // FeedTarget shows the aspect-fill icon; every other target, including DefaultTarget, shows
    // aspect-fit.
    val icon = when (target) {
        is ShareTarget.FeedTarget -> Button.Icon.DisplayModeAspectFillIcon(strings.labels.displayMode())
        else -> Button.Icon.DisplayModeAspectFitIcon(strings.labels.displayMode())
    }
    return Button(
        icon = icon,
        style = Button.ButtonStyle.PlainStyle,
        isEnabled = true,
        clickHandler = KeyedThunk(target, PlayerActionHandler(onAction, target))
    )
}


internal fun createToggleAction(strings: LocalizedStrings, favorite: ClipFavorite, onAction: (ClipActionType) -> Unit): Button {
    // The icon follows the favorite flag; the whole ClipFavorite is both the handler key and the
    // value passed to the action.
    val icon = if (favorite.favorite) {
        Button.Icon.FavoritedIcon(strings.labels.favorited())
    } else {
        Button.Icon.NotFavoritedIcon(strings.labels.notFavorited())
    }

    return Button(
        icon = icon,
        style = Button.ButtonStyle.PlainStyle,
        isEnabled = true,
        clickHandler = KeyedThunk(favorite, ToggleClipStateAction(onAction, favorite))
    )
}

internal fun createFlagAction(strings: LocalizedStrings, muted : Boolean, onAction: (ClipActionType) -> Unit): Button {
    val icon = if (muted) {
        Button.Icon.MutedIcon(strings.labels.muted())
    } else {
        Button.Icon.UnmutedIcon(strings.labels.unmuted())
    }

    return Button(
        icon = icon,
        style = Button.ButtonStyle.PlainStyle,
        isEnabled = true,
        clickHandler = KeyedThunk(MuteState(muted), FlagToggleAction(onAction, muted))
    )
}

internal fun scaleClips(fullVideoClipStickers: List<ClipStickerView>, fullVideoDimensions: Size, viewportSize: Size?, target: ShareTarget): List<PreviewSticker> {
    // Zero or negative video dimensions would make the scale ratio divide by zero or flip sign, so
    // no stickers are returned.
    if (fullVideoDimensions.width <= 0f || fullVideoDimensions.height <= 0f) {
        warnDefault("Video dimensions shouldn't be null")
        return emptyList()
    }

    // A null viewport, or one with a side exactly zero, also ends with a warning and an empty
    // list.
    if (viewportSize == null || viewportSize.width == 0f || viewportSize.height == 0f) {
        warnDefault("Viewport Size is null or zero")
        return emptyList()
    }

    val fittedSize = VideoScaling.fitVideoToViewport(viewportSize, fullVideoDimensions, target)

    // Output keeps ascending zOrder; sortedBy is stable, so ties keep their input order.
    val sortedClips = fullVideoClipStickers.sortedBy { it.zOrder }

    return sortedClips.map { clip ->
        val widthScale: Float = fittedSize.size.width / fullVideoDimensions.width
        val offsetX = clip.x * widthScale + fittedSize.offset.x
        // The y coordinate is also scaled by the width ratio, then shifted by the vertical offset.
        val offsetY = clip.y * widthScale + fittedSize.offset.y

        val offset = Position(offsetX, offsetY)

        val clipWidth = clip.width
        val clipHeight = clip.height
        // Same ratio as widthScale; a 300x150 sticker at 1/3 becomes 100x50.
        val sizeScale = fittedSize.size.width / fullVideoDimensions.width
        val scaledClipSize = Size(clipWidth * sizeScale, clipHeight * sizeScale)

        PreviewSticker(
            clipStickerId = clip.clipStickerId,
            imageUrl = clip.imageUrl,
            rotation = clip.rotationDegrees,
            startTriggerMillis = clip.startTimeMilliseconds,
            endTriggerMillis = clip.endTimeMilliseconds,
            offset = offset,
            size = scaledClipSize
        )
    }
}

internal fun buildClipEditInfo(
    strings: LocalizedStrings,
    model: LorleDexModel,
    view: LorleDexView,
    playerState: VideoPlayer.PlayerState,
    viewportHandler: KeyedHandler<*>,
    isSaved: Boolean,
    trim: TimeRange?,
    durationMilliseconds: Long
): ClipEditInfo {
    // The viewport handler is wrapped together with the strings in a KeyedHandler keyed by null.
    val player = VideoPlayer(playerState, KeyedHandler(null, ViewportSizeHandler(viewportHandler, strings)))
    val isReadOnly = model.isReadOnly
    val downloadRawUrl = view.downloadRawUrl
    // Read-only clips play from the download URL, editable ones from the streaming URL
    val mediaUrl = if (isReadOnly) {
        buildMediaUrl(downloadRawUrl, view.downloadUrlKey)
    } else {
        buildMediaUrl(view.streamingRawUrl, view.streamingUrlKey)
    }
    val thumbnailUrl = buildMediaUrl(view.thumbnailRawUrl, view.thumbnailUrlKey)
    // A non-null trim overrides both bounds; otherwise the view's edit times are used, falling
    // back to 0 and the full duration.
    val startTrimMs = if (trim != null) trim.start else view.editStartTimeMilliseconds ?: 0L
    val endTrimMs = if (trim != null) trim.end else view.editEndTimeMilliseconds ?: view.durationMilliseconds

    return ClipEditInfo(
        player = player,
        isReadOnly = isReadOnly,
        downloadRawUrl = downloadRawUrl,
        mediaUrl = mediaUrl,
        thumbnailUrl = thumbnailUrl,
        isSaved = isSaved,
        startTriggerMillis = startTrimMs,
        endTriggerMillis = endTrimMs,
        durationMilliseconds = durationMilliseconds
    )
}
