/*
 * Bundles the clip gallery reader, external auth and service announcement stores, so a library
 * data source receives all three together.
 */
package library

import app.talvitix.ClipGalleryViewReader
import app.talvitix.ExternalAuthRepository
import app.talvitix.ServiceAnnouncementStore

internal data class LibraryDataSourceDatabases(
    val clipGalleryViewDatabaseReader: ClipGalleryViewReader,
    val externalAuthDatabaseTable: ExternalAuthRepository,
    val serviceAnnouncementDatabaseTable: ServiceAnnouncementStore
)
