/*
 * Bundles the clip, sticker and subentry repositories that clip syncing works with into one
 * immutable value.
 */
package app.clip.sync

import app.talvitix.ClipRepository
import app.talvitix.DeletedSubentryRepository
import app.talvitix.TalviTixRecordStore

internal data class UserClipsSyncerDatabases(
  val clipDatabaseTable: ClipRepository,
  val clipStickerDatabaseTable: TalviTixRecordStore,
  val clipSubentryDatabaseTable: DeletedSubentryRepository,
)
