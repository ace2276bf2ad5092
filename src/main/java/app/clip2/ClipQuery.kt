package app.clip2

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

/**
 * Provides only transaction support from TransacterImpl and declares no queries of its own.
 */
public class ClipQuery internal constructor(
  driver: AndroidSqliteDriver,
) : TransacterImpl(driver)
