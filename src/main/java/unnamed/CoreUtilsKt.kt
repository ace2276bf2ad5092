package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.core.Buffer
import kotlin.jvm.internal.ArrayIterator
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.math.min

fun wrapBytes(content: ByteArray): ByteBufferChannel = ByteBufferChannel(ByteBuffer.wrap(content, 0, content.size))

fun cancellationWithCause(s: String?, e: Throwable?): CancellationException {
    val exception: CancellationException = CancellationException(s)
    // This CancellationException has no constructor that takes a cause, so the cause is attached
    // afterwards; a null e is accepted.
    exception.initCause(e)
    return exception
}

fun jobContext(parent: Job?): CoroutineContext = SupervisorJob(parent) + CoroutineExceptionHandler { _, _ -> }

/**
 * f1's bits go in the high 32 bits and f2's in the low 32; e.g. 1f and 2f give 0x3F80000040000000.
 */
fun floatsToLong(f1: Float, f2: Float): Long {
    val v1 = f1.toBits().toLong()
    // The mask is needed because toLong sign-extends, so a negative f2 such as -1f (0xBF800000)
    // would otherwise set every high bit and erase f1.
    val v2 = f2.toBits().toLong() and 0xFFFFFFFFL
    return v1.shl(32) or v2
}

/**
 * Emits [value] and then aborts the collection by throwing [AbortFlowException].
 */
suspend fun <T> FlowCollector<T>.emitAndAbort(value: T) {
    emit(value)
    throw AbortFlowException(this)
}

/**
 * Calculates the last element of a progression with the given [start] and [end] bounds in the direction of [step].
 *
 * @param step the non-zero increment of the progression
 *
 * @throws IllegalArgumentException if [step] is zero.
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // E.g. start 0, end 10, step 3 gives 10 - differenceModulo(10, 0, 3) = 10 - 1 = 9.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Calculates the difference between [a] and [b] modulo [c], as a value in 0 until [c].
 *
 * c should be positive.
 */
private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    val ac = a % c
    val bc = b % c
    // Each remainder is brought into 0 until c before subtracting, so the difference stays within
    // (-c, c) and cannot overflow as a - b could.
    val diff = ((if (ac < 0) ac + c else ac) - (if (bc < 0) bc + c else bc)) % c
    return if (diff < 0) diff + c else diff
}

fun <T> asList(array: Array<T>): ArrayIterator<T> = ArrayIterator(array)

fun identityToString(obj: Any): String {
    // %07x pads the hash to at least seven hex digits.
    val onlyHex = "${String.format("%07x", System.identityHashCode(obj))}"
    // Anonymous classes have an empty simpleName, so their full name is used instead.
    return if (obj.javaClass.isAnonymousClass) {
        "${obj.javaClass.name}@$onlyHex"
    } else {
        "${obj.javaClass.simpleName}@$onlyHex"
    }
}

fun appendBuffer(dest: Buffer, other: Buffer, maxAmount: Int): Int {
    val readableBytes = other.writePosition - other.readPosition
    // At most maxAmount bytes are copied, fewer if other holds fewer readable bytes.
    val amount = min(readableBytes, maxAmount)
    val availableSpace = dest.limit - dest.writePosition
    if (availableSpace <= amount) {
        // Not enough space.
        if (dest.capacity - dest.limit + availableSpace < amount) {
            throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
        }
        // limit is raised to capacity only when the copy would run past it.
        if (dest.writePosition + amount - dest.limit > 0) {
            dest.limit = dest.capacity
        }
    }
    val posDest = dest.writePosition
    other.memory.copyTo(dest.memory, other.readPosition, amount, posDest)
    other.discardExact(amount)
    dest.commitWritten(amount)
    return amount
}

fun Modifier.applyFloatModifier(intrinsicSize: Float): Modifier = then(ZIndexElement(intrinsicSize))
