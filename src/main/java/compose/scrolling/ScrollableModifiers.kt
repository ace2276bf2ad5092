package compose.scrolling

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.modifier.ProvidableModifierLocal
import compose.scrolling.b_2
import compose.scrolling.c1_2
import compose.scrolling.d1_2
import compose.scrolling.e1_2
import compose.scrolling.f0_2
import compose.scrolling.f1_2
import compose.scrolling.g1_2
import compose.scrolling.g_2
import compose.scrolling.h1_2
import compose.scrolling.i0_2
import compose.scrolling.i1_2
import compose.scrolling.k1_2
import compose.scrolling.n0_2
import compose.scrolling.o0_2
import compose.scrolling.u0_2
import compose.scrolling.w0_2
import compose.scrolling.y0_2
import compose.scrolling.y_2

object ScrollableModifiers {
    /**
     * Configure touch scrolling and flinging
     * for the UI element in a single orientation.
     *
     * @param state scrolling state that receives the scroll deltas
     * @param orientation orientation of scrolling
     * @param overscrollEffect effect that is handed to the scrolling logic
     * @param enabled whether or not scrolling by dragging is enabled
     * @param reverseDirection reversed scrolling direction
     * @param flingBehavior logic describing fling behavior when drag has finished with velocity.
     * If `null`, a default one is remembered.
     * @param interactionSource source that the drag interactions are reported to
     */
    fun Modifier.scrollable(
        state: i1_2,
        orientation: o0_2,
        overscrollEffect: s.h2_2?,
        enabled: Boolean,
        reverseDirection: Boolean,
        flingBehavior: i0_2?,
        interactionSource: MutableInteractionSource?,
    ): Modifier {
        // composed runs this block for each element the modifier is applied to, so every use gets
        // its own remembered state.
        return composed {
            val coroutineScope = rememberCoroutineScope()
            // Keyed on these four values, so a change to any of them builds a new object. The
            // coroutine scope itself stays the same across recompositions.
            val contentInView = remember(coroutineScope, orientation, state, reverseDirection) {
                b_2(coroutineScope, orientation, state, reverseDirection)
            }

            val baseModifier = (null as s.j1_2?)!!.a
            Modifier.then(baseModifier)
            val baseValue = (null as s.t0_2?)!!.m
            val contentModifier = baseModifier
                .then(u0.v_2(baseValue))
                .composed(factory = u0.n_2.m)
                .then(contentInView.v)

            // a default fling behavior is remembered when none is given
            val fling = flingBehavior ?: run {
                val decay = rememberSplineBasedDecay<Float>()
                // Keyed on decay, so the default fling object survives recomposition and is
                // rebuilt only when decay changes.
                remember(decay) { g_2(decay) }
            }
            // Created once and kept across recompositions; its current value is read when the
            // final modifier is built.
            val dispatcherState = remember { mutableStateOf(NestedScrollDispatcher()) }
            // rememberUpdatedState keeps one State whose value is replaced on each recomposition.
            // Holders of scrollLogic below therefore see the latest arguments without being
            // recreated.
            val scrollLogic = rememberUpdatedState(
                k1_2(orientation, reverseDirection, dispatcherState, state, fling, overscrollEffect)
            )
            // Rebuilt only when enabled changes; it reads the logic through the stable scrollLogic
            // State.
            val scrollConnection = remember(enabled) { h1_2(scrollLogic, enabled) }
            // Created once, which works because scrollLogic is the same State object on every
            // recomposition.
            val draggableState = remember { w0_2(scrollLogic) }
            val scrollConfig: u0_2 = CommonHelpers
            val dragStartCheck = remember(scrollLogic) { f1_2(scrollLogic) }
            // Rebuilt only when the dispatcher state or the scrollLogic State object changes.
            val dragStopBlock = remember(dispatcherState, scrollLogic) {
                g1_2(dispatcherState, scrollLogic, null)
            }

            val draggableModifier = y_2.c(
                contentModifier,
                d1_2(draggableState),
                e1_2.m,
                orientation,
                enabled,
                interactionSource,
                dragStartCheck,
                f0_2(null),
                dragStopBlock,
                false,
            )

            // Applies the scroll connection with the dispatcher's current value, and appends
            // n0_2.e only when enabled.
            draggableModifier.pointerInput(scrollLogic, scrollConfig, c1_2(scrollConfig, scrollLogic, null)).nestedScroll(
                scrollConnection,
                dispatcherState.value,
            ).then(
                if (enabled) n0_2.e else Modifier,
            )
        }
    }

    /**
     * Awaits pointer events until one of type 6 arrives and returns it.
     */
    suspend fun awaitScrollEvent(pointerInputScope: AwaitPointerEventScope): PointerEvent {
        // Other event types are dropped, and the loop has no other exit, so this suspends until a
        // type 6 event arrives.
        while (true) {
            val event = pointerInputScope.awaitPointerEvent()
            if (event.c == 6) return event
        }
    }



    object FalseSupplier : () -> Boolean {
        override fun invoke(): Boolean {
            return false
        }
    }

    /**
     * Returns its input unchanged; for example, 2.5f maps to 2.5f.
     */
    val identityScale: y0_2 = object : y0_2 {
        override fun a(value: Float): Float {
            return value
        }
    }

    val falseState: ProvidableModifierLocal<Boolean> = ProvidableModifierLocal<Boolean>(FalseSupplier)

}
