/*
 * Opens and deletes the clip database by name. openDatabase gets a driver from
 * SchemaMigrator.openButDeleteAndRecreateIfFail for ClipDatabase.Schema and pairs it with an enum
 * adapter for each enum column. clearDatabase removes the file through the factory's context.
 */
package app.clip2

import app.cash.sqldelight.EnumColumnAdapter
import app.clip.db.ClipDatabase

class DatabaseFactory2(
    private val context: DatabaseFactory,
) : DatabaseGateway {

    override fun clearDatabase(databaseName: String) {
        // Appends the .db suffix, so clearDatabase("clips") deletes the file clips.db.
        context.context.deleteDatabase("$databaseName.db")
    }

    override fun openDatabase(databaseName: String): ClipDatabase {

        val driver = SchemaMigrator.openButDeleteAndRecreateIfFail(
            databaseFactory = context,
            newSchema = ClipDatabase.Schema,
            databaseName = databaseName)

        val clipModelAdapter = ClipModel.Adapter(
            clipTypeAdapter = EnumColumnAdapter(),
            permissionAdapter = EnumColumnAdapter(),
            uploadStatusAdapter = EnumColumnAdapter()
        )

        val stickerModelAdapter = StickerModel.ColumnAdapters(
            typeAdapter = EnumColumnAdapter()
        )

        val clipStickerModelAdapter = ClipStickerModel.Adapter(
            stickerTypeAdapter = EnumColumnAdapter()
        )

        val serviceAnnouncementAdapters = ServiceAnnouncement.Adapters(
            actionIconAdapter = EnumColumnAdapter()
        )

        // The adapters are passed by position, so this order must match ClipDatabase's
        // constructor, not the order in which they were built above.
        return ClipDatabase(
            driver,
            clipModelAdapter,
            clipStickerModelAdapter,
            serviceAnnouncementAdapters,
            stickerModelAdapter
        )
    }
}
