/*
 * Reads and writes the StickerModel table. getStickersForClip returns a query whose rows map to
 * StickerModel through the type adapter and that re-runs for its listeners on any table change.
 * addNewClipEntry stores one sticker and notifies the open queries. The same adapter encodes the
 * type column on write and decodes it on read, so the two must agree.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Sticker assets: a row with an empty clipId serves every clip, as ClipStickerView reads them.
 */
class StickerQueries(driver: SqlDriver, val adapters: StickerModel.ColumnAdapters) : TransacterImpl(driver) {
    /**
     * Columns are read in table order; only column 5, the game name, may be NULL.
     */
    fun getStickersForClip(clipId: String): Query<StickerModel> = StickersForClipQuery(clipId) { cursor ->
        StickerModel(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            adapters.typeAdapter.decode(cursor.getString(2)!!),
            cursor.getLong(3)!!,
            cursor.getLong(4)!!,
            cursor.getString(5),
            cursor.getString(6)!!,
        )
    }

    fun addNewClipEntry(sticker: StickerModel) {
        // A row with the same key is replaced rather than duplicated; the seven values are bound
        // in column order.
        driver.execute(null, """
            |INSERT OR REPLACE INTO StickerModel(id, imageUrl, type, imageWidth, imageHeight, gameName, clipId)
            |    VALUES (?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(), 7) {
            bindString(0, sticker.id)
            bindString(1, sticker.imageUrl)
            bindString(2, adapters.typeAdapter.encode(sticker.type))
            bindLong(3, sticker.imageWidth)
            bindLong(4, sticker.imageHeight)
            bindString(5, sticker.gameName)
            bindString(6, sticker.clipId)
        }
        notifyQueries(-868_201_330, StickerModelNotifier)
    }

    private inner class StickersForClipQuery<out T : Any>(
        val clipId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("StickerModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("StickerModel", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null, "SELECT StickerModel.* FROM StickerModel WHERE clipId = ? OR clipId = ''", mapper, 1) {
                bindString(0, clipId)
            }

        override fun toString(): String = "StickerModel.sq:getStickersForClip"
    }
}
