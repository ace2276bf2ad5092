package library

import app.talvitix.ClipGalleryViewDatabaseReader
import app.talvitix.ExternalAuthDatabaseTable
import app.talvitix.ServiceAnnouncementDatabaseTable

/**
 * Groups the three database accessors into one value to pass together.
 */
internal data class LibraryDataSourceDatabases(
    val clipGalleryViewDatabaseReader: ClipGalleryViewDatabaseReader,
    val externalAuthDatabaseTable: ExternalAuthDatabaseTable,
    val serviceAnnouncementDatabaseTable: ServiceAnnouncementDatabaseTable
)
