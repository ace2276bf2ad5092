/*
 * Groups four repository handles into one data class, so they travel as a single value with
 * generated equality and copy.
 */
package app.clip.sync

import app.talvitix.ClipRepository
import app.talvitix.TalviTixRecordStore
import app.talvitix.DeletedClipRepository
import app.talvitix.DeletedSubentryRepository

data class DeleteClipSyncerDatabases(
    val clipDatabaseTable: ClipRepository,
    val clipStickerDatabaseTable: TalviTixRecordStore,
    val deletedClipDatabaseTable: DeletedClipRepository,
    val clipSubentryDatabaseTable: DeletedSubentryRepository
)
