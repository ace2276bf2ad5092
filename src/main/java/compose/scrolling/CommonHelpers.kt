/*
 * Gathers helpers that do not call each other on one stateless object that implements u0_2. They
 * are a mouse-wheel scroll calculation, integer clamping, a coroutine builder that skips
 * interception, sticker id parsing, a polymorphic serialization error and a cached interceptor
 * lookup. The object keeps no state of its own. Only intercept writes anything, and it stores its
 * result on the continuation it is given.
 */
package compose.scrolling

import kotlinx.serialization.SerializationException
import compose.scrolling.u0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.KClass
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent

/**
 * Scroll configuration that also holds coroutine, string and serialization helpers.
 */
object CommonHelpers : u0_2 {

    /**
     * Starts from Offset.Zero, folds in the delta of every change in the event, then combines the sum
     * with a fixed negated value.
     */
    override fun AwaitPointerEventScope.calculateMouseWheelScroll(event: PointerEvent): Long {
        val changes = event.changes
        var amountPerOrientation = Offset.Zero
        val size = changes.size

        // Every change index is visited. An event with no changes leaves the sum at Offset.Zero.
        for (index in 0 until size) {
            val scrollDelta = changes[index].scrollDelta
            amountPerOrientation = Offset.g(
                amountPerOrientation,
                scrollDelta
            )
        }

        val delta: Float = -r0(64)
        return Offset.h(
            delta,
            amountPerOrientation)
    }

    /**
     * Bounds the value to min and max. For example, clamp(15, 0, 10) gives 10, clamp(-3, 0, 10)
     * gives 0, and clamp(7, 0, 10) gives 7 unchanged.
     */
    fun clamp(value: Int, min: Int, max: Int): Int {
        return if (value < min) {
            min
        } else if (value > max) {
            max
        } else value
    }

    /**
     * Creates a coroutine for the block with the given receiver and completion
     * without intercepting it.
     */
    @Suppress(
        "UNCHECKED_CAST",
    )
    fun <T> Function2<Any?, Continuation<T>, Any?>.createCoroutine(
        receiver: Any?,
        completion: Continuation<T>,
    ): Continuation<Unit> {
        // A BaseContinuationImpl block builds its own coroutine; any other block is wrapped.
        if (this is BaseContinuationImpl) {
            return this.create(receiver, completion)
        }
        val context = completion.context
        return if (context === EmptyCoroutineContext) {
            fp.d_2(receiver, completion, this)
        } else {
            fp.e_2(completion, context, this, receiver)
        }
    }

    /**
     * Takes the text between the last "/" and the last ".png". For example, "a/b/123.png" gives
     * "123". It returns an empty string when there is no slash or no ".png".
     */
    fun extractStickerId(stickerUrl: String): String {
        val iconFileName = stickerUrl
        val startIndex = iconFileName.lastIndexOf("/") + 1
        val endIndex = iconFileName.lastIndexOf(".png")
        return if (startIndex != 0 && endIndex != -1) {
            iconFileName.substring(startIndex, endIndex)
        } else ""
    }

    /**
     * Always throws, so callers can use it where a value is expected. A null suffix picks the
     * missing-discriminator message, and any other suffix picks the unregistered-class message.
     */
    fun throwDiscriminatorError(
        suffix: String?,
        baseClass: KClass<*>,
    ): Nothing {
        // Kotlin string concatenation writes a null simpleName as "null".
        val message = "in the scope of '" + baseClass.simpleName + '\''
        throw SerializationException(
            if (suffix == null) "Class discriminator was missing and no default polymorphic serializers were registered " + message
            else "Class '" + suffix + "' is not registered for polymorphic serialization " + message +
                    ".\nMark the base class as 'sealed' or register the serializer explicitly."
        )
    }

    /**
     * A cached value in n is returned at once. Otherwise the context's ContinuationInterceptor
     * wraps the continuation, or the continuation itself is used when there is none. That result
     * is saved in n, so repeat calls do not intercept again.
     */
    fun intercept(continuation: Continuation<Any?>): Continuation<Any?> {
        // Continuations that are not ContinuationImpl are returned unchanged, without interception.
        val continuationImpl = continuation as? ContinuationImpl ?: return continuation
        val result = continuationImpl.n
        if (result != null) return result
        else {
            val newResult = continuationImpl.context[ContinuationInterceptor]
                ?.interceptContinuation(continuationImpl)
                ?: continuationImpl
            continuationImpl.n = newResult
            return newResult
        }
    }
}
