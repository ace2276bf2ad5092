package unnamed

import android.graphics.Point
import android.view.View

import kotlinx.coroutines.suspendCancellableCoroutine

fun newFloatAnimatable(f: Float) = r.b_2(f, r.k1_2.a_6, 0.01f)

/**
 * The float bits go in the high 32 bits and the flag in bit 0; for example, 1.0f with true gives
 * 0x3F80000000000001.
 */
fun packFloatBool(f: Float, b: Boolean): Long { return (f.toBits().toLong() shl 32) or (if (b) 1L else 0L and 0xFFFFFFFFL) }

fun checkDiscriminatorConflict(superDeserializer: iq.n_2<*>, thisDeserializer: iq.n_2<*>, discriminator: String) {
    // Fails only when the base deserializer is an iq.k_2 and the names from gh.h_2.b for this
    // descriptor include the discriminator.
    if (superDeserializer is iq.k_2<*> && gh.h_2.b(thisDeserializer.a())
            .contains(discriminator)
    ) {
        val superName: String = superDeserializer.a().a()
        val thisName: String = thisDeserializer.a().a()
        throw IllegalStateException(
            "Sealed class '" + thisName + "' cannot be serialized as base class '" + superName + "' because" + " it has property name that conflicts with JSON class discriminator '" + discriminator + "'. " + "You can either change class discriminator in JsonConfiguration, rename property with @SerialName " + "annotation or fall back to array polymorphism"
        )
    }
}

// Waits for all deferred values; an empty list gives an empty result at once.
suspend fun awaitAll(list: List<zp.l0_2<Any?>>): Any? {
    if (list.isEmpty()) {
        // Returns without suspending, so no continuation is created for an empty list.
        return bp.u_2.e_4
    }
    val deferreds = list.toTypedArray()
    val awaiter = zp.c_2(deferreds)
    return suspendCancellableCoroutine<Any?> { cont ->
        val nodes = Array(deferreds.size) { index ->
            val deferred: zp.l1_2 = awaiter.a[index]
            // Each deferred is started before its completion handler is registered, so lazy ones
            // don't wait forever.
            deferred.start()
            val node = awaiter.a_2(cont)
            node.q = deferred.X(node)
            node
        }
        val disposer = zp.c_2.b_2(nodes)
        for (node in nodes) {
            // Every node gets the shared disposer so that all registered handlers can be removed
            // together.
            node.R(disposer)
        }
        // A deferred may finish during registration and resume the continuation already; then
        // handlers are disposed at once instead of on cancellation.
        if (cont.isCompleted) {
            disposer.b()
        } else {
            cont.invokeOnCancellation(disposer)
        }
    }
}

fun checkPolymorphicKind(kind: jq.j_2) {
    // Enums, primitives and polymorphic kinds are rejected; every other kind passes silently.
    when (kind) {
        is jq.j_2.b_2 -> {
            throw IllegalStateException("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
        }

        is jq.d_2 -> {
            throw IllegalStateException("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
        }

        is jq.c_2 -> {
            throw IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself")
        }

        else -> return
    }
}

fun getJsonClassDiscriminator(descriptor: jq.e_2, json: mq.a_2): String {
    descriptor.getAnnotations().let { annotations ->
        for (i in 0 until annotations.size) {
            val element = annotations[i]
            // An annotation on the descriptor wins over the discriminator from the Json
            // configuration.
            if (element is mq.e_2) {
                return (element as mq.e_2.a_2).a
            }
        }
    }
    return json.a.j
}

// Runs the action for every value of this flow inside the given scope.
fun cq.g_2<Any?>.collectIn(action: (Any?) -> Unit, coroutineScope: zp.g0_2) {
    val onEach = cq.t0_2({ item: Any? -> action(item) }, this)
    e.a_2.l(coroutineScope, null, 0, cq.m_2(null, onEach), 3)
}

fun decodePolymorphic(decoder: mq.g_2, deserializer: iq.b_2<Any?>): Any? {
    // Goes straight to the plain deserializer when it isn't an lq.b_2 or when the configuration
    // flag a.i is set.
    if (deserializer !is lq.b_2<*> || decoder.c().a.i) {
        return deserializer.c(decoder)
    }

    val discriminator = getJsonClassDiscriminator(deserializer.a(), decoder.c())
    val jsonTree = decoder.n()
    val descriptor = deserializer.a()
    if (jsonTree !is mq.w_2) {
        throw JsonErrors.decodingError(
            -1,
            "Expected " + mq.w_2::class + " as the serialized body of " +
                    "${descriptor.a()}, but had ${jsonTree::class}"
        )
    }
    val element = jsonTree[discriminator]
    // A missing discriminator leaves type null, and the lookup still runs with null.
    var type: String? = null
    if (element != null) {
        val primitive = element as? mq.y_2 ?: cv.g_2.j4("JsonPrimitive", element)
        type = primitive.a()
    }
    val actualSerializer =
        deserializer.f(decoder, type)
    // The message tells a missing discriminator apart from an unknown one.
    if (actualSerializer == null) {
        throw JsonErrors.decodingErrorWithInput(
            -1,
            "Polymorphic serializer was not found for " + (if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'"),
            jsonTree.toString()
        )
    }
    return nq.r_2(decoder.c(), jsonTree, discriminator, actualSerializer.a()).w(actualSerializer)
}

fun packIntPair(a: Int, b: Int): Long {
    // Masking b stops its sign extension from overwriting a; for example, (1, -1) gives
    // 0x00000001FFFFFFFF.
    return (a.toLong()) shl 32 or (b.toLong() and 4294967295L)
}

fun List<*>.joinToString(): String {
    val builder = StringBuilder()
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
        // A comma goes before every element except the first, so an empty list gives "" and null
        // elements print as "null".
        if (++count > 1) {
            builder.append(",")
        }
        when (element) {
            is CharSequence? -> builder.append(element)
            is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
    return builder.toString()
}

fun getViewPointOnScreen(view: View): Point {
    val location = IntArray(2)
    // The array is filled with x first, then y.
    view.getLocationOnScreen(location)
    return Point(location[0], location[1])
}

fun r1.p_2.isAnyPropertySet(): Boolean {
    return f != null || d != null || c != null
}


fun indexOutOfBounds(
    length: Int, arrayLength: Int
): IndexOutOfBoundsException {
    return IndexOutOfBoundsException("0 (offset) + $length (length) > $arrayLength (array.length)")
}


fun throwMalformedCodePoint(codePoint: Int) {
    throw IllegalArgumentException("Malformed code-point ${Integer.toHexString(codePoint)} found")
}

fun throwUnsupportedByte(byte: Byte) {
    // Masking with 0xff makes a negative byte print as hex such as "ff" instead of "-1".
    throw IllegalStateException(
        "Unsupported byte code, first byte is 0x${
            wp.p_2.Q(byte.toInt().and(0xff).toString(16), 2)
        }"
    )
}
