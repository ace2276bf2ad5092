/*
 * Binds a ClipStickerModel's twelve fields to placeholders 0–11 of a prepared statement. Geometry,
 * z-order, rotation and sticker type go through the column adapters reached via adapters.adapter,
 * while ids and start/end times are bound directly.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

class ClipInsertBinder(
  val values: ClipStickerModel,
  val adapters: ClipStickerQueries2,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, values.id)
    statement.bindString(1, values.clipId)
    // Index order must match the placeholder order of whatever SQL this binder runs with.
    statement.bindDouble(2, adapters.adapter.widthAdapter.encode(values.width))
    statement.bindDouble(3, adapters.adapter.heightAdapter.encode(values.height))
    statement.bindDouble(4, adapters.adapter.xAdapter.encode(values.x))
    statement.bindDouble(5, adapters.adapter.yAdapter.encode(values.y))
    statement.bindLong(6, adapters.adapter.zOrderAdapter.encode(values.zOrder))
    statement.bindDouble(7, adapters.adapter.rotationAdapter.encode(values.rotationDegrees))
    statement.bindLong(8, values.startTimeMilliseconds)
    statement.bindLong(9, values.endTimeMilliseconds)
    statement.bindString(10, values.stickerId)
    statement.bindString(11, adapters.adapter.stickerTypeAdapter.encode(values.stickerType))
  }
}
