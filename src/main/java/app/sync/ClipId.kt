package app.sync

/**
 * A type-safe wrapper for the id of a clip.
 */
@JvmInline
value class ClipId(val value: String)
