/*
 * Declares fourteen getters that hand out query and repository objects from app.talvitix;
 * ClipQueriesImpl implements it by returning instances built once in its constructor.
 */
package app.clip2

import app.talvitix.ClipGalleryViewReaderImpl
import app.talvitix.LorleDexViewReaderImpl
import app.talvitix.ClipRepositoryImpl
import app.talvitix.ClipStickerRepositoryImpl
import app.talvitix.ClipStickerViewRepositoryImpl
import app.talvitix.ClipSubentryRepositoryImpl
import app.talvitix.DeletedClipRepositoryImpl
import app.talvitix.DismissedAnnouncementRepositoryImpl
import app.talvitix.EulaStatusDatabaseTableImpl
import app.talvitix.ExternalAuthRepositoryImpl
import app.talvitix.PublicAccountInfoRepositoryImpl
import app.talvitix.ServiceAnnouncementStoreImpl
import app.talvitix.StickerRepositoryImpl
import app.talvitix.UserSettingsDatabaseTableImpl

/**
 * Every return type is a concrete Impl class, so another implementation must supply those classes
 * or subclasses of them, and callers depend on them directly.
 */
interface ClipQueryProvider {
    /**
     * Names here do not describe the returned type: getAccountQueries yields a
     * ClipGalleryViewReaderImpl and getClipModelQueries a DeletedClipRepositoryImpl, so go by the
     * return type when choosing a getter.
     */
    fun getAccountQueries(): ClipGalleryViewReaderImpl
    fun getDeletedClipQueries(): ClipStickerRepositoryImpl
    fun getClipStatusQueries(): ClipSubentryRepositoryImpl
    fun getClipThumbnailQueries(): LorleDexViewReaderImpl
    fun getClipUploadQueries(): ClipStickerViewRepositoryImpl
    fun getPublicAccountQueries(): ExternalAuthRepositoryImpl
    fun getTalviTixQueries(): StickerRepositoryImpl
    fun getClipPermissionQueries(): ServiceAnnouncementStoreImpl
    fun getClipModelQueries(): DeletedClipRepositoryImpl
    fun getClipGameQueries(): DismissedAnnouncementRepositoryImpl
    fun getClipUrlQueries(): PublicAccountInfoRepositoryImpl
    fun getClipDownloadQueries(): ClipRepositoryImpl
    fun getClipSessionQueries(): UserSettingsDatabaseTableImpl

    /**
     * Returns the EulaStatusDatabaseTableImpl. It is not the same object as getPublicAccountQueries.
     */
    fun getAccountSyncQueries(): EulaStatusDatabaseTableImpl
}
