/*
 * Encodes AccountInfoRequest.Platform as a plain integer and decodes it back, for use with
 * kotlinx.serialization.
 */
package app.account.sync

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PlatformSerializer : KSerializer<AccountInfoRequest.Platform> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("AccountInfoRequest.Platform", PrimitiveKind.INT)

  override fun serialize(encoder: Encoder, value: AccountInfoRequest.Platform) {
    // Writes the enum ordinal, so deserialize agrees only while Ios and Android keep ordinals 0
    // and 1.
    encoder.encodeInt(value.ordinal)
  }

  override fun deserialize(decoder: Decoder): AccountInfoRequest.Platform {
    val value = decoder.decodeInt()
    // 0 and 1 map to Ios and Android; any other value, such as 2 or -1, throws
    // SerializationException.
    return when (value) {
      0 -> AccountInfoRequest.Platform.Ios
      1 -> AccountInfoRequest.Platform.Android
      else -> throw SerializationException("Cannot serialize platform for value <$value>")
    }
  }
}
