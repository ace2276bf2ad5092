/*
 * Creates the app database's two tables on top of a SqlDelight driver.
 */
package appdatabase

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.di.AppComponent
import app.models.AgeGatingQueries
import app.models.StaticContentManifestQueries

/**
 * The app-wide database, shared by every account: the age-gating answer and the static content
 * manifest, one row each.
 */
class PostpartyAppDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), AppComponent {
    /**
     * Both query objects use the same driver that the transacter is built on.
     */
    override val b: AgeGatingQueries = AgeGatingQueries(driver)
    override val c: StaticContentManifestQueries = StaticContentManifestQueries(driver)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // This is the version the driver compares with the stored schema version.
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // trimMargin strips the leading bars, and the final 0 says the statement has no bound
            // parameters.
            driver.execute(null, """
                |CREATE TABLE AgeGatingModel(
                |    id TEXT NOT NULL PRIMARY KEY,
                |    isAbove14 INTEGER
                |)
                """.trimMargin(), 0)
            // The manifest is kept as a single non-null JSON string column, keyed by a text id.
            driver.execute(null, """
                |CREATE TABLE StaticContentManifestModel(
                |    id TEXT NOT NULL PRIMARY KEY,
                |    jsonString TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            return QueryResult.Unit
        }

        // Every version change returns at once, without running any statements or callbacks.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
