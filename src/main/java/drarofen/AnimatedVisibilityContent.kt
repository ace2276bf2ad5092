/*
 * Draws the selected clip element and, over its bottom-start corner, a TrimPlayer wired to the
 * caller's expanded and progress state. The element is found by matching model.selectedId against
 * model.elements, and only an Available element is drawn. Three callbacks are kept in the
 * composer's remembered slots, so TrimPlayer gets the same instances across recompositions until
 * expandedState, onValueChange or playerState changes.
 */
package drarofen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.clip.ClipContent
import display.isSmallScreen
import kotlin.jvm.internal.Lambda

class AnimatedVisibilityContent(
    private val model: ClipContent,
    private val expanded: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val playerStateProvider: () -> Float,
    private val onValueChange: (Float) -> Unit,
    private val param: Int,
    private val playerState: MutableState<Float>
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, i: Int) {
        Box(Modifier) {
            // firstOrNull takes the first match, so duplicate ids resolve to the earliest element.
            // If nothing matches, or the match is not Available, the Box stays empty.
            model.elements.firstOrNull { it.id == model.selectedId }?.let {
                (it as? ClipContent.ClipElement.Available)?.run {
                    component(this, isSmallScreen(composer), composer, 0, 0)

                    val modifier = Modifier.align(Alignment.BottomStart)

                    // Callbacks are remembered and only recreated when their key changes
                    composer.startReplaceableGroup(1157296644)
                    // Each block reads the slot of its own replaceable group, so the three groups
                    // keep this fixed order. A rememberedValue of Composer.Empty means nothing is
                    // stored yet, as on the first composition.
                    val expandedChanged = composer.changed(expandedState)
                    var setExpanded = composer.rememberedValue()
                    if (expandedChanged || setExpanded === Composer.Empty) {
                        setExpanded = ExpandedStateSetter(expandedState)
                        composer.updateRememberedValue(setExpanded)
                    }
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(1157296644)
                    val onValueChangeChanged = composer.changed(onValueChange)
                    var resetProgress = composer.rememberedValue()
                    if (onValueChangeChanged || resetProgress === Composer.Empty) {
                        resetProgress = ResetProgressAction(onValueChange)
                        composer.updateRememberedValue(resetProgress)
                    }
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(1157296644)
                    val playerStateChanged = composer.changed(playerState)
                    var updateProgress = composer.rememberedValue()
                    if (playerStateChanged || updateProgress === Composer.Empty) {
                        updateProgress = FloatStateSetter(playerState)
                        composer.updateRememberedValue(updateProgress)
                    }
                    composer.endReplaceableGroup()

                    // expanded and playerStateProvider pass through unchanged. The remembered
                    // setters write back into expandedState and playerState, so TrimPlayer's
                    // changes reach the caller's state.
                    TrimPlayer(
                        this,
                        modifier,
                        expanded,
                        setExpanded as (Boolean) -> Unit,
                        playerStateProvider,
                        resetProgress as () -> Unit,
                        updateProgress as (Float) -> Unit,
                        composer,
                        param shr 3 and 0xe000
                    )
                }

            }
        }
    }
}
