/*
 * Suspend lambda that jumps the effect's offset Animatable straight to 0 with snapTo, with no
 * animation. OffsetOverscrollEffect.e launches it when a pre-scroll would carry the offset across
 * zero. invoke builds a fresh copy through create and runs it. invokeSuspend snaps in state 0;
 * when it is resumed with label 1, it only rethrows a failed result and returns Unit.
 */
package drarofen

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "fenrotix.lorledex.OffsetOverscrollEffect\$consumePreScroll\$1",
    f = "OffsetOverscrollEffect.kt",
    l = [53],
    m = "invokeSuspend"
)
@Suppress("UNCHECKED_CAST")
class AnimateOffsetToZero(
    val effect: OffsetOverscrollEffect,
    completion: Continuation<in AnimateOffsetToZero>?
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
            // label is set before the call, so a resume after suspension lands in the state-1
            // branch instead of snapping again.
            label = 1
            if (anim.snapTo(0.0f, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun invoke(o: Any?, o2: Any?): Any? {
        return (create(o as CoroutineScope, o2 as Continuation<*>) as AnimateOffsetToZero).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AnimateOffsetToZero(effect, completion as Continuation<in AnimateOffsetToZero>) as Continuation<Unit>
    }
}
