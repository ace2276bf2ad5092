package app.encoding

import java.util.Base64

/**
 * Decodes base64 text (line breaks allowed) to its bytes; an empty string gives no bytes.
 * Throws IllegalArgumentException when the text is not base64.
 */
fun String.decodeToByteArray(): ByteArray = Base64.getMimeDecoder().decode(this)
