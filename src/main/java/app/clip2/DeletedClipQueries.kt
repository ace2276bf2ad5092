/*
 * Writes DeletedClipModel rows through the driver and, after each write, notifies listeners of
 * that table so that queries observing it run again.
 */
package app.clip2

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class DeletedClipQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {

    object DeletedClipTableEmitter : ((String) -> Unit) -> Unit {
        override fun invoke(emit: (tableName: String) -> Unit) {
            emit("DeletedClipModel")
        }
    }

    fun insertDeletedClip(
        deletedClip: DeletedClip,
    ) {
        // INSERT OR REPLACE makes a duplicate id overwrite the existing row instead of failing.
        // The non-null identifier lets the driver reuse a cached statement, whereas the delete
        // below passes null.
        driver.execute(
            -1998122506,
            """
            |INSERT OR REPLACE INTO DeletedClipModel(id)
            |    VALUES (?)
            """.trimMargin(),
            1,
        ) {
            bindString(0, deletedClip.id)
        }
        notifyQueries(-1998122506, DeletedClipTableEmitter)
    }

    fun deleteDeletedClip(id: String) {
        driver.execute(null, "DELETE FROM DeletedClipModel WHERE id = ?", 1, DeletedClipIdBinder2(id))
        notifyQueries(-1_241_866_507, DeletedClipInsertEmitter)
    }
}
