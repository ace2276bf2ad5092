/*
 * Declares writing of single values. beginStructure and beginCollection each open a
 * CompositeEncoder, and encodeInline returns an Encoder. An extension writes a nullable value
 * through a KSerializer.
 */
package codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface Encoder {
    fun getSerializersModule(): kotlinx.serialization.modules.SerializersModule

    fun beginCollection(
        descriptor: SerialDescriptor,
    ): CompositeEncoder

    fun beginStructure(
        descriptor: SerialDescriptor,
    ): CompositeEncoder

    fun encodeChar(value: Char)

    fun encodeBoolean(value: Boolean)

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    /**
     * Written just before a non-null value, as the extension below does when the descriptor is not
     * nullable.
     */
    fun encodeNotNullMark()

    fun encodeNull()

    fun encodeString(value: String)

    /**
     * The in-projection lets a serializer for any supertype of T write the value.
     */
    fun <T : Any?> encodeSerializableValue(serializer: SerializationStrategy<in T>, value: T)

    fun encodeInline(descriptorValue : SerialDescriptor) : Encoder
}

/**
 * Uses only Encoder's own methods, so it works for any implementation. Example: with a
 * non-nullable descriptor, the value 5 gives encodeNotNullMark, then encodeSerializableValue with
 * 5, and null gives encodeNull alone.
 */
fun Encoder.encodeNullableSerializableValue(
    serializer: KSerializer<Any?>,
    value: Any?,
) {
    // If serializer.descriptor.isNullable is true, the value is passed straight through, null included;
    // otherwise null is written as encodeNull alone, and any other value follows
    // encodeNotNullMark.
    val isNullabilitySupported = serializer.descriptor.isNullable
    if (isNullabilitySupported) encodeSerializableValue(serializer, value)
    else {
        if (value == null) {
            encodeNull()
        } else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }
}
