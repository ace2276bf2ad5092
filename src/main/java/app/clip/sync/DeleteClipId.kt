package app.clip.sync

/**
 * A type-safe wrapper for the id of a clip to delete.
 */
@JvmInline
public value class DeleteClipId(public val value: String)
