package lorledex

import unnamed.appendToken

/**
 * A clip's media URL as the player and the image loader fetch it: the raw URL signed with its JWT,
 * when the clip has one.
 */
internal fun buildMediaUrl(rawUrl: String, jwt: String?): String = rawUrl.appendToken(jwt ?: "")
