/*
 * Holds the clip repository that DebugLocalClipSyncer writes through.
 */
package app.clip.sync

import app.talvitix.ClipRepository

public data class DebugLocalClipSyncerDataSource
public constructor(val clipDatabaseTable: ClipRepository)
