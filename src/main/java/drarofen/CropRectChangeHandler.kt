/*
 * Handles a layout change of the crop area. While no gesture is in progress and nothing is
 * processing, it stores the new bounds, reports them and passes their size to the element as its
 * viewport. Separately, on every call it moves the spinner state from NOT_STARTED to STARTED,
 * whatever the gesture state.
 */
package drarofen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.clip.ClipContent
import bounds.boundsOf
import gesture.GestureState
import kotlin.jvm.internal.Lambda
import media.Size

class CropRectChangeHandler(
    private val gestureState: GestureState,
    private val isProcessing: Boolean,
    private val cropRectState: MutableState<Rect>,
    private val onCropRectChanged: (Rect) -> Unit,
    private val model: ClipContent.ClipElement,
    private val spinnerVisibility: MutableState<LoadState>,
) : Lambda<Unit>(1), (LayoutCoordinates) -> Unit {

    override fun invoke(rect: LayoutCoordinates) {
        if ((gestureState.progress.value == 0f) && !isProcessing) {
            val cropRect = boundsOf(rect)
            cropRectState.value = cropRect
            onCropRectChanged(cropRect)

            (model as ClipContent.ClipElement.Available).setViewPortSizeHandler(
                Size(
                    cropRect.right - cropRect.left,
                    cropRect.bottom - cropRect.top
                )
            )
        }
        if (spinnerVisibility.value == LoadState.NOT_STARTED) {
            spinnerVisibility.value = LoadState.STARTED
        }
    }
}
