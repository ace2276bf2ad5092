package app.analytics.storage

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Adds nothing of its own; behaviour comes entirely from TransacterImpl.
 */
public class AnalyticsEventQuery(driver: SqlDriver) : TransacterImpl(driver) {
}
