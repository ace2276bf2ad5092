/*
 * Defines the wire form of a synced clip entry, with custom KSerializer objects for it and its
 * nested Media, Metadata and ClipSubentry types. Each serializer builds a class descriptor whose
 * element order fixes the index that serialize and deserialize use. Several wire names differ from
 * the property names: id, status, media, type, key, duration and clip_event_type. Encoding skips
 * an optional element that holds its default unless the format asks for defaults. Decoding loops
 * over element indices and fills absent optional elements with those same defaults. The top level
 * and ClipSubentry also track a bitmask of seen elements so they can reject input that lacks a
 * required one.
 */
package app.clip.sync

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Every (de)serialization of this class goes through MediaEntryResponseSerializer. The constructor
 * defaults here must match the values the serializer compares against and falls back to, or a
 * round trip can change a field.
 */
@Serializable(with=MediaEntryResponse.MediaEntryResponseSerializer::class)
data class MediaEntryResponse(
    val clipId: String,
    val uploadStatus: UploadStatus = UploadStatus.Unknown,
    val mediaList: List<Media>,
    val createdAt: String,
    val viewed: Boolean = true,
    val favorite: Boolean = false,
    val currentPermission: Relationship = Relationship.Public,
    val metadata: Metadata,
    val editMetadata: EditedMediaMetadata? = null,
    val clipType: ClipType = ClipType.Simple,
    val subEntries: List<ClipSubentry>? = null,
) {
    /**
     * Maps MediaEntryResponse to and from a structure of eleven elements. Its index numbers, bit
     * masks and wire names all depend on the element order in descriptor.
     */
    object MediaEntryResponseSerializer: KSerializer<MediaEntryResponse> {
        /**
         * An element's position in this block is its index in serialize and deserialize, so
         * reordering or inserting an element shifts every index and every seen bit below. Only id,
         * media, createdAt and metadata are non-optional.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("quatenor.fenrotix.sync.gallery.MediaEntryResponse") {
                // The clipId property travels under the wire name "id".
                element<String>("id")
                element<UploadStatus>("status", isOptional = true)
                element<List<Media>>("media")
                element<String>("createdAt")
                element<Boolean>("viewed", isOptional = true)
                element<Boolean>("favorite", isOptional = true)
                element<Relationship>("currentPermission", isOptional = true)
                element<Metadata>("metadata")
                // Declared nullable, so the element may carry an explicit null as well as be
                // absent.
                element<EditedMediaMetadata?>("editMetadata", isOptional = true)
                element<ClipType>("type", isOptional = true)
                element<List<ClipSubentry>?>("subEntries", isOptional = true)
            }

        /**
         * Writes elements in index order. Required elements are always written, and each optional
         * one is written only when it differs from its default or the format asks for defaults.
         */
        override fun serialize(encoder: Encoder, value: MediaEntryResponse) {
            encoder.encodeStructure(descriptor) {
                // Index 0 is required, so it is written without any default check.
                encodeStringElement(descriptor, 0, value.clipId)

                // Example: with uploadStatus Unknown and a format that does not encode defaults,
                // no "status" key is written. On decode, uploadStatus then stays null and the
                // constructor call maps it back to Unknown.
                if (shouldEncodeElementDefault(descriptor, 1) || value.uploadStatus != UploadStatus.Unknown)
                    encodeSerializableElement(
                        descriptor, 1, UploadStatus.serializer(), value.uploadStatus
                    )

                encodeSerializableElement(
                    descriptor, 2, ListSerializer(Media.serializer()), value.mediaList
                )

                encodeStringElement(descriptor, 3, value.createdAt)

                // The default for viewed is true, so only false is written by default. For
                // favorite on the next check the default is false, so only true is written.
                if (shouldEncodeElementDefault(descriptor, 4) || !value.viewed)
                    encodeBooleanElement(descriptor, 4, value.viewed)

                if (shouldEncodeElementDefault(descriptor, 5) || value.favorite)
                    encodeBooleanElement(descriptor, 5, value.favorite)

                if (shouldEncodeElementDefault(descriptor, 6) || value.currentPermission != Relationship.Public)
                    encodeSerializableElement(
                        descriptor, 6, Relationship.serializer(), value.currentPermission
                    )

                encodeSerializableElement(
                    descriptor, 7, Metadata.serializer(), value.metadata
                )

                // When the format asks for defaults and editMetadata is null, an explicit null is
                // written, which the nullable decode at index 8 accepts.
                if (shouldEncodeElementDefault(descriptor, 8) || value.editMetadata != null)
                    encodeNullableSerializableElement(
                        descriptor, 8, EditedMediaMetadata.Companion.serializer(), value.editMetadata
                    )

                if (shouldEncodeElementDefault(descriptor, 9) || value.clipType != ClipType.Simple)
                    encodeSerializableElement(
                        descriptor, 9, ClipType.serializer(), value.clipType
                    )

                if (shouldEncodeElementDefault(descriptor, 10) || value.subEntries != null)
                    encodeNullableSerializableElement(
                        descriptor, 10, ListSerializer(ClipSubentry.serializer()), value.subEntries
                    )

            }
        }

        /**
         * The opt-in is needed for throwMissingFieldException, which comes from the library's
         * internal package.
         */
        @OptIn(InternalSerializationApi::class)
        override fun deserialize(decoder: Decoder): MediaEntryResponse =
            decoder.decodeStructure(descriptor) {
                // Bit n is set once element n has been read
                var seen = 0
                // Non-null properties are held as nullable locals, so an absent element stays null
                // and can be replaced by its default or caught by the mask.
                var clipId: String? = null
                var uploadStatus: UploadStatus? = null
                var mediaList: List<Media>? = null
                var createdAt: String? = null
                // viewed and favorite start at the constructor defaults, so an absent key simply
                // keeps them. Their seen bits are set but never checked.
                var viewed = true
                var favorite = false
                // A null here after the loop means "status", "currentPermission" or "type" was
                // absent. The constructor call then substitutes Public, Unknown or Simple.
                var currentPermission: Relationship? = null
                var metadata: Metadata? = null
                var editMetadata: EditedMediaMetadata? = null
                var clipType: ClipType? = null
                var subEntries: List<ClipSubentry>? = null
                while (true) {
                    // If a key appears twice, the later value replaces the earlier one.
                    // Serializable elements are handed the value read so far as the previous
                    // value. An index the descriptor does not define throws SerializationException.
                    when (val index = decodeElementIndex(descriptor)) {
                        // DECODE_DONE marks the end of the structure, so this break is the only
                        // normal exit from the loop.
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            clipId = decodeStringElement(descriptor, 0)
                            seen = seen or 0x1
                        }
                        1 -> {
                            uploadStatus =
                                decodeSerializableElement(descriptor, 1, UploadStatus.Companion.serializer(), uploadStatus)
                            seen = seen or 0x2
                        }
                        2 -> {
                            // Reads the whole media array with a list serializer built from
                            // Media's custom serializer, so each array item passes through
                            // MediaSerializer.deserialize.
                            mediaList = decodeSerializableElement(descriptor, 2, ListSerializer(Media.serializer()), mediaList)
                            seen = seen or 0x4
                        }
                        3 -> {
                            createdAt = decodeStringElement(descriptor, 3)
                            seen = seen or 0x8
                        }
                        4 -> {
                            viewed = decodeBooleanElement(descriptor, 4)
                            seen = seen or 0x10
                        }
                        5 -> {
                            favorite = decodeBooleanElement(descriptor, 5)
                            seen = seen or 0x20
                        }
                        6 -> {
                            currentPermission =
                                decodeSerializableElement(descriptor, 6, Relationship.serializer(), currentPermission)
                            seen = seen or 0x40
                        }
                        7 -> {
                            metadata = decodeSerializableElement(descriptor, 7, Metadata.serializer(), metadata)
                            seen = seen or 0x80
                        }
                        8 -> {
                            editMetadata =
                                decodeNullableSerializableElement(descriptor, 8, EditedMediaMetadata.Companion.serializer(), editMetadata)
                            // A nullable element can be present but null, so bit 0x100 only
                            // records that the key appeared, not that editMetadata is non-null.
                            seen = seen or 0x100
                        }
                        9 -> {
                            clipType =
                                decodeSerializableElement(descriptor, 9, ClipType.serializer(), clipType)
                            seen = seen or 0x200
                        }
                        10 -> {
                            subEntries =
                                decodeNullableSerializableElement(descriptor, 10, ListSerializer(ClipSubentry.serializer()), subEntries)
                            seen = seen or 0x400
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
                // id, media, createdAt and metadata are required
                if ((seen and 0x8d) != 0x8d) throwMissingFieldException(seen, 0x8d, descriptor)

                // The mask check has already passed here. 0x8d is bits 0, 2, 3 and 7
                // (0x1+0x4+0x8+0x80). For input lacking metadata, seen and 0x8d gives 0x0d, which
                // is not 0x8d, so decoding throws before this call. As a result the four !!
                // operands are always assigned. The arguments are positional, so their order must
                // follow the constructor.
                MediaEntryResponse(
                    clipId!!,
                    uploadStatus ?: UploadStatus.Unknown,
                    mediaList!!,
                    createdAt!!,
                    viewed,
                    favorite,
                    currentPermission ?: Relationship.Public,
                    metadata!!,
                    editMetadata,
                    clipType ?: ClipType.Simple,
                    subEntries
                )
            }
    }


    /**
     * Every Media field is optional and nullable with no required check, so an empty object
     * decodes to a Media whose six fields are all null.
     */
    @Serializable(with=Media.MediaSerializer::class)
    data class Media(
        val url: String? = null,
        val mediaType: MediaType? = null,
        val durationMilliseconds: Long? = null,
        val jwt: String? = null,
        val width: Long? = null,
        val height: Long? = null

    ) {
        /**
         * Encodes and decodes Media with six optional nullable elements at indices 0 to 5.
         */
        object MediaSerializer: KSerializer<Media> {
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor("quatenor.fenrotix.sync.gallery.MediaEntryResponse.Media") {
                element<String?>("url", isOptional = true)
                // The mediaType property travels under the wire name "key", and duration carries
                // durationMilliseconds.
                element<MediaType?>("key", isOptional = true)
                element<Long?>("duration", isOptional = true)
                element<String?>("jwt", isOptional = true)
                element<Long?>("width", isOptional = true)
                element<Long?>("height", isOptional = true)
            }
            /**
             * Each element is written only when it is non-null or the format asks for defaults. In
             * the second case a null property becomes an explicit null on the wire.
             */
            override fun serialize(encoder: Encoder, value: Media) {
                encoder.encodeStructure(descriptor) {
                    if (shouldEncodeElementDefault(descriptor, 0) || value.url != null)
                        encodeNullableSerializableElement(
                            descriptor, 0, String.serializer(), value.url
                        )
                    if (shouldEncodeElementDefault(descriptor, 1) || value.mediaType != null)
                        encodeNullableSerializableElement(
                            descriptor, 1, MediaType.serializer(), value.mediaType
                        )
                    if (shouldEncodeElementDefault(descriptor, 2) || value.durationMilliseconds != null)
                        encodeNullableSerializableElement(
                            descriptor, 2, Long.serializer(), value.durationMilliseconds
                        )
                    if (shouldEncodeElementDefault(descriptor, 3) || value.jwt != null)
                        encodeNullableSerializableElement(
                            descriptor, 3, String.serializer(), value.jwt
                        )
                    if (shouldEncodeElementDefault(descriptor, 4) || value.width != null)
                        encodeNullableSerializableElement(
                            descriptor, 4, Long.serializer(), value.width
                        )
                    if (shouldEncodeElementDefault(descriptor, 5) || value.height != null)
                        encodeNullableSerializableElement(
                            descriptor, 5, Long.serializer(), value.height
                        )
                }
            }

            /**
             * Unlike the top-level decoder, this one has no seen mask, because every element may
             * be missing.
             */
            override fun deserialize(decoder: Decoder): Media {
                return decoder.decodeStructure(descriptor) {
                    var url: String? = null
                    var mediaType: MediaType? = null
                    var durationMilliseconds: Long? = null
                    var jwt: String? = null
                    var width: Long? = null
                    var height: Long? = null
                    while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            // Both an explicit null and an absent key leave the field null, so the
                            // two cases cannot be told apart after decoding.
                            0 -> url = decodeNullableSerializableElement(
                                descriptor, 0, String.serializer(), url
                            )
                            1 -> mediaType = decodeNullableSerializableElement(
                                descriptor, 1, MediaType.serializer(), mediaType
                            )
                            2 -> durationMilliseconds = decodeNullableSerializableElement(
                                descriptor, 2, Long.serializer(), durationMilliseconds
                            )
                            3 -> jwt = decodeNullableSerializableElement(
                                descriptor, 3, String.serializer(), jwt
                            )
                            4 -> width = decodeNullableSerializableElement(
                                descriptor, 4, Long.serializer(), width
                            )
                            5 -> height = decodeNullableSerializableElement(
                                descriptor, 5, Long.serializer(), height
                            )
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                    // A positional call whose argument order must match the constructor: url,
                    // mediaType, duration, jwt, width, height.
                    Media(url, mediaType, durationMilliseconds, jwt, width, height)
                }
            }

        }
        @Serializable
        @SerialName("quatenor.fenrotix.sync.gallery.MediaEntryResponse.Media.MediaType")
        enum class MediaType {
            thumbnail,
            high_res,
            sharing_clip
        }
    }

    /**
     * Every Metadata element is optional. The four strings default to "" and eventType defaults to
     * null.
     */
    @Serializable(with=Metadata.MetadataSerializer::class)
    data class Metadata(
        val gameName: String = "",
        val gamePlatform: String = "",
        val gameVersion: String = "",
        val productId: String = "",
        val eventType: String? = null
    ) {
        /**
         * Writes a Metadata string only when it is non-empty, unless the format asks for defaults.
         * On decode, an absent key restores "".
         */
        object MetadataSerializer : KSerializer<Metadata> {
            override val descriptor: SerialDescriptor =
                buildClassSerialDescriptor("quatenor.fenrotix.sync.gallery.MediaEntryResponse.Metadata") {
                    element<String>("gameName", isOptional = true)
                    element<String>("gamePlatform", isOptional = true)
                    element<String>("gameVersion", isOptional = true)
                    element<String>("productId", isOptional = true)
                    // The eventType property travels under the wire name "clip_event_type".
                    element<String?>("clip_event_type", isOptional = true)
                }

            override fun serialize(encoder: Encoder, value: Metadata) {
                encoder.encodeStructure(descriptor) {
                    // Fields holding their default values are only written
                    //   when the format asks for defaults.
                    if (shouldEncodeElementDefault(descriptor, 0) || value.gameName != "")
                        encodeStringElement(descriptor, 0, value.gameName)

                    if (shouldEncodeElementDefault(descriptor, 1) || value.gamePlatform != "")
                        encodeStringElement(
                            descriptor, 1, value.gamePlatform
                        )

                    if (shouldEncodeElementDefault(descriptor, 2) || value.gameVersion != "")
                        encodeStringElement(
                            descriptor, 2, value.gameVersion
                        )

                    if (shouldEncodeElementDefault(descriptor, 3) || value.productId != "")
                        encodeStringElement(
                            descriptor, 3, value.productId
                        )

                    if (shouldEncodeElementDefault(descriptor, 4) || value.eventType != null)
                        encodeNullableSerializableElement(
                            descriptor, 4, String.serializer(), value.eventType
                        )
                }
            }

            /**
             * Locals start at the constructor defaults, so keys that never appear keep them.
             * Decoding "{}" yields four empty strings and a null eventType.
             */
            override fun deserialize(decoder: Decoder): Metadata {
                return decoder.decodeStructure(descriptor) {
                    var gameName = ""
                    var gamePlatform = ""
                    var gameVersion = ""
                    var productId = ""
                    var eventType: String? = null
                    while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            // The first four elements are read as plain strings. Only eventType,
                            // at index 4, goes through the nullable path.
                            0 -> gameName = decodeStringElement(descriptor, 0)
                            1 -> gamePlatform = decodeStringElement(descriptor, 1)
                            2 -> gameVersion = decodeStringElement(descriptor, 2)
                            3 -> productId = decodeStringElement(descriptor, 3)
                            4 -> eventType = decodeNullableSerializableElement(
                                descriptor,
                                4,
                                String.serializer(),
                                eventType
                            )
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                    // A positional call, so the locals must stay in constructor order.
                    Metadata(
                        gameName,
                        gamePlatform,
                        gameVersion,
                        productId,
                        eventType
                    )
                }
            }
        }
    }

    /**
     * A sub-entry carries only the referenced clip's id, under the wire name "id", and that
     * element is required.
     */
    @Serializable(with=ClipSubentry.ClipSubentrySerializer::class)
    data class ClipSubentry (
        val subEntryClipId: String
    ) {
        /**
         * A one-element serializer that uses the same seen-mask check as the top level to require
         * "id".
         */
        object ClipSubentrySerializer : KSerializer<ClipSubentry> {
            override val descriptor: SerialDescriptor =
                buildClassSerialDescriptor("quatenor.fenrotix.sync.gallery.MediaEntryResponse.ClipSubentry") {
                    element<String>("id")
                }

            override fun serialize(encoder: Encoder, value: ClipSubentry) {
                encoder.encodeStructure(descriptor) {
                    encodeStringElement(descriptor, 0, value.subEntryClipId)
                }
            }

            /**
             * The opt-in covers throwMissingFieldException, which comes from the library's
             * internal package.
             */
            @OptIn(InternalSerializationApi::class)
            override fun deserialize(decoder: Decoder): ClipSubentry {
                return decoder.decodeStructure(descriptor) {
                    var seen = 0
                    var entryId: String? = null
                    while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            0 -> {
                                entryId = decodeStringElement(descriptor, 0)
                                seen = seen or 0x1
                            }
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                    // id is required
                    if ((seen and 0x1) != 0x1) throwMissingFieldException(seen, 0x1, descriptor)
                    // For "{}", seen stays 0, and 0 and 0x1 is 0, not 0x1, so the check throws
                    // first. Reaching this line therefore means entryId was assigned.
                    ClipSubentry(entryId!!)
                }
            }
        }
    }
}
