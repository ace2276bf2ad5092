package app.queries

import app.talvitix.ClipGalleryViewReader
import app.talvitix.ClipStickerViewSource
import app.talvitix.DeletedSubentryRepository
import app.talvitix.EulaStatusRepository
import app.talvitix.LorleDexViewReader

/**
 * One account's gallery view, clip subentry table, viewer view, clip sticker view and EULA
 * status, passed as one value.
 */
data class ClipQuerySnapshot(
    val clipGalleryViewReader: ClipGalleryViewReader,
    val clipSubentryDatabaseTable: DeletedSubentryRepository,
    val lorleDexViewReader: LorleDexViewReader,
    val clipStickerViewReader: ClipStickerViewSource,
    val eulaStatus: EulaStatusRepository,
)
