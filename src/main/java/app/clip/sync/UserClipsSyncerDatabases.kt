package app.clip.sync

/**
 * Groups the clip, sticker and subentry tables that one user's clip syncer works with.
 */
internal data class UserClipsSyncerDatabases(
  val clipDatabaseTable: ClipQueries,
  val clipStickerDatabaseTable: StickerRepositoryCore,
  val clipSubentryDatabaseTable: ClipSubentryDatabaseTable,
)
