/*
 * Writes the seven fields of a ServiceAnnouncement to statement parameters 0 to 6, in the column
 * order the statement expects.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

class ClipStickerBinder(
    private val sticker: ServiceAnnouncement,
    private val adapter: ServiceAnnouncementQueries
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(stmt: SqlPreparedStatement) {
        stmt.bindString(0, sticker.id)
        stmt.bindString(1, sticker.title)
        stmt.bindString(2, sticker.message)
        stmt.bindString(3, sticker.actionLabel)
        stmt.bindString(4, sticker.actionUrl)
        // The action icon is encoded by the adapter only when it is set, and otherwise null is
        // bound.
        stmt.bindString(5, sticker.actionIcon?.let { adapter.adapters.actionIconAdapter.encode(it) })
        stmt.bindBoolean(6, sticker.repeatable)
    }
}
