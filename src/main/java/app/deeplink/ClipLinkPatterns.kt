package app.deeplink

/**
 * Anchored at both ends, so "/clip/abc/edit" is rejected.
 */
object ClipLinkPatterns {
    // Matches paths like /clip/{clipName} where clipName is one or more word characters, hyphens, or both
    val clipPattern: Regex = Regex("^/clip/([\\w-]+)\$")
}
