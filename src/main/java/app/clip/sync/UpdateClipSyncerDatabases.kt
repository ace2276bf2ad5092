/*
 * Bundles the clip, sticker, subentry and deleted-clip stores that an update-clip sync uses, so
 * they are passed together as one value.
 */
package app.clip.sync

import app.talvitix.ClipRepository
import app.talvitix.TalviTixRecordStore
import app.talvitix.DeletedClipRepository
import app.talvitix.DeletedSubentryRepository

data class UpdateClipSyncerDatabases(
    val clipDatabaseTable: ClipRepository,
    val clipStickerDatabaseTable: TalviTixRecordStore,
    val clipSubentryDatabaseTable: DeletedSubentryRepository,
    val deletedClipDatabaseTable: DeletedClipRepository,
)
