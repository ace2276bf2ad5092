/*
 * Bundles a clip repository with a deleted-clip repository; only this module can call the
 * constructor.
 */
package app.clip.sync

import app.talvitix.ClipRepository
import app.talvitix.DeletedClipRepository

public data class UserClipSyncerDataSource internal constructor(
    val clipDatabaseTable: ClipRepository,
    val deletedClipDatabaseTable: DeletedClipRepository,
)
