/*
 * Maps each remaining cursor row through the query's mapper into a list.
 */
package database

import db.SqlCursor

internal class ListMapper<RowType : Any>(
    private val rowMapper: ListenableQuery<RowType>
) : (SqlCursor) -> List<RowType> {
    override fun invoke(cursor: SqlCursor): List<RowType> {
        val list = ArrayList<RowType>()
        // A cursor with no rows yields an empty list.
        while (cursor.next()) {
            list.add(rowMapper.mapper(cursor))
        }
        return list
    }
}
