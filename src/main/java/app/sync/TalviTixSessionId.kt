package app.sync

/**
 * The id of one clip-sync session; every clip written in a session carries it.
 */
@JvmInline
value class TalviTixSessionId(val value: String)
