/*
 * Draws every sticker and lets the user pick up one ClipView sticker, then drag, scale, rotate and
 * drop it. One remembered StickerState holds the held sticker and its accumulated transformation.
 * onLongTap makes a sticker Active, and onTransformInProgress folds gesture deltas into it through
 * applyTransformation. onStopTransform hit-tests the drop point and calls remove when the test
 * fails, then switches to Inactive while keeping the last transformation. The next composition of
 * that sticker bakes this into position, size and rotation, passes them to updatePosition and
 * clears the Inactive state.
 */
package sticker2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex
import app.clip.ClipView
import app.clip.ClipItem as Sticker
import app.norleria.Position
import app.norleria.Size as StickerSize
import app.ui.modifier.pointerInputGestures

@Composable
fun StickerLayer(
    modifier: Modifier,
    currentStickers: List<Sticker>,
    onTransform: (
        transformActive: Boolean,
        insideInteractiveArea: Boolean
    ) -> Unit,
    hitTest: ((Position) -> Boolean)?
) {
    // Холдер, в котором мы отслеживаем изменение состояния стикера
    val currentStickerState = remember {
        // Starts with no held sticker and an identity transformation. The holder survives
        // recomposition and is shared by all the handlers.
        mutableStateOf<StickerState>(StickerState.Inactive())
    }

    // Текущие стикеры
    val currentStickersState = rememberUpdatedState(currentStickers)

    // Функция проверки валидна ли
    val stickerHitDetection = rememberUpdatedState(hitTest)

    // Обработчик начала жеста, который "берет" стикер под пальцем для трансформации
    val onLongTap = { touchOffset: Offset ->
        val currentState = currentStickerState.value
        val currentSticker = if (currentState is StickerState.Active) {
            // While a sticker is already held, the same one is kept instead of hit-testing again.
            currentState.sticker
        } else {
            // findLast picks the topmost hit because later entries get a higher zIndex. The box is
            // centred on position and ignores rotation and scale. It includes the left and top
            // edges but not the right and bottom, so position (100, 50) with source 40x20 covers x
            // in [80, 120) and y in [40, 60).
            currentStickersState.value.findLast {
                val halfWidth = it.source.width / 2
                val halfHeight = it.source.height / 2
                val stickLeft = it.position.x - halfWidth
                val stickTop = it.position.y - halfHeight
                val stickRight = it.position.x + halfWidth
                val stickBottom = it.position.y + halfHeight
                touchOffset.x >= stickLeft && touchOffset.x < stickRight &&
                        touchOffset.y >= stickTop && touchOffset.y < stickBottom
            }
        }

        if (currentSticker != null && currentSticker is ClipView) {
            (currentSticker as ClipView).reset()
            // Only ClipView stickers are picked up. With an Active state this identity
            // transformation adds zero offset, multiplies scale by 1 and adds 0 rotation, so the
            // accumulated transformation stays; otherwise a new Active state starts from identity.
            applyTransformation(
                currentStickerState,
                currentSticker,
                StickerTransformation(Offset.Zero, 1.0f, 0f)
            )
        }
    }

    // Обработчик непосредственно трансформации
    val onTransformInProgress =
        { touchOffset: Offset, zoom: Float, rotationTouch: Float ->
            val currentState = currentStickerState.value
            if (currentState is StickerState.Active) {
                // Gesture deltas that arrive while no sticker is Active are ignored.
                val offset = touchOffset
                val scale = zoom
                val rotation = rotationTouch
                val sticker = currentState.sticker
                val transform =
                    StickerTransformation(offset, scale, rotation)
                applyTransformation(currentStickerState, sticker, transform)
                // currentState was read before applyTransformation, so adding its offset and then
                // this delta gives the new on-screen position. For example, position (100, 100),
                // held offset (10, 0) and delta (5, -2) give (115, 98).
                val newOffset =
                    offsetPosition(
                        offsetPosition(
                            sticker.position,
                            currentState.transformation.offset
                        ),
                        transform.offset
                    )
                // Reports an ongoing transform and whether that position passes hitTest; without a
                // hitTest it counts as outside.
                onTransform(
                    true,
                    stickerHitDetection.value?.let { it(newOffset) }
                        ?: false
                )
            }
        }

    // Обработчик отпускания тача
    val onStopTransform = {
        val currentState = currentStickerState.value
        if (currentState is StickerState.Active &&
            currentState.sticker is ClipView) {
            val viewSticker = currentState.sticker
            val finishPosition =
                offsetPosition(
                    viewSticker.position,
                    currentState.transformation.offset
                )
            // The drop point uses only the accumulated offset, not scale or rotation. With no
            // hitTest the result is false.
            val result = stickerHitDetection.value?.let {
                it.invoke(finishPosition)
            } ?: false

            if (!result) {
                viewSticker.remove()
            }

            onTransform(false, result)

            // Keeping the sticker and its last transformation in Inactive lets the drawing pass
            // below commit the final geometry once.
            currentStickerState.value = StickerState.Inactive(
                viewSticker, currentState.transformation
            )
        }
    }

    // Итоговый слой со всеми стикерами и обработчиками тачей
    Box(
        modifier = modifier
            .pointerInput(Unit) {
                // With Unit as key these blocks are not restarted on recomposition. They read
                // stickers and hitTest through state holders instead.
                pointerInputGestures(onTransformInProgress)
            }
            .pointerInput(Unit) {
                pointerInputGestures(
                    onLongPress = onStopTransform,
                    onTap = onLongTap
                )
            }
    ) {
        // Reading currentStickerState here makes the layer recompose on each new state object.
        currentStickersState.value.forEachIndexed { index, sticker ->
            val currentState = currentStickerState.value
            val isCurrentSticker =
                currentState.stickerId != null && currentState.stickerId == sticker.label
            val stickerPosition: Position
            val stickerSize: StickerSize
            val stickerRotation: Float
            val stickerScale: Float

            // Если мы сейчас работаем с этим стикером, то задаем ему новые состояния трансформации
            if (isCurrentSticker && currentState is StickerState.Active) {
                // The held sticker is drawn at its stored position plus the accumulated offset.
                // Accumulated scale is passed separately, and the accumulated rotation is added to
                // the base.
                stickerPosition =
                    offsetPosition(
                        sticker.position,
                        currentState.transformation.offset
                    )
                stickerSize = sticker.source
                // sticker.rotation is the base rotation, the same as in StickerList.
                stickerRotation =
                    sticker.rotation + currentState.transformation.rotation
                stickerScale = currentState.transformation.scale
            } else if (isCurrentSticker && currentState is StickerState.Inactive) {
                // Вариант для неактивного стикера
                val inactiveSticker = currentState.sticker
                // Scale is folded into size so the sticker can be stored at scale 1; source 40x20
                // with scale 1.5 becomes 60x30.
                val lastMoveOffset =
                    currentState.lastActiveTransformation
                val lastPosition =
                    inactiveSticker?.position?.let {
                        offsetPosition(
                            it,
                            lastMoveOffset.offset
                        )
                    }
                val lastSize =
                    inactiveSticker?.source?.let {
                        StickerSize(
                            it.width * lastMoveOffset.scale,
                            it.height * lastMoveOffset.scale
                        )
                    }
                val lastRotation =
                    (inactiveSticker?.rotation ?: 0f) +
                            lastMoveOffset.rotation

                // Clearing these fields sends later compositions of this sticker to the default
                // branch. They are plain fields, not snapshot state, so clearing them does not by
                // itself trigger recomposition.
                currentState.stickerId = null
                currentState.sticker = null
                currentState.lastActiveTransformation =
                    StickerTransformation(
                        Offset.Zero, 1.0f, 0f
                    )

                stickerScale = 1f
                // Only changed geometry is passed to updatePosition; if nothing moved, the stored
                // values are drawn unchanged.
                if (lastPosition != sticker.position
                    || lastSize != sticker.source
                    || sticker.rotation != lastRotation
                ) {
                    stickerPosition = lastPosition ?: sticker.position
                    stickerSize = lastSize ?: sticker.source
                    stickerRotation = lastRotation
                    if (sticker is ClipView) {
                        (sticker as ClipView)?.updatePosition(
                            stickerPosition, stickerSize, stickerRotation
                        )
                    }
                } else {
                    stickerPosition = sticker.position
                    stickerSize = sticker.source
                    stickerRotation = sticker.rotation
                }
            } else {
                // По умолчанию без состояния трансформации
                stickerPosition = sticker.position
                stickerSize = sticker.source
                stickerRotation = sticker.rotation
                stickerScale = 1f
            }

            // Непосредственно отображение в целом
            PositionedImage(
                modifier = Modifier.zIndex(index.toFloat()),
                position = stickerPosition,
                size = stickerSize,
                scale = stickerScale,
                rotation = stickerRotation,
                label = sticker.label,
                description = sticker.description
            )
        }

    }
}

/**
 * Offsets add, scales multiply and rotations add. Held (10, 0), 1.2, 15 with delta (5, -2), 0.5,
 * -5 gives (15, -2), 0.6, 10. Without an Active state the delta becomes the whole transformation.
 * Each branch assigns a new Active object, so observers see the write.
 */
fun applyTransformation(
    currentStickerState: MutableState<StickerState>,
    sticker: Sticker,
    newTransformation: StickerTransformation
) {
    currentStickerState.value =
        currentStickerState.value.let { state ->
            if (state is StickerState.Active) {
                val offset = state.transformation.offset
                val scale = state.transformation.scale
                val rotation =
                    state.transformation.rotation
                val newOffset = Offset(
                    offset.x + newTransformation.offset.x,
                    offset.y + newTransformation.offset.y
                )
                val newScale = newTransformation.scale * scale
                val newRotation = rotation + newTransformation.rotation

                StickerState.Active(
                    sticker,
                    StickerTransformation(
                        newOffset,
                        newScale,
                        newRotation
                    )
                )
            } else StickerState.Active(
                sticker,
                newTransformation
            )
        }
}

/**
 * Moves a position by an offset, one component at a time.
 */
fun offsetPosition(position: Position, offset: Offset): Position =
    Position(position.x + offset.x, position.y + offset.y)
