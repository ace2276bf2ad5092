/*
 * Supports JSON polymorphic decoding and several small coroutine, Compose and formatting helpers.
 * decodePolymorphic first looks up the discriminator key through getJsonClassDiscriminator, reads
 * the whole value as a JSON tree, and takes the key's value as the type name. It then asks the
 * polymorphic serializer for the concrete serializer and decodes the tree with it.
 * checkPolymorphicKind and checkDiscriminatorConflict reject serializer setups that cannot be
 * encoded under a discriminator key. awaitAll and collectIn connect Deferred values and flows to
 * coroutines, while the other functions pack values into a Long or build error messages and
 * exceptions.
 */
package unnamed

import android.graphics.Point
import android.view.View

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.text.SpanStyle
import kotlinx.coroutines.AwaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.cachedSerialNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.JsonTreeDecoder

/**
 * The third argument is the visibility threshold: the animation counts as settled once the value
 * is within 0.01 of its target.
 */
fun newFloatAnimatable(f: Float) = Animatable(f, Float.VectorConverter, 0.01f)

/**
 * The else branch parses as 0L and the mask, which is still 0, so the low bits are 1 or 0; e.g.
 * 1.0f with true gives 0x3F80000000000001.
 */
fun packFloatBool(f: Float, b: Boolean): Long { return (f.toBits().toLong() shl 32) or (if (b) 1L else 0L and 0xFFFFFFFFL) }

/**
 * E.g. with discriminator "type", a subclass of a sealed base that has its own property serialized
 * as "type" would clash with the key that names the subclass, so it is rejected here.
 */
fun checkDiscriminatorConflict(superDeserializer: SerializationStrategy<*>, thisDeserializer: SerializationStrategy<*>, discriminator: String) {
    // Fails only when the base deserializer is a SealedClassSerializer and the names from cachedSerialNames for this
    // descriptor include the discriminator.
    if (superDeserializer is SealedClassSerializer<*> && thisDeserializer.descriptor.cachedSerialNames()
            .contains(discriminator)
    ) {
        val superName: String = superDeserializer.descriptor.serialName
        val thisName: String = thisDeserializer.descriptor.serialName
        throw IllegalStateException(
            "Sealed class '" + thisName + "' cannot be serialized as base class '" + superName + "' because" + " it has property name that conflicts with JSON class discriminator '" + discriminator + "'. " + "You can either change class discriminator in JsonConfiguration, rename property with @SerialName " + "annotation or fall back to array polymorphism"
        )
    }
}

// Waits for all deferred values; an empty list gives an empty result at once.
suspend fun awaitAll(list: List<Deferred<Any?>>): Any? {
    if (list.isEmpty()) {
        return emptyList<Any?>()
    }
    // The list is copied into an array because AwaitAll takes an array and the handler nodes are
    // indexed in step with it.
    val deferreds = list.toTypedArray()
    val awaiter = AwaitAll(deferreds)
    return suspendCancellableCoroutine<Any?> { cont ->
        val nodes = Array(deferreds.size) { index ->
            val deferred: Job = awaiter.deferreds[index]
            // start() launches any lazily started deferred, because otherwise its completion would
            // never arrive and the wait would hang.
            deferred.start()
            val node = awaiter.AwaitAllNode(cont)
            // The handle is stored on the node so that the shared disposer can unregister every
            // completion handler later.
            node.handle = deferred.invokeOnCompletion(node)
            node
        }
        val disposer = awaiter.DisposeHandlersOnCancel(nodes)
        for (node in nodes) {
            node.disposer = disposer
        }
        // One deferred can complete, or fail, while the handlers are still being registered, which
        // resumes cont at once; the handlers are then disposed right away instead of on
        // cancellation.
        if (cont.isCompleted) {
            disposer.disposeAll()
        } else {
            cont.invokeOnCancellation(disposer)
        }
    }
}

/**
 * Enum, primitive and polymorphic kinds throw; every other kind, such as class, object, list or
 * map, returns normally.
 */
fun checkPolymorphicKind(kind: SerialKind) {
    when (kind) {
        is SerialKind.ENUM -> {
            throw IllegalStateException("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
        }

        is PrimitiveKind -> {
            throw IllegalStateException("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
        }

        is PolymorphicKind -> {
            throw IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself")
        }

        else -> return
    }
}

/**
 * The first JsonClassDiscriminator annotation on the descriptor wins; without one, the Json
 * configuration's classDiscriminator is used, which is "type" unless it has been configured
 * otherwise.
 */
fun getJsonClassDiscriminator(descriptor: SerialDescriptor, json: Json): String {
    descriptor.getAnnotations().let { annotations ->
        for (i in 0 until annotations.size) {
            val element = annotations[i]
            if (element is JsonClassDiscriminator) {
                return (element as JsonClassDiscriminator).discriminator
            }
        }
    }
    return json.configuration.classDiscriminator
}

// Runs the action for every value of this flow inside the given scope.
fun Flow<Any?>.collectIn(action: (Any?) -> Unit, coroutineScope: CoroutineScope) {
    val onEach = this.onEach { item: Any? -> action(item) }
    // The launched Job is not returned, so collection ends only when the flow completes, the
    // action throws, or the scope is cancelled.
    coroutineScope.launch { onEach.collect() }
}

fun decodePolymorphic(decoder: JsonDecoder, deserializer: DeserializationStrategy<Any?>): Any? {
    // Goes straight to the plain deserializer when it isn't an AbstractPolymorphicSerializer or when
    // the configuration's useArrayPolymorphism flag is set.
    if (deserializer !is AbstractPolymorphicSerializer<*> || decoder.json.configuration.useArrayPolymorphism) {
        return deserializer.deserialize(decoder)
    }

    val discriminator = getJsonClassDiscriminator(deserializer.descriptor, decoder.json)
    // The whole value is read as a tree first, so the discriminator is found wherever it appears
    // among the object's keys.
    val jsonTree = decoder.decodeJsonElement()
    val descriptor = deserializer.descriptor
    if (jsonTree !is JsonObject) {
        throw JsonErrors.decodingError(
            -1,
            "Expected " + JsonObject::class + " as the serialized body of " +
                    "${descriptor.serialName}, but had ${jsonTree::class}"
        )
    }
    // A missing key leaves type null, and the lookup still runs, so a default serializer can
    // handle objects without a discriminator.
    val element = jsonTree[discriminator]
    var type: String? = null
    if (element != null) {
        // A non-primitive discriminator value is passed to cv.g_2.j4 instead of being cast.
        val primitive = element as? JsonPrimitive ?: cv.g_2.j4("JsonPrimitive", element)
        type = primitive.content
    }
    val actualSerializer =
        deserializer.findPolymorphicSerializerOrNull(decoder, type)
    if (actualSerializer == null) {
        throw JsonErrors.decodingErrorWithInput(
            -1,
            "Polymorphic serializer was not found for " + (if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'"),
            jsonTree.toString()
        )
    }
    // The discriminator and the concrete descriptor go to the tree decoder, which decodes the same
    // tree that was read above rather than the input again.
    return JsonTreeDecoder(decoder.json, jsonTree, discriminator, actualSerializer.descriptor).decodeSerializableValue(actualSerializer)
}

fun packIntPair(a: Int, b: Int): Long {
    // The low half is masked so that a negative b does not fill the high half, e.g. a = 1 and b =
    // -1 give 0x00000001FFFFFFFF.
    return (a.toLong()) shl 32 or (b.toLong() and 4294967295L)
}

/**
 * Separates elements with a bare comma and no spaces; a null element matches the CharSequence?
 * branch and appends "null", so [1, null, "a"] gives "1,null,a" and an empty list gives "".
 */
fun List<*>.joinToString(): String {
    val builder = StringBuilder()
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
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

/**
 * The point is the view's top-left corner in screen coordinates, as filled in by
 * getLocationOnScreen.
 */
fun getViewPointOnScreen(view: View): Point {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return Point(location[0], location[1])
}

/**
 * Only the three font properties count; a style that sets only other fields, such as color,
 * returns false.
 */
fun SpanStyle.isAnyPropertySet(): Boolean {
    return fontFamily != null || fontStyle != null || fontWeight != null
}


/**
 * Only builds the exception and does not throw it; e.g. length 10 and arrayLength 8 give "0
 * (offset) + 10 (length) > 8 (array.length)".
 */
fun indexOutOfBounds(
    length: Int, arrayLength: Int
): IndexOutOfBoundsException {
    return IndexOutOfBoundsException("0 (offset) + $length (length) > $arrayLength (array.length)")
}


/**
 * The code point is shown in lowercase hex without padding, and a negative value prints as eight
 * hex digits.
 */
fun throwMalformedCodePoint(codePoint: Int) {
    throw IllegalArgumentException("Malformed code-point ${Integer.toHexString(codePoint)} found")
}

/**
 * Masking with 0xff shows the byte as unsigned, padded to two digits, e.g. -1 gives "ff" and 5
 * gives "05".
 */
fun throwUnsupportedByte(byte: Byte) {
    throw IllegalStateException(
        "Unsupported byte code, first byte is 0x${
            byte.toInt().and(0xff).toString(16).padStart(2, '0')
        }"
    )
}
