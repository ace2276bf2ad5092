/*
 * Shared helpers for four separate areas. Compose layout constraints are built, clamped, checked
 * and shifted, with packConstraints as the single validating constructor. Linked ChunkBuffer
 * chains are compacted, copied, measured and released; each helper walks the chain through next()
 * and expects the caller to own it. A suspending loop moves bytes between two ByteChannels up to a
 * limit. A structural hash for type descriptors, screen-shape checks read from the current
 * Configuration, and a rethrow filter for fatal JVM errors complete the set.
 */
package app.channel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import app.localization.UnregisterReceiverAction
import bytes.ByteChannel
import chunks.ChunkBuffer
import coroutines.Job
import coroutines.suspendCancellableCoroutine
import descriptors.TypeDescriptor
import geometry.IntSizes
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import layout.Constraints
import layout.IntSize
import packets.ByteWriter
import packets.ChunkOutput
import pools.ChunkPool
import queues.ChunkQueue
import java.nio.Buffer
import java.nio.ByteBuffer

@JvmField
val EMPTY_BYTES = ByteArray(0)

/**
 * Creates new measurement constraints, falling back to unbounded max values where none are given.
 * `minWidth` and `minHeight` must be non-negative, `maxWidth` must be at least `minWidth` and
 * `maxHeight` must be at least `minHeight`.
 */
fun packConstraints(
    minWidth: Int = 0,
    maxWidth: Int = Int.MAX_VALUE,
    minHeight: Int = 0,
    maxHeight: Int = Int.MAX_VALUE
): Constraints {
    require(maxWidth >= minWidth) {
        "maxWidth($maxWidth) must be >= than minWidth($minWidth)"
    }
    require(maxHeight >= minHeight) {
        "maxHeight($maxHeight) must be >= than minHeight($minHeight)"
    }
    require(minWidth >= 0 && minHeight >= 0) {
        "minWidth($minWidth) and minHeight($minHeight) must be >= 0"
    }

    return Constraints.createConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Coerces the width and height of [size] between this [Constraints] min and max values.
 */
fun Constraints.constrain(size: IntSize): IntSize {
    // Each axis is clamped on its own; for example, width 500 against 0..300 becomes 300, and
    // height 50 against 100..200 becomes 100.
    return IntSizes.pack(
        size.width.coerceIn(minWidth, maxWidth),
        size.height.coerceIn(minHeight, maxHeight)
    )
}

/**
 * Returns the value coerced between the [constraints] min and max width.
 */
inline fun constrainWidth(width: Int, constraints: Constraints): Int =
    width.coerceIn(constraints.minWidth, constraints.maxWidth)

/**
 * Returns the value coerced between the [constraints] min and max height.
 */
inline fun constrainHeight(height: Int, constraints: Constraints): Int =
    height.coerceIn(constraints.minHeight, constraints.maxHeight)

/**
 * Returns true if [size] lies within this [Constraints] bounds.
 */
fun Constraints.isSatisfiedBy(size: IntSize): Boolean {
    return size.width in minWidth..maxWidth && size.height in minHeight..maxHeight
}

internal fun createDefaultQueue(): ChunkQueue {
    return ChunkQueue(8)
}

internal fun compactChunk(writer: ByteWriter, current: ChunkBuffer) {
    // When the current chunk is the writer itself, there is nothing to compact.
    if (current === writer as Any) return

    val writePosition = current.writePosition
    val readerPosition = current.readPosition

    // A chunk with no unread bytes is skipped by advancing the writer past it.
    if (writePosition <= readerPosition) {
        writer.next(current)
        return
    }

    // Measures the reserved room between reserveStart and limit; compaction into the next chunk is
    // tried only when that room is under 8 bytes.
    val limitRemaining = current.limit - current.reserveStart
    if (limitRemaining < 8) {
        val succ = current.next()
        if (succ == null) {
            writer.append(current)
        } else {
            val used = current.writePosition - current.readPosition

            // Moves at most enough bytes to make up the 8; for example, 20 unread bytes with 3
            // bytes of room gives min(20, 5) = 5.
            val bytesToCompact = minOf(used, 8 - limitRemaining)

            // When the next chunk cannot hold those bytes, the current chunk is appended
            // unchanged.
            if (succ.capacity < bytesToCompact) {
                writer.append(current)
            } else {
                // Opens room before the next chunk's unread data by moving its read position back
                // by bytesToCompact.
                succ.prependReadPosition(succ.readPosition - bytesToCompact)
                // When bytes stay behind, the current chunk is kept and the writer's tail and
                // total size are updated. When none stay, the next chunk becomes the head and the
                // current chunk is detached and returned to the writer's pool.
                if (used > bytesToCompact) {
                    current.reserveStart = current.limit
                    writer.tail = current.writePosition
                    writer.size(writer.totalSize + bytesToCompact)
                } else {
                    writer.head(succ)
                    writer.size(
                        writer.totalSize -
                                (succ.writePosition - succ.readPosition - bytesToCompact)
                    )
                    current.detachNext()
                    current.release(writer.pool)
                }
            }
        }
    } else {
        // enough space in the current buffer to fit reserved space
        writer.offset = readerPosition
    }
}

internal fun copyChain(chunk: ChunkBuffer): ChunkBuffer {
    // Builds the copy chunk by chunk in the original order. A single chunk returns right away, and
    // the returned value is the copy of the head.
    val result = chunk.copy()

    var succ = chunk.next() ?: return result
    var copy = result

    while (true) {
        val nextCopy = succ.copy()
        copy.setNext(nextCopy)
        copy = nextCopy
        succ = succ.next() ?: break
    }

    return result
}

/**
 * Suspends until the channel is closed, then invokes [unregister], also when cancelled.
 */
internal suspend fun ChannelEndpoint<*>.awaitClose2(
    unregister: UnregisterReceiverAction
) {
    // Only the endpoint's own coroutine may wait: its Job must be this endpoint.
    check(coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        // The continuation resumes only from the close callback, so the call stays suspended until
        // the channel closes or the coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        // Runs in finally, so unregister is called after a normal close, a cancellation or any
        // exception.
        unregister()
    }
}

/**
 * Transfer bytes until [limit] from [src] to [dst] channel.
 * @return bytes transferred, no more than [limit].
 */
internal suspend fun transferBytes(
    src: ByteChannel,
    dst: ByteChannel,
    limit: Long
): Long {
    // Transferring a channel into itself is rejected with IllegalArgumentException.
    require(src !== dst)

    // A source that already has a close cause passes that cause on to dst and copies nothing.
    if (src.closedCause != null) {
        dst.close(src.closedCause)
        return 0L
    }

    var remainder = limit

    while (remainder > 0) {
        // Stops once the source reports no more content.
        if (!src.awaitContent()) break
        val transferred = src.transferTo(dst, remainder)
        // When the direct transfer moves nothing, copyTail is tried; if that also returns 0, the
        // loop ends.
        val copied = if (transferred == 0L) {
            val tail = src.copyTail(dst, remainder)
            if (tail == 0L) break
            tail
        } else {
            dst.awaitFreeSpace()
            transferred
        }
        remainder -= copied
        // Flushes only after bytes moved, so readers of dst see each batch.
        if (copied > 0) dst.flush()
    }

    // Returns the bytes actually moved; for example, limit 100 with 30 left over returns 70.
    return limit - remainder
}

internal fun ChunkBuffer.lastChunk(): ChunkBuffer {
    var current = this
    while (true) {
        // Follows next() until it is null; a lone chunk returns itself.
        current = current.next() ?: return current
    }
}

/**
 * Combines the hash of the descriptor name, its type parameters, and the names and kinds
 * of its elements.
 */
fun TypeDescriptor.hashCodeWithTypeParams(typeParams: Array<TypeDescriptor>): Int {
    // Int arithmetic wraps on overflow, and the hash relies on that.
    val result = name.hashCode() * 31 + typeParams.contentHashCode()

    var namesHash = 1
    // Counting remaining down visits indexes 0 up to elementsCount - 1 in order; a null name adds
    // 0.
    var remaining = elementsCount
    while (remaining > 0) {
        val element = getElementDescriptor(elementsCount - remaining)
        remaining--
        namesHash = namesHash * 31 + (element.name?.hashCode() ?: 0)
    }

    var kindsHash = 1
    remaining = elementsCount
    while (remaining > 0) {
        val kind = getElementDescriptor(elementsCount - remaining).kind
        remaining--
        kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
    }

    // With no elements both partial hashes stay 1, giving (result * 31 + 1) * 31 + 1.
    return (result * 31 + namesHash) * 31 + kindsHash
}

internal fun remainingSize(chunk: ChunkBuffer): Long {
    var current: ChunkBuffer? = chunk
    var sum = 0L
    do {
        // Adds each chunk's unread bytes; for example, chunks with 10 and 5 unread give 15. The
        // do-while needs a non-null first chunk.
        sum += current!!.writePosition - current.readPosition
        current = current.next()
    } while (current != null)

    return sum
}


internal fun ByteBuffer.copyBytes(dst: ByteBuffer, limit: Int): Int {
    // Copies the smallest of limit, this buffer's remaining bytes and dst's free space; for
    // example, limit 10, 4 remaining and 100 free gives 4.
    val transfer = minOf(limit, minOf(this.remaining(), dst.remaining()))

    if (transfer == this.remaining()) {
        dst.put(this)
    } else {
        // The limit is lowered for a moment so put copies only transfer bytes, then restored; the
        // position still advances by transfer.
        val oldLimit = this.limit()
        (this as Buffer).limit(this.position() + transfer)
        dst.put(this)
        (this as Buffer).limit(oldLimit)
    }

    return transfer
}

fun releaseChain(chunk: ChunkBuffer?, pool: ChunkPool) {
    var current = chunk

    while (current != null) {
        // The link is read before release, because the chunk goes back to the pool afterwards. A
        // null chunk releases nothing.
        val next = current.detachNext()
        current.release(pool)
        current = next
    }
}

internal fun ChunkOutput.prepareChunk(
    size: Int,
    chunk: ChunkBuffer?
): ChunkBuffer? {
    if (chunk != null) {
        // A chunk that is already present is released on this output before a new one of size is
        // prepared.
        release()
    }
    return prepare(size)
}

internal inline fun ByteWriter.nextOrNull(current: ChunkBuffer): ChunkBuffer? {
    return if (current !== this as Any) {
        next(current)
    } else {
        // For the writer itself, null means empty: offset equals tail and totalSize is 0.
        if (offset == tail && totalSize == 0L) null else this as ChunkBuffer
    }
}

/**
 * Offset this [Constraints] by [horizontally] and [verticallyDistance]. The result
 * will be coerced to non-negative values only after the offset has been applied.
 */
fun Constraints.offset(horizontally: Int = 0, verticallyDistance: Int = 0) =
    packConstraints(
        minWidth = (minWidth + horizontally).coerceAtLeast(0),
        maxWidth = if (maxWidth != Int.MAX_VALUE) {
            (maxWidth + horizontally).coerceAtLeast(0)
        } else {
            // Int.MAX_VALUE means unbounded and is kept as is, not shifted. For example, minWidth
            // 10, maxWidth 50, horizontally -20 gives 0..30.
            Int.MAX_VALUE
        },
        minHeight = (minHeight + verticallyDistance).coerceAtLeast(0),
        maxHeight = if (maxHeight != Int.MAX_VALUE) {
            (maxHeight + verticallyDistance).coerceAtLeast(0)
        } else {
            Int.MAX_VALUE
        }
    )

@Composable
@ReadOnlyComposable
fun isWideScreen(): Boolean = LocalConfiguration.current.run {
    // For example, a 320x640 dp portrait screen is not small, so it counts as wide.
    !isSmallScreen() || screenWidthDp > 300
}

@Composable
@ReadOnlyComposable
fun isSmallScreen(): Boolean = LocalConfiguration.current.run {
    // Small means landscape (wider than tall) or under 380 dp high.
    screenWidthDp > screenHeightDp || screenHeightDp < 380
}

@Suppress("NOTHING_TO_INLINE")
@PublishedApi
internal inline fun Throwable.rethrowIfFatal() {
    // Only these three error kinds are rethrown; any other throwable returns so the caller can
    // handle it.
    if (this is VirtualMachineError) {
        throw this
    }

    if (this is ThreadDeath) {
        throw this
    }

    if (this is LinkageError) {
        throw this
    }
}
