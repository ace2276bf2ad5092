package app.clip2

import database.j_2
import y4.d_2

internal class DeletedClipQueries(
    driver: d_2,
) : j_2(driver) {

    /**
     * Emits only DeletedClipModel, the table this class writes.
     */
    object DeletedClipTableEmitter : ((String) -> Unit) -> Unit {
        override fun invoke(emit: (tableName: String) -> Unit) {
            emit("DeletedClipModel")
        }
    }

    fun insertDeletedClip(
        deletedClip: DeletedClip,
    ) {
        // INSERT OR REPLACE means an id that already exists replaces that row instead of failing.
        a.t(
            -1998122506,
            """
            |INSERT OR REPLACE INTO DeletedClipModel(id)
            |    VALUES (?)
            """.trimMargin(),
        ) {
            e(0, deletedClip.id)
        }
        // Passes the same identifier as the insert, plus the emitter naming DeletedClipModel.
        q(-1998122506, DeletedClipTableEmitter)
    }
}
