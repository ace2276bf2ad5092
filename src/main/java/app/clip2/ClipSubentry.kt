package app.clip2

/**
 * One entry of a composite clip (a row of ClipSubentryModel): [clipSubentryId] is the row id,
 * [clipId] the composite clip, [referencedClipId] the entry's own clip and [index] its position.
 */
data class ClipSubentry(
    val index: Int,
    val clipSubentryId: String,
    val clipId: String,
    val referencedClipId: String,
)
