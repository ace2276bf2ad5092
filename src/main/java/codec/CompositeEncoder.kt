package codec

import iq.c_2
import iq.n_2
import jq.e_2
import lq.q1_2

interface CompositeEncoder {

    fun endStructure(descriptor: e_2)

    fun encodeBooleanElement(descriptor: e_2, index: Int, value : Boolean)

    fun encodeByteElement(descriptor: q1_2, index: Int, value : Byte)

    fun encodeShortElement(descriptor: q1_2, index: Int, value : Short)

    /**
     * Unlike the other element encoders, index and value come before the descriptor here, so
     * positional callers must keep this order.
     */
    fun encodeIntElement(index: Int, value : Int, descriptor: e_2)

    fun encodeCharElement(descriptor: q1_2, index: Int, value : Char)

    fun encodeFloatElement(descriptor: e_2, index: Int, value : Float)

    fun encodeLongElement(descriptor: e_2, index: Int, value: Long)

    fun encodeDoubleElement(descriptor: q1_2, index: Int, value : Double)

    fun encodeInlineElement(descriptor: q1_2, index: Int): Encoder

    /**
     * Same argument order as encodeIntElement: index, then value, then descriptor.
     */
    fun encodeStringElement(index: Int, value : String, descriptor: e_2)

    fun shouldEncodeElementDefault(descriptor: e_2): Boolean

    fun <T> encodeSerializableElement(
        descriptor: e_2, index: Int, serializer : n_2<in T>,
        value: T,
    )

    fun encodeNullableSerializableElement(descriptor: e_2, index: Int, serializer : c_2<Any?>, value: Any?)
}
