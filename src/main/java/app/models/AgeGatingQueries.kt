package app.models

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Declares no members; all behaviour comes from the base type built on the driver.
 */
public class AgeGatingQueries(driver_: SqlDriver) : TransacterImpl(driver_)
