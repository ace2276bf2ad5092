/*
 * Turns one cursor row into a ClipGalleryView. invoke reads columns 0 to 19 by fixed index and
 * decodes the clip type, permission and upload status through adapters on the ClipGalleryQueries
 * it was given. It then passes all twenty values in the same order to ClipEntityConstructor. Both
 * the column indexes and the argument order must stay aligned with the query's result columns and
 * with ClipGalleryView's constructor.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import app.clip2.columns.NullableStringColumn

/**
 * The twenty parameter types, in order, match the values read from columns 0 to 19, and the last
 * type argument is the result.
 */
private typealias __ClipGalleryView__Function20 =
    kotlin.Function20<kotlin.String, kotlin.String, app.clip.sync.ClipType?, kotlin.String, kotlin.String, kotlin.String, kotlin.String, app.clip.sync.Relationship, kotlin.Boolean?, kotlin.Boolean?, kotlin.String, kotlin.String?, kotlin.Long, kotlin.Long, kotlin.String, kotlin.Long?, kotlin.Long?, app.clip.sync.UploadStatus?, kotlin.String, kotlin.Long, ClipGalleryView>

internal class ClipCursorMapper3(
  private val ` queries`: ClipGalleryQueries,
) : kotlin.Function1<SqlCursor, ClipGalleryView> {
  // Typed by the alias, so a replacement must take the same twenty arguments in the same order and
  // return ClipGalleryView.
  private val mapper: __ClipGalleryView__Function20 = ClipEntityConstructor

  override fun invoke(cursor: SqlCursor): ClipGalleryView {
    // Reads ending in !! throw NullPointerException when the row holds SQL NULL in that column;
    // only the locals declared nullable accept NULL.
    val ` clipId`: kotlin.String = cursor.getString(0)!!
    // NullableStringColumn.read receives the clip id read just above along with the column index,
    // and its result is still forced non-null.
    val ` accountId_`: kotlin.String = NullableStringColumn.read(` clipId`, cursor, 1)!!
    // When column 2 is NULL the adapter is never called and the clip type stays null; otherwise
    // the stored string is decoded.
    val ` clipType`: app.clip.sync.ClipType? = cursor.getString(2)?.let {
        ` queries`.adapters.clipTypeAdapter.decode(it)}
    val ` streamingRawUrl`: kotlin.String = cursor.getString(3)!!
    val ` streamingJwt`: kotlin.String = NullableStringColumn.read(` streamingRawUrl`, cursor, 4)!!
    val ` thumbnailRawUrl`: kotlin.String = cursor.getString(5)!!
    val ` thumbnailJwt`: kotlin.String = NullableStringColumn.read(` thumbnailRawUrl`, cursor, 6)!!
    // decodeColumn decodes column 7 with the relationship adapter and yields a non-null
    // Relationship.
    val ` currentPermission`: Relationship = decodeColumn(cursor, 7,
        ` queries`.adapters.permissionAdapter)
    // The nullable Boolean, String and Long reads from here on pass SQL NULL through as null.
    val ` viewedForCurrentUser`: kotlin.Boolean? = cursor.getBoolean(8)
    val ` likedForCurrentUser`: kotlin.Boolean? = cursor.getBoolean(9)
    val ` productId`: kotlin.String = cursor.getString(10)!!
    val ` eventContext`: kotlin.String? = cursor.getString(11)
    val ` clipCreatedAtSeconds`: kotlin.Long = cursor.getLong(12)!!
    val ` movieCreatedAtSeconds`: kotlin.Long = cursor.getLong(13)!!
    val ` originClipId`: kotlin.String = cursor.getString(14)!!
    val ` lastPlayedAtSeconds`: kotlin.Long? = cursor.getLong(15)
    val ` deletedAtSeconds`: kotlin.Long? = cursor.getLong(16)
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
