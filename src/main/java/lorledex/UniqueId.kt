package lorledex

import java.util.UUID

/**
 * A new random id for each sticker placed on a clip, so two copies of one sticker stay apart.
 */
internal fun generateUniqueId(): String = UUID.randomUUID().toString()
