package app.clips

import app.talvitix.ClipSessionStore
import app.talvitix.DeletedClipRepository
import app.talvitix.UserSettingsRepository

/**
 * One account's user settings, sticker and deleted-clip tables, passed as one value.
 */
data class ProviderData(
    val userSettings: UserSettingsRepository,
    val stickerTable: ClipSessionStore,
    val deletedClipDatabaseTable: DeletedClipRepository,
)
