package app.clip2

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Offers only transaction support from TransacterImpl and declares no queries.
 */
public class ClipQueries2(
  driver: SqlDriver,
) : TransacterImpl(driver) {

}
