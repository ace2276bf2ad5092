/*
 * Provides the query for one clip's stickers from ClipStickerView, plus a helper that maps its
 * rows through StickerCursorMapper. The query skips rows whose imageUrl is NULL and orders the
 * rest by ascending zOrder, so lower values come first. It listens on the ClipStickerModel,
 * StickerModel and ClipModel tables, so changes to stickers or clips notify it.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class ClipStickerQueries(driver: SqlDriver, val adapters: ClipStickerModel.Adapter): TransacterImpl(driver) {
    inner class AllStickersForClipQuery<out T : Any>(
        public val clipId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = 631425132,
                sql = """
    |SELECT *
    |    FROM ClipStickerView
    |    WHERE clipId = ? AND imageUrl IS NOT NULL
    |    ORDER BY ClipStickerView.zOrder
    """.trimMargin(),
                mapper = mapper,
                parameters = 1,
                binders = {bindString(0, clipId)}
            )

        override fun addListener(listener: Listener) {
            driver.addListener("ClipStickerModel", "StickerModel", "ClipModel", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("ClipStickerModel", "StickerModel", "ClipModel", listener = listener)
        }

        override fun toString(): String = "ClipStickerView.sq:getAllStickersForClip"
    }

    /**
     * Builds a new StickerCursorMapper for each row and casts its result to ClipStickerView, which
     * throws if the factory returns any other type.
     */
    fun getStickerViewsForClip(clipId: String): Query<ClipStickerView> =
        AllStickersForClipQuery(clipId) { cursor -> StickerCursorMapper(this)(cursor) as ClipStickerView }
}
