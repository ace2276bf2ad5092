/*
 * Suspend lambda that moves the effect's offset Animatable by the horizontal part of a packed
 * Offset. It jumps there with snapTo instead of animating. OffsetOverscrollEffect.e launches it in
 * its scope when a pre-scroll pulls the offset back toward zero without crossing it. invoke builds
 * a fresh instance through create and runs it. invokeSuspend is a two-state machine keyed by
 * label: state 0 computes the target and snaps, and state 1 only resumes after the snap.
 */
package drarofen

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "fenrotix.lorledex.OffsetOverscrollEffect\$consumePreScroll\$2",
    f = "OffsetOverscrollEffect.kt",
    l = [56],
    m = "invokeSuspend"
)
@Suppress("UNCHECKED_CAST")
class AnimateOffsetBy(
    val effect: OffsetOverscrollEffect,
    val delta: Long,
    completion: Continuation<in AnimateOffsetBy>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {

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
            val anim = effect.offset
            val current = (anim.value as Number).toFloat()
            // Only x of the packed delta counts and y is dropped. With offset 30 and delta x -10,
            // the target is 20.
            val target = Offset(delta).x + current
            // label is set before the call, so a resume after suspension goes to the state-1
            // branch and does not snap a second time.
            label = 1
            if (anim.snapTo(target, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope, o1 as Continuation<*>) as AnimateOffsetBy).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AnimateOffsetBy(effect, delta, completion as Continuation<in AnimateOffsetBy>) as Continuation<Unit>
    }
}
