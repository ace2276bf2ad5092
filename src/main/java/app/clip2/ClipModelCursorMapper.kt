/*
 * Maps one cursor row into a ClipModel by reading 31 columns in order and passing them, as a
 * single array, to ClipModelFactory, which checks the count and casts each slot.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

internal class ClipModelCursorMapper(private val database: ClipQueries) : (SqlCursor) ->
ClipModel {
    private val factory = ClipModelFactory

    /**
     * Indices here must match ClipModelFactory slot for slot: column 2 becomes clipType, 16
     * becomes currentPermission and 29 becomes uploadStatus, each read through decodeColumn with
     * its adapter from database.adapters. Adding a column means adding it at the same index in
     * both places and raising the required count of 31.
     */
    override operator fun invoke(cursor: SqlCursor): ClipModel = factory(
        arrayOf<Any?>(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            decodeColumn(cursor, 2, database.adapters.clipTypeAdapter),
            cursor.getString(3),
            cursor.getString(4),
            cursor.getLong(5),
            cursor.getString(6),
            cursor.getString(7),
            cursor.getLong(8),
            cursor.getString(9),
            cursor.getString(10),
            cursor.getLong(11),
            cursor.getLong(12),
            cursor.getLong(13),
            cursor.getLong(14),
            cursor.getLong(15),
            decodeColumn(cursor, 16, database.adapters.permissionAdapter),
            cursor.getBoolean(17),
            cursor.getBoolean(18)!!,
            cursor.getString(19)!!,
            cursor.getString(20)!!,
            cursor.getString(21)!!,
            cursor.getString(22)!!,
            cursor.getString(23),
            cursor.getLong(24)!!,
            cursor.getString(25),
            cursor.getString(26),
            cursor.getLong(27),
            cursor.getLong(28),
            decodeColumn(cursor, 29, database.adapters.uploadStatusAdapter),
            cursor.getString(30)!!,
        ),
    )
}
