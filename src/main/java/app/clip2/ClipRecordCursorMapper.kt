/*
 * Maps one cursor row to a ClipGalleryView in a single pass by fixed column index. Nullable enum
 * columns are decoded only when they hold a value. The twenty values are then handed positionally
 * to the mapper field, so reordering any read or argument changes which field receives which
 * column.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import app.clip2.columns.NullableStringColumn

/**
 * Despite its name, this alias returns ClipGalleryView, and its twenty parameter types follow the
 * column order read in invoke.
 */
private typealias __ClipRecord__Function20 =
    kotlin.Function20<kotlin.String, kotlin.String, app.clip.sync.ClipType?, kotlin.String, kotlin.String, kotlin.String, kotlin.String, app.clip.sync.Relationship, kotlin.Boolean?, kotlin.Boolean?, kotlin.String, kotlin.String?, kotlin.Long, kotlin.Long, kotlin.String, kotlin.Long?, kotlin.Long?, app.clip.sync.UploadStatus?, kotlin.String, kotlin.Long, ClipGalleryView>

/**
 * Reads the same twenty columns as ClipCursorMapper3, indexes 0 to 19, but builds ClipGalleryView
 * through OriginClipGalleryViewMapper.
 */
internal class ClipRecordCursorMapper(
  private val ` queries`: ClipGalleryQueries,
) : kotlin.Function1<SqlCursor, ClipGalleryView> {
  // Typed by the alias, so a replacement must take the same twenty arguments in the same order and
  // return ClipGalleryView.
  private val mapper: __ClipRecord__Function20 = OriginClipGalleryViewMapper

  override fun invoke(cursor: SqlCursor): ClipGalleryView {
    // A read ending in !! throws NullPointerException if the row holds SQL NULL in that column.
    val ` clipId`: kotlin.String = cursor.getString(0)!!
    val ` accountId_`: kotlin.String = NullableStringColumn.read(` clipId`, cursor, 1)!!
    // A NULL in column 2 leaves the clip type null without calling the adapter.
    val ` clipType`: app.clip.sync.ClipType? = cursor.getString(2)?.let {
        ` queries`.adapters.clipTypeAdapter.decode(it)}
    val ` streamingRawUrl`: kotlin.String = cursor.getString(3)!!
    val ` streamingJwt`: kotlin.String = NullableStringColumn.read(` streamingRawUrl`, cursor, 4)!!
    val ` thumbnailRawUrl`: kotlin.String = cursor.getString(5)!!
    val ` thumbnailJwt`: kotlin.String = NullableStringColumn.read(` thumbnailRawUrl`, cursor, 6)!!
    // The relationship adapter decodes column 7 via decodeColumn into a non-null value.
    val ` currentPermission`: Relationship = decodeColumn(cursor, 7,
        ` queries`.adapters.permissionAdapter)
    val ` viewedForCurrentUser`: kotlin.Boolean? = cursor.getBoolean(8)
    val ` likedForCurrentUser`: kotlin.Boolean? = cursor.getBoolean(9)
    val ` productId`: kotlin.String = cursor.getString(10)!!
    val ` eventContext`: kotlin.String? = cursor.getString(11)
    val ` clipCreatedAtSeconds`: kotlin.Long = cursor.getLong(12)!!
    val ` movieCreatedAtSeconds`: kotlin.Long = cursor.getLong(13)!!
    val ` originClipId`: kotlin.String = cursor.getString(14)!!
    val ` lastPlayedAtSeconds`: kotlin.Long? = cursor.getLong(15)
    val ` deletedAtSeconds`: kotlin.Long? = cursor.getLong(16)
    // As with the clip type, a NULL in column 17 yields a null upload status and skips the
    // adapter.
    val ` uploadStatus`: UploadStatus? = cursor.getString(17)?.let {
        ` queries`.adapters.uploadStatusAdapter.decode(it)}
    val ` talviTixSessionId`: kotlin.String = cursor.getString(18)!!
    val ` activeUntilSeconds`: kotlin.Long = cursor.getLong(19)!!
    return mapper(
      ` clipId`,
      ` accountId_`,
      ` clipType`,
      ` streamingRawUrl`,
      ` streamingJwt`,
      ` thumbnailRawUrl`,
      ` thumbnailJwt`,
      ` currentPermission`,
      ` viewedForCurrentUser`,
      ` likedForCurrentUser`,
      ` productId`,
      ` eventContext`,
      ` clipCreatedAtSeconds`,
      ` movieCreatedAtSeconds`,
      ` originClipId`,
      ` lastPlayedAtSeconds`,
      ` deletedAtSeconds`,
      ` uploadStatus`,
      ` talviTixSessionId`,
      ` activeUntilSeconds`
    )
  }
}
