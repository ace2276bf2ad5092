/*
 * Wraps a SqlDriver in a TransacterImpl that hands out a single AnalyticsEventQuery built on the
 * same driver, and defines the schema that creates the AnalyticsEventModel table. Schema.create
 * has to run on a new database before the queries touch that table. database() returns the same
 * queries instance on every call.
 */
package app.db

import analytics2.DatabaseProvider
import app.analytics.storage.AnalyticsEventQuery
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

class AppDatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), DatabaseProvider {
  val queries: AnalyticsEventQuery = AnalyticsEventQuery(driver)

  override fun database(): AnalyticsEventQuery = queries

  object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE AnalyticsEventModel(
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    eventName TEXT NOT NULL,
          |    appVersion TEXT NOT NULL,
          |    osVersion TEXT NOT NULL,
          |    userId TEXT NOT NULL,
          |    sessionId TEXT NOT NULL,
          |    timeStamp INTEGER NOT NULL,
          |    properties TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    /**
     * The schema version is 1, so there are no upgrade steps: migrate does nothing and ignores its
     * callbacks.
     */
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      return QueryResult.Unit
    }
  }
}
