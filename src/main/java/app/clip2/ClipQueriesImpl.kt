/*
 * Builds fourteen query and repository objects from one DatabaseProvider when constructed and
 * serves them through the ClipQueryProvider getters. Each getter returns a stored field, so
 * repeated calls give the same instance. The names of a getter, its field and the provider method
 * used do not line up; the link between them is the declared return type.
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

internal class ClipQueriesImpl(
    private val database: DatabaseProvider,
) : ClipQueryProvider {

    /**
     * Properties initialize in declaration order, each calling one DatabaseProvider method, so if
     * any of those calls throws, the constructor throws too.
     */
    private val accountQueries = ClipRepositoryImpl(database.getCommonQueries())
    private val deletedClipQueries = ClipSubentryRepositoryImpl(database.getTagQueries())
    private val clipStatusQueries = PublicAccountInfoRepositoryImpl(database.getStickerQueries())
    private val clipUrlQueries = ClipStickerViewRepositoryImpl(database.getUserSettingsQueries())
    private val clipDownloadQueries = ServiceAnnouncementStoreImpl(database.getClipQueries())
    private val clipUploadQueries = UserSettingsDatabaseTableImpl(database.getCategoryQueries())
    private val clipSessionQueries = DismissedAnnouncementRepositoryImpl(database.getAccountQueries())
    private val talviTixQueries = EulaStatusDatabaseTableImpl(database.getClipSubentryQueries())
    private val clipGameQueries = ClipGalleryViewReaderImpl(database.getAdapters())
    private val clipPermissionQueries = DeletedClipRepositoryImpl(database.getPermissionQueries())
    private val clipModelQueries = ClipStickerRepositoryImpl(database.getSyncQueries())
    private val clipThumbnailQueries = LorleDexViewReaderImpl(database.getClipAuthorQueries())
    private val stickerRepository = StickerRepositoryImpl(database.getExternalAuthQueries())
    /**
     * For example, getAccountQueries returns clipGameQueries, the ClipGalleryViewReaderImpl built
     * from database.getAdapters(), not an object built from the provider's getAccountQueries.
     */
    override fun getAccountQueries(): ClipGalleryViewReaderImpl = clipGameQueries

    override fun getDeletedClipQueries(): ClipStickerRepositoryImpl = clipModelQueries

    override fun getClipStatusQueries(): ClipSubentryRepositoryImpl = deletedClipQueries

    override fun getClipThumbnailQueries(): LorleDexViewReaderImpl = clipThumbnailQueries

    override fun getClipUploadQueries(): ClipStickerViewRepositoryImpl = clipUrlQueries

    /**
     * Returns accountSyncQueries, the ExternalAuthRepositoryImpl over getSearchQueries, which is
     * declared below every other field.
     */
    override fun getPublicAccountQueries(): ExternalAuthRepositoryImpl = accountSyncQueries

    override fun getTalviTixQueries(): StickerRepositoryImpl = stickerRepository

    override fun getClipPermissionQueries(): ServiceAnnouncementStoreImpl = clipDownloadQueries

    override fun getClipModelQueries(): DeletedClipRepositoryImpl = clipPermissionQueries

    override fun getClipGameQueries(): DismissedAnnouncementRepositoryImpl = clipSessionQueries

    override fun getClipUrlQueries(): PublicAccountInfoRepositoryImpl = clipStatusQueries

    /**
     * The fully qualified type is the same ClipRepositoryImpl imported above; this getter returns
     * accountQueries, built from getCommonQueries.
     */
    override fun getClipDownloadQueries(): app.talvitix.ClipRepositoryImpl = accountQueries

    override fun getClipSessionQueries(): UserSettingsDatabaseTableImpl = clipUploadQueries

    /**
     * Built last, after all other fields; it is set only once the constructor reaches this line,
     * so nothing during construction may call getPublicAccountQueries before then.
     */
    private val accountSyncQueries = ExternalAuthRepositoryImpl(database.getSearchQueries())
    /**
     * Returns talviTixQueries, the EulaStatusDatabaseTableImpl over getClipSubentryQueries.
     */
    public override fun getAccountSyncQueries(): EulaStatusDatabaseTableImpl = talviTixQueries
}
