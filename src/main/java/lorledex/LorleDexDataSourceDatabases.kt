package lorledex

import app.talvitix.ClipGalleryViewReader
import app.talvitix.LorleDexViewReader
import app.talvitix.ClipRepository
import app.talvitix.ClipSessionStore
import app.talvitix.ClipStickerViewSource
import app.talvitix.TalviTixRecordStore

/**
 * Tables and view readers used by the clip popup data source.
 */
data class LorleDexDataSourceDatabases(
    val clipTable: ClipRepository,
    val lorleDexViewReader: LorleDexViewReader,
    val stickerTable: ClipSessionStore,
    val clipStickerTable: TalviTixRecordStore,
    val clipStickerViewReader: ClipStickerViewSource,
    val clipGalleryViewReader: ClipGalleryViewReader,
)
