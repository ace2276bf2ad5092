/*
 * Each getter hands out one query-group object, and callers should rely on the return type rather
 * than the getter name to know which statements they get.
 */
package app.clip2

/**
 * Exposes the query groups of the clip database.
 */
interface DatabaseProvider {
  fun getAccountQueries(): ClipQueries2

  fun getClipQueries(): ServiceAnnouncementQueries

  fun getAdapters(): ClipGalleryQueries

  fun getCommonQueries(): ClipQueries

  fun getClipSubentryQueries(): EulaStatusQueries

  fun getExternalAuthQueries(): StickerQueries

  fun getStickerQueries(): PublicAccountInfoQueries

  fun getUserSettingsQueries(): ClipStickerQueries

  fun getPermissionQueries(): DeletedClipQueries

  fun getClipAuthorQueries(): LorleDexViewQueries

  /**
   * Returns ClipQuery, which holds the insert and delete statements for ClipSubentryModel.
   */
  fun getTagQueries(): ClipQuery

  fun getCategoryQueries(): UserSettingsQueries

  fun getSearchQueries(): ExternalAuthQueries

  fun getSyncQueries(): ClipStickerQueries2
}
