/*
 * Holds the read queries over the clip gallery views, one inner Query class per query. Each class
 * is bound to one account, runs its SQL on the outer transacter's driver and maps rows with the
 * mapper it is given. The status filters split the rows: the active lists drop Initialized and
 * Error, two queries return only one of those statuses, one counts Completed rows and one returns
 * every row. Every query listens on the ClipModel and DeletedClipModel tables, so changes notified
 * on either table reach its listeners.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class ClipGalleryQueries(
  driver: SqlDriver,
  val adapters: ClipModel.Adapter,
) : TransacterImpl(driver) {
  /**
   * Lists an account's rows whose upload status is neither Initialized nor Error, so any other
   * status, such as Completed, is included.
   */
  inner class ActiveClipGalleryViewsQuery<out T : Any>(
    public val accountId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The numeric identifier lets the driver reuse a prepared statement for this SQL. accountId is
     * bound to the single ? at index 0.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 1276570791, sql = """
    |SELECT *
    |    FROM ClipGalleryView
    |    WHERE accountId = ? AND originUploadStatus != "Initialized" AND originUploadStatus != "Error"
    |    ORDER BY originCreatedAtMilliseconds DESC
    """.trimMargin(), mapper = mapper, parameters = 1, binders = {bindString(0, accountId)})

    /**
     * removeListener must name the same two tables so that it undoes this registration.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun toString(): String = "ClipGalleryView.sq:getActiveClipGalleryViews"
  }

  /**
   * Uses the same filter and order as the active query, but reads from OriginClipGalleryView and
   * has its own statement identifier.
   */
  inner class ActiveOriginClipGalleryViewsQuery<out T : Any>(
    public val accountId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 1642163117, sql = """
    |SELECT *
    |    FROM OriginClipGalleryView
    |    WHERE accountId = ? AND originUploadStatus != "Initialized" AND originUploadStatus != "Error"
    |    ORDER BY originCreatedAtMilliseconds DESC
    """.trimMargin(), mapper = mapper, parameters = 1, binders = {bindString(0, accountId)})

    override fun addListener(listener: Listener) {
      driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun toString(): String = "ClipGalleryView.sq:getActiveOriginClipGalleryViews"
  }

  /**
   * Returns only rows still in the Initialized status, one of the two groups the active query
   * leaves out.
   */
  inner class InitializedClipGalleryViewsQuery<out T : Any>(
    public val accountId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 535516651, sql = """
    |SELECT *
    |    FROM ClipGalleryView
    |    WHERE accountId = ? AND originUploadStatus == "Initialized"
    |    ORDER BY originCreatedAtMilliseconds DESC
    """.trimMargin(), mapper = mapper, parameters = 1, binders = {bindString(0, accountId)})

    override fun addListener(listener: Listener) {
      driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun toString(): String = "ClipGalleryView.sq:getInitializedClipGalleryViews"
  }

  /**
   * Returns only rows in the Error status; together with the initialized query, this covers
   * everything the active query excludes.
   */
  inner class ErrorClipGalleryViewsQuery<out T : Any>(
    public val accountId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 1251224927, sql = """
    |SELECT *
    |    FROM ClipGalleryView
    |    WHERE accountId = ? AND originUploadStatus == "Error"
    |    ORDER BY originCreatedAtMilliseconds DESC
    """.trimMargin(), mapper = mapper, parameters = 1, binders = {bindString(0, accountId)})

    override fun addListener(listener: Listener) {
      driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun toString(): String = "ClipGalleryView.sq:getErrorClipGalleryViews"
  }

  inner class CompletedClipGalleryViewsCountQuery<out T : Any>(
    public val accountId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Yields a single row holding COUNT(*), so the mapper reads column 0, and an account with no
     * matching rows gives 0. A status other than Initialized, Error or Completed is listed by the
     * active query but not counted here.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 134363149, sql = """
    |SELECT COUNT(*)
    |    FROM ClipGalleryView
    |    WHERE accountId = ? AND originUploadStatus == "Completed"
    """.trimMargin(), mapper = mapper, parameters = 1, binders = {bindString(0, accountId)})

    override fun addListener(listener: Listener) {
      driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun toString(): String = "ClipGalleryView.sq:getCompletedClipGalleryViewsCount"
  }

  /**
   * Every row of the account, whatever its upload status, newest first.
   */
  inner class AllClipGalleryViewsQuery<out T : Any>(
    public val accountId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Passes a null identifier, so the driver keeps no cached prepared statement for this SQL,
     * unlike the numbered queries.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null, sql = """
    |SELECT *
    |    FROM ClipGalleryView
    |    WHERE accountId = ?
    |    ORDER BY originCreatedAtMilliseconds DESC
    """.trimMargin(), mapper = mapper, parameters = 1, binders = {bindString(0, accountId)})

    override fun addListener(listener: Listener) {
      driver.addListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ClipModel", "DeletedClipModel", listener = listener)
    }

    /**
     * The label names the source .sq file and the query, and it is what the query shows when
     * printed.
     */
    override fun toString(): String = "ClipGalleryView.sq:getAllClipGalleryViews"
  }
}
