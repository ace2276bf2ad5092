/*
 * Holds a ClipRepository and a DeletedSubentryRepository together as one data-class value.
 */
package app.clip.sync

import app.talvitix.ClipRepository
import app.talvitix.DeletedSubentryRepository

data class CreateHighlightReelDatabases(
    val clipTable: ClipRepository,
    val clipSubentryTable: DeletedSubentryRepository,
)
