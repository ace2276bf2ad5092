/*
 * Overscroll effect that shifts content sideways by a single Animatable offset, in pixels, that
 * every path reads and writes. Pre-scroll (e) lets a scroll against the current offset pull it
 * back toward zero. Post-scroll (c) pushes the offset by 40% of the leftover x from source 1.
 * Fling (b) springs it to zero using the fling's x velocity. reverseDirection negates each
 * incoming delta or velocity before use, enabledState gates the scroll and fling paths, and
 * effectModifier draws the offset clamped to plus or minus maxOffset.
 */
package drarofen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import s.h2_2
import t.`k1_2$c`

class OffsetOverscrollEffect(
    val scope: CoroutineScope,
    val maxOffset: Int,
    val reverseDirection: Boolean
) : h2_2 {

    /**
     * Starts at 0 and its sign gives the direction. The jobs launched below change it with snapTo
     * or animateTo after the calling method has returned.
     */
    val offset: Animatable<Float, AnimationVector1D> = Animatable(0.0f)
    /**
     * Starts true. While false, b, c and e leave the offset alone, but effectModifier still draws
     * its current value.
     */
    val enabledState: MutableState<Boolean> = mutableStateOf(true)

    // Shifts the content horizontally by the current offset, clamped to maxOffset.
    val effectModifier: Modifier = Modifier.offset(object : Lambda<IntOffset>(1), (Density) -> IntOffset {
        override fun invoke(o: Density): IntOffset {
            // The lambda form of offset reads the value at placement time. Example with maxOffset
            // 100: 140.6 rounds to 141 and is clamped to 100, -130 becomes -100, and y is always
            // 0.
            var clamped = (offset.value as Number).toFloat().roundToInt()
            var limit = maxOffset
            if (clamped >= 0) {
                if (clamped > limit) {
                    clamped = limit
                }
            } else {
                limit = -limit
                if (clamped < limit) {
                    clamped = limit
                }
            }
            val packed = IntOffset(clamped, 0)
            return packed
        }
    })

    /**
     * Always returns Velocity.Zero, so nothing of a fling is taken before it happens.
     */
    override fun a(velocity: Long): Velocity {
        val zero = Velocity.Zero
        return zero
    }

    /**
     * Example with reverseDirection: velocity (300, 50) becomes (-300, -50), and only -300 is used
     * as the spring's starting velocity. A suspended animateTo passes COROUTINE_SUSPENDED back to
     * the caller; when disabled, the method returns Unit without touching the offset.
     */
    override fun b(velocity: Long, continuation: `k1_2$c`?): Any? {
        var adjusted = velocity
        if (reverseDirection) {
            val sign = -1f
            adjusted = cv.g_2.Y3(Velocity(adjusted).x * sign, Velocity(adjusted).y * sign)
        }
        if (isEnabled()) {
            val anim = offset
            val initialVelocity = Velocity(adjusted).x
            val spec = spring<Float>()
            val result = anim.animateTo(0.0f, spec, initialVelocity, null, continuation)
            if (result == COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }
        return Unit
    }

    override fun c(consumed: Long, available: Long, position: Offset?, source: Int) {
        var adjusted = available
        if (reverseDirection) {
            val sign = -1f
            adjusted = Offset(Offset(adjusted).x * sign, Offset(adjusted).y * sign)
        }
        // Pushing needs the effect enabled and source equal to 1; any other source leaves the
        // offset unchanged.
        if (isEnabled() && source == 1) {
            // A leftover x of at least 0.5 px in size pushes the offset. A smaller one, when
            // reverseDirection is set, animates the offset back to 0; otherwise nothing happens.
            if (Math.abs(Offset(adjusted).x) >= 0.5) {
                val delta = adjusted

                @DebugMetadata(
                    c = "fenrotix.lorledex.OffsetOverscrollEffect\$consumePostScroll\$1",
                    f = "OffsetOverscrollEffect.kt",
                    l = [80],
                    m = "invokeSuspend"
                )
                class PushOffsetJob(completion: Continuation<Any?>?) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
                    var label = 0

                    override fun invokeSuspend(o: Any?): Any? {
                        val suspended = COROUTINE_SUSPENDED
                        val state = label
                        if (state != 0) {
                            if (state != 1) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            o.throwOnFailure()
                        } else {
                            o.throwOnFailure()
                            val anim = offset
                            val current = (anim.value as Number).toFloat()
                            // Only 40% of the leftover is applied. With offset 20 and leftover x
                            // 50, the target is 20 + 20 = 40.
                            val target = Offset(delta).x * 0.4f + current
                            label = 1
                            if (anim.snapTo(target, this) == suspended) {
                                return suspended
                            }
                        }
                        return Unit
                    }

                    override fun invoke(o: Any?, o1: Any?): Any? {
                        return (create(o as CoroutineScope, o1 as Continuation<*>) as PushOffsetJob).invokeSuspend(Unit)
                    }

                    @Suppress("UNCHECKED_CAST")
                    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                        return PushOffsetJob(completion as Continuation<Any?>) as Continuation<Unit>
                    }
                }
                // launch returns at once, so the offset is read when the job runs, not when c was
                // called; each call starts its own job.
                scope.launch(block = PushOffsetJob(null))
            } else if (reverseDirection) {
                @DebugMetadata(
                    c = "fenrotix.lorledex.OffsetOverscrollEffect\$consumePostScroll\$2",
                    f = "OffsetOverscrollEffect.kt",
                    l = [86],
                    m = "invokeSuspend"
                )
                class ResetOffsetJob(completion: Continuation<Any?>?) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
                    var label = 0

                    override fun invokeSuspend(o: Any?): Any? {
                        val suspended = COROUTINE_SUSPENDED
                        val state = label
                        if (state != 0) {
                            if (state != 1) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            o.throwOnFailure()
                        } else {
                            o.throwOnFailure()
                            val anim = offset
                            label = 1
                            // Uses animateTo's default spec, so the return to 0 is animated,
                            // unlike the snaps elsewhere.
                            if (anim.animateTo(0.0f, continuation = this) == suspended) {
                                return suspended
                            }
                        }
                        return Unit
                    }

                    override fun invoke(o: Any?, o1: Any?): Any? {
                        return (create(o as CoroutineScope, o1 as Continuation<*>) as ResetOffsetJob).invokeSuspend(Unit)
                    }

                    @Suppress("UNCHECKED_CAST")
                    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                        return ResetOffsetJob(completion as Continuation<Any?>) as Continuation<Unit>
                    }
                }
                scope.launch(block = ResetOffsetJob(null))
            }
        }
    }

    override fun d(): Modifier {
        return effectModifier
    }

    override fun e(delta: Long, position: Offset?): Long {
        var adjusted = delta
        if (reverseDirection) {
            val sign = -1f
            adjusted = Offset(Offset(adjusted).x * sign, Offset(adjusted).y * sign)
        }
        // Math.signum gives -1, 0 or 1, so sameDirection is false whenever the adjusted x and the
        // offset have different signs.
        val sameDirection = Math.signum(Offset(adjusted).x) == Math.signum((offset.value as Number).toFloat())
        val consumed: Long
        // The offset is touched only when it is above 0.5 in size, the scroll runs against it, and
        // the effect is enabled; otherwise Offset.Zero is returned and nothing is launched.
        if (Math.abs((offset.value as Number).toFloat()) > 0.5 && !sameDirection && isEnabled()) {
            val current = (offset.value as Number).toFloat()
            val currentAgain = (offset.value as Number).toFloat()
            val next = Offset(adjusted).x + currentAgain
            // Example with offset 30: x -10 gives next 20, same sign, so the offset moves to 20
            // and (-10, 0) is returned. x -50 gives next -20, so the offset is reset and (-20, 0)
            // is returned.
            if (Math.signum(current) != Math.signum(next)) {
                // The scroll crosses zero: reset the offset and hand back the rest.
                scope.launch(block = AnimateOffsetToZero(this, null))
                consumed = Offset(Offset(adjusted).x + current, 0.0f)
            } else {
                scope.launch(block = AnimateOffsetBy(this, adjusted, null))
                consumed = Offset(adjusted).copy(y = 0.0f)
            }
        } else {
            consumed = Offset.Zero
        }
        return consumed
    }

    /**
     * True while offset.isRunning is set or the offset is not exactly zero.
     */
    override fun f(): Boolean {
        return offset.isRunning || (offset.value as Number).toFloat() != 0.0f
    }

    override fun isEnabled(): Boolean {
        return enabledState.value as Boolean
    }

    override fun setEnabled(enabled: Boolean) {
        enabledState.value = enabled
    }
}
