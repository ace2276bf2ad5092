/*
 * Runs the SQL for clip rows through a SqlDriver and wraps each read as a SQLDelight Query whose
 * arguments are bound only when execute is called. Most reads join DeletedClipModel and keep only
 * rows with no match there, so an id recorded in that table hides its clip without removing it.
 * Each query registers listeners on the tables it reads, and every write calls notifyQueries
 * afterwards so those listeners re-run their queries. Session queries share a filter in which a
 * null favorite, viewed or productId means no filter, and the trim method returns a statement that
 * deletes only when its execute() runs.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class ClipQueries(
    driver: SqlDriver,
    val adapters: ClipModel.Adapter,
) : TransacterImpl(driver) {

    /**
     * Lists every visible clip of one account, highest id first.
     */
    inner class GetAllClipsQuery<out T : Any>(
        val accountId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Registers on DeletedClipModel as well, since adding an id there hides the clip from this
         * result even though ClipModel itself is unchanged.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        /**
         * The fixed identifier lets the driver reuse one prepared statement, which works because
         * the SQL text never varies here.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_800_872_261, """
    |SELECT ClipModel.*
    |    FROM ClipModel LEFT JOIN DeletedClipModel ON DeletedClipModel.id = ClipModel.id
    |    WHERE accountId = ? AND DeletedClipModel.id IS NULL
    |    ORDER BY ClipModel.id DESC
    """.trimMargin(), mapper, 1) {
            bindString(0, accountId)
        }

        override fun toString(): String = "ClipModel.sq:getAllClips"
    }

    /**
     * Lists visible clips that share one editOriginId, or that have none when the argument is
     * null.
     */
    inner class GetAllClipsWithEditOriginIdQuery<out T : Any>(
        val editOriginId: String?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        /**
         * Passes a null identifier because the text changes with editOriginId: null builds
         * "editOriginId IS ?", which bound to NULL matches clips with no origin, where "= NULL"
         * would match nothing. A value such as "c1" builds "= ?" and returns its edits with the
         * oldest createdAtMilliseconds first.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, """
    |SELECT ClipModel.*
    |    FROM ClipModel LEFT JOIN DeletedClipModel ON DeletedClipModel.id = ClipModel.id
    |    WHERE editOriginId ${ if (editOriginId == null) "IS" else "=" } ? AND DeletedClipModel.id IS NULL
    |    ORDER BY ClipModel.createdAtMilliseconds ASC
    """.trimMargin(), mapper, 1) {
            bindString(0, editOriginId)
        }

        override fun toString(): String = "ClipModel.sq:getAllClipsWithEditOriginId"
    }

    /**
     * Returns the account's visible clips whose id is in the given collection, highest id first.
     */
    inner class GetAllClipsWithMatchingIDsQuery<out T : Any>(
        val accountId: String,
        val id: Collection<String>,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        /**
         * For ids ["a", "b", "c"], createArguments yields "(?, ?, ?)", the statement gets 4
         * parameters, accountId binds at 0 and the ids at 1 to 3; the text depends on the count,
         * so no fixed identifier is used.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            val idIndexes = createArguments(count = id.size)
            return driver.executeQuery(null, """
          |SELECT ClipModel.*
          |    FROM ClipModel LEFT JOIN DeletedClipModel ON DeletedClipModel.id = ClipModel.id
          |    WHERE accountId = ? AND DeletedClipModel.id IS NULL AND ClipModel.id IN $idIndexes
          |    ORDER BY ClipModel.id DESC
          """.trimMargin(), mapper, id.size + 1) {
                bindString(0, accountId)
                // Offset by one because slot 0 already holds accountId.
                id.forEachIndexed { index, clipId ->
                    bindString(index + 1, clipId)
                }
            }
        }

        override fun toString(): String = "ClipModel.sq:getAllClipsWithMatchingIDs"
    }

    /**
     * The mapper is fixed and reads COUNT(*) as a Long cast to T without a check, so T must be
     * Long; any other type fails with a ClassCastException where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    inner class GetClipCountFromAppSessionQuery<out T : Any>(
        val accountId: String,
        val talviTixSessionId: String,
        val favorite: Boolean?,
        val viewed: Boolean?,
        val productId: String?,
    ) : Query<T>({ cursor -> cursor.getLong(0)!! as T }) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        // Each optional filter is bound twice, once for the comparison and once for "? IS NULL". A
        // null filter makes that second operand true, so null means "any value", not "value is
        // NULL". The eight bindings follow placeholder order: accountId, talviTixSessionId, then
        // favorite, viewed and productId twice each.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, """
    |SELECT COUNT(*) AS clipCount
    |    FROM ClipModel LEFT JOIN DeletedClipModel ON DeletedClipModel.id = ClipModel.id
    |    WHERE accountId = ? AND DeletedClipModel.id IS NULL AND talviTixSessionId = ?
    |        AND (favorite ${ if (favorite == null) "IS" else "=" } ? OR ? IS NULL)
    |        AND (viewed ${ if (viewed == null) "IS" else "=" } ? OR ? IS NULL)
    |        AND (productId ${ if (productId == null) "IS" else "=" } ? OR ? IS NULL)
    """.trimMargin(), mapper, 8) {
            bindString(0, accountId)
            bindString(1, talviTixSessionId)
            // Example: favorite = true and viewed = null give "favorite = ? OR ? IS NULL" with 1
            // bound twice, which reduces to favorite = 1, and "viewed IS ? OR ? IS NULL" with NULL
            // bound twice, which is always true.
            bindBoolean(2, favorite)
            bindBoolean(3, favorite)
            bindBoolean(4, viewed)
            bindBoolean(5, viewed)
            bindString(6, productId)
            bindString(7, productId)
        }

        override fun toString(): String = "ClipModel.sq:getClipCountFromAppSession"
    }

    /**
     * Returns up to 100 ids of matching clips, lowest id first, using the same filters as the
     * count query; the mapper casts column 0 to T unchecked, so T must be String.
     */
    @Suppress("UNCHECKED_CAST")
    inner class GetOldestClipIdsFromAppSessionQuery<out T : Any>(
        val accountId: String,
        val talviTixSessionId: String,
        val favorite: Boolean?,
        val viewed: Boolean?,
        val productId: String?,
    ) : Query<T>({ cursor -> cursor.getString(0)!! as T }) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, """
    |SELECT ClipModel.id
    |    FROM ClipModel LEFT JOIN DeletedClipModel ON DeletedClipModel.id = ClipModel.id
    |    WHERE accountId = ? AND DeletedClipModel.id IS NULL AND talviTixSessionId = ?
    |        AND (favorite ${ if (favorite == null) "IS" else "=" } ? OR ? IS NULL)
    |        AND (viewed ${ if (viewed == null) "IS" else "=" } ? OR ? IS NULL)
    |        AND (productId ${ if (productId == null) "IS" else "=" } ? OR ? IS NULL)
    |    ORDER BY ClipModel.id ASC
    |    LIMIT 100
    """.trimMargin(), mapper, 8) {
            bindString(0, accountId)
            bindString(1, talviTixSessionId)
            bindBoolean(2, favorite)
            bindBoolean(3, favorite)
            bindBoolean(4, viewed)
            bindBoolean(5, viewed)
            bindString(6, productId)
            bindString(7, productId)
        }

        override fun toString(): String = "ClipModel.sq:getOldestClipIdsFromAppSession"
    }

    /**
     * Lists an account's visible clips that have an editOriginId and an upload status stored as
     * the text 'Completed'.
     */
    inner class GetCompletelyTrimmedClipsQuery<out T : Any>(
        val accountId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        /**
         * The literal 'Completed' is compared with the text uploadStatusAdapter writes in
         * insertClip, so that encoding must produce exactly this string; rows that differ are left
         * out without any error.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_478_043_778, """
    |SELECT ClipModel.*
    |    FROM ClipModel LEFT JOIN DeletedClipModel ON DeletedClipModel.id = ClipModel.id
    |    WHERE accountId = ? AND DeletedClipModel.id IS NULL AND uploadStatus = 'Completed' AND editOriginId NOT NULL
    """.trimMargin(), mapper, 1) {
            bindString(0, accountId)
        }

        override fun toString(): String = "ClipModel.sq:getCompletelyTrimmedClips"
    }

    /**
     * Reads one row by id without the DeletedClipModel join, so a clip with a deletion record is
     * still returned, and it listens only on ClipModel.
     */
    inner class GetClipQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-2_077_711_341, """
    |SELECT ClipModel.*
    |    FROM ClipModel
    |    WHERE id = ?
    """.trimMargin(), mapper, 1) {
            bindString(0, id)
        }

        override fun toString(): String = "ClipModel.sq:getClip"
    }

    /**
     * Lists at most 100 visible clips of one account and session, highest id first.
     */
    inner class GetTopClipsFromCurrentAppSessionQuery<out T : Any>(
        val accountId: String?,
        val talviTixSessionId: String?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        /**
         * Both arguments are nullable, but "= ?" bound to NULL is never true, so a null argument
         * returns no rows.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(2_089_655_155, """
    |SELECT ClipModel.*
    |    FROM ClipModel LEFT JOIN DeletedClipModel ON DeletedClipModel.id = ClipModel.id
    |    WHERE accountId = ? AND DeletedClipModel.id IS NULL AND talviTixSessionId = ?
    |    ORDER BY ClipModel.id DESC
    |    LIMIT 100
    """.trimMargin(), mapper, 2) {
            bindString(0, accountId)
            bindString(1, talviTixSessionId)
        }

        override fun toString(): String = "ClipModel.sq:getTopClipsFromCurrentAppSession"
    }

    /**
     * Works like the current-session query but covers every other session of the account.
     */
    inner class GetTopClipsFromOlderAppSessionQuery<out T : Any>(
        val accountId: String?,
        val talviTixSessionId: String?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
        }

        /**
         * "!= ?" drops the given session. Rows whose talviTixSessionId is NULL never satisfy it,
         * and a null argument yields no rows at all.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1_288_578_418, """
    |SELECT ClipModel.*
    |    FROM ClipModel LEFT JOIN DeletedClipModel ON DeletedClipModel.id = ClipModel.id
    |    WHERE accountId = ? AND DeletedClipModel.id IS NULL AND talviTixSessionId != ?
    |    ORDER BY ClipModel.id DESC
    |    LIMIT 100
    """.trimMargin(), mapper, 2) {
            bindString(0, accountId)
            bindString(1, talviTixSessionId)
        }

        override fun toString(): String = "ClipModel.sq:getTopClipsFromOlderAppSession"
    }

    /**
     * Writes all 31 columns, binding slots 0 to 30 in the order of the column list; clipType,
     * currentPermission and uploadStatus go through the adapters, so their stored text is whatever
     * those encoders produce. OR REPLACE lets a conflict on a unique key replace the existing row
     * instead of failing.
     */
    fun insertClip(ClipModel: ClipModel) {
        driver.execute(912_113_637, """
    |INSERT OR REPLACE INTO ClipModel(id, accountId, clipType, streamingUrl, streamingJwt, streamingUrlExpiresAtMilliseconds, thumbnailUrl, thumbnailJwt, thumbnailUrlExpiresAtMilliseconds, downloadUrl, downloadJwt, downloadUrlExpiresAtMilliseconds, downloadDurationMilliseconds, downloadDimensionsWidth, downloadDimensionsHeight, durationMilliseconds, currentPermission, viewed, favorite, gameName, gameVersion, gamePlatform, productId, eventType, createdAtMilliseconds, editParentId, editOriginId, editStartTimeMilliseconds, editEndTimeMilliseconds, uploadStatus, talviTixSessionId)
    |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 31) {
            bindString(0, ClipModel.id)
            bindString(1, ClipModel.accountId)
            bindString(2, adapters.clipTypeAdapter.encode(ClipModel.clipType))
            bindString(3, ClipModel.streamingUrl)
            bindString(4, ClipModel.streamingJwt)
            bindLong(5, ClipModel.streamingUrlExpiresAtMilliseconds)
            bindString(6, ClipModel.thumbnailUrl)
            bindString(7, ClipModel.thumbnailJwt)
            bindLong(8, ClipModel.thumbnailUrlExpiresAtMilliseconds)
            bindString(9, ClipModel.downloadUrl)
            bindString(10, ClipModel.downloadJwt)
            bindLong(11, ClipModel.downloadUrlExpiresAtMilliseconds)
            bindLong(12, ClipModel.downloadDurationMilliseconds)
            bindLong(13, ClipModel.downloadDimensionsWidth)
            bindLong(14, ClipModel.downloadDimensionsHeight)
            bindLong(15, ClipModel.durationMilliseconds)
            bindString(16, adapters.permissionAdapter.encode(ClipModel.currentPermission))
            bindBoolean(17, ClipModel.viewed)
            bindBoolean(18, ClipModel.favorite)
            bindString(19, ClipModel.gameName)
            bindString(20, ClipModel.gameVersion)
            bindString(21, ClipModel.gamePlatform)
            bindString(22, ClipModel.productId)
            bindString(23, ClipModel.eventType)
            bindLong(24, ClipModel.createdAtMilliseconds)
            bindString(25, ClipModel.editParentId)
            bindString(26, ClipModel.editOriginId)
            bindLong(27, ClipModel.editStartTimeMilliseconds)
            bindLong(28, ClipModel.editEndTimeMilliseconds)
            bindString(29, adapters.uploadStatusAdapter.encode(ClipModel.uploadStatus))
            bindString(30, ClipModel.talviTixSessionId)
        }
        // Runs after the write so listening queries re-read fresh data; only ClipModel is emitted,
        // which reaches every query here because each one listens on it.
        notifyQueries(912_113_637) { emit ->
            emit("ClipModel")
        }
    }

    fun setClipViewed(viewed: Boolean?, id: String) {
        // Matches by id only; an unknown id updates no row and raises no error, and notifyQueries
        // still runs.
        driver.execute(null, "UPDATE ClipModel SET viewed = ? WHERE id = ?", 2, NullableFlagNameBinder(viewed, id))
        notifyQueries(-1_420_915_417, ClipModelUpdateNotifier)
    }

    fun setClipFavorite(favorite: Boolean, id: String) {
        // FlagAndNameBinder takes id before the flag, the reverse of NullableFlagNameBinder above,
        // so the argument order must be kept when changing either call.
        driver.execute(null, "UPDATE ClipModel SET favorite = ? WHERE id = ?", 2, FlagAndNameBinder(id, favorite))
        notifyQueries(1_190_322_546, ClipModelUpdateNotifier)
    }

    fun deleteByEpicAccountIdClipSessionId(accountId: String, talviTixSessionId: String) {
        // Removes every clip of the session, favourites included, and ignores DeletedClipModel
        // entirely.
        driver.execute(null, "DELETE FROM ClipModel WHERE accountId = ? AND talviTixSessionId = ?", 2) {
            bindString(0, accountId)
            bindString(1, talviTixSessionId)
        }
        // Notification follows the delete so listening queries re-run; ClipModelDeleteNotifier is
        // shared by the three deletes in this class.
        notifyQueries(-523_180_226, ClipModelDeleteNotifier)
    }

    /**
     * Keeps the favourites, which a favourite sync replaces on its own.
     */
    fun deleteUnsavedByEpicAccountIdClipSessionId(accountId: String, talviTixSessionId: String) {
        // favorite = 0 is not true for NULL, so clips whose favorite is NULL survive along with
        // the favourites.
        driver.execute(null, "DELETE FROM ClipModel WHERE accountId = ? AND talviTixSessionId = ? AND favorite = 0", 2) {
            bindString(0, accountId)
            bindString(1, talviTixSessionId)
        }
        notifyQueries(-1_087_362_904, ClipModelDeleteNotifier)
    }

    /**
     * Keeps the newest [limit] clips that match the filters of the count query and deletes the
     * rest, when execute() runs.
     */
    fun trimTalviTixTable(
        accountId: String,
        talviTixSessionId: String,
        favorite: Boolean?,
        viewed: Boolean?,
        productId: String?,
        limit: Int,
    ) = TrimTalviTixTableStatement(accountId, talviTixSessionId, favorite, viewed, productId, limit)

    /**
     * Holds the arguments until execute() is called; building it does not touch the database.
     */
    inner class TrimTalviTixTableStatement(
        val accountId: String,
        val talviTixSessionId: String,
        val favorite: Boolean?,
        val viewed: Boolean?,
        val productId: String?,
        val limit: Int,
    ) {
        fun execute() {
            // The subquery orders matching ids from highest down, and LIMIT -1 OFFSET ? skips the
            // first limit of them and returns the rest, since -1 means no upper bound in SQLite.
            // Example: 150 matching clips and limit 100 delete the 50 lowest ids; limit 0 deletes
            // every match. Clips listed in DeletedClipModel are neither counted nor deleted.
            driver.execute(null, """
    |DELETE FROM ClipModel WHERE id IN (SELECT ClipModel.id
    |    FROM ClipModel LEFT JOIN DeletedClipModel ON DeletedClipModel.id = ClipModel.id
    |    WHERE accountId = ? AND DeletedClipModel.id IS NULL AND talviTixSessionId = ?
    |        AND (favorite ${ if (favorite == null) "IS" else "=" } ? OR ? IS NULL)
    |        AND (viewed ${ if (viewed == null) "IS" else "=" } ? OR ? IS NULL)
    |        AND (productId ${ if (productId == null) "IS" else "=" } ? OR ? IS NULL)
    |    ORDER BY ClipModel.id DESC
    |    LIMIT -1 OFFSET ?)
    """.trimMargin(), 9) {
                bindString(0, accountId)
                bindString(1, talviTixSessionId)
                bindBoolean(2, favorite)
                bindBoolean(3, favorite)
                bindBoolean(4, viewed)
                bindBoolean(5, viewed)
                bindString(6, productId)
                bindString(7, productId)
                // The ninth parameter is the offset, widened to Long for bindLong.
                bindLong(8, limit.toLong())
            }
            notifyQueries(1_733_057_812, ClipModelDeleteNotifier)
        }
    }
}
