package codec

import iq.n_2
import jq.e_2

interface Encoder {
    fun getSerializersModule(): lh.b_2

    fun beginCollection(
        descriptor: e_2,
    ): CompositeEncoder

    fun beginStructure(
        descriptor: e_2,
    ): CompositeEncoder

    fun encodeChar(value: Char)

    fun encodeBoolean(value: Boolean)

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeEnum(enumDescriptor: e_2, index: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeNotNullMark()

    fun encodeNull()

    fun encodeString(value: String)

    fun <T : Any?> encodeSerializableValue(serializer: n_2<in T>, value: T)

    fun encodeInline(descriptorValue : e_2) : Encoder
}

fun Encoder.encodeNullableSerializableValue(
    serializer: iq.c_2<Any?>,
    value: Any?,
) {
    // If serializer.a().c() is true, the value is passed straight through, null included;
    // otherwise null is written as encodeNull alone, and any other value follows
    // encodeNotNullMark.
    val isNullabilitySupported = serializer.a().c()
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
