/*
 * Turns the current cursor row into a PublicAccountInfoModel by reading columns 0 to 2 as strings
 * and passing them to AccountInfoFactory.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.internal.Lambda

internal class AccountInfoCursorMapper : Lambda<PublicAccountInfoModel>(1),
    (SqlCursor) -> PublicAccountInfoModel {
  private val factory: (String, String, String) -> PublicAccountInfoModel = AccountInfoFactory

  /**
   * Each of the three columns must be non-null, or its !! assertion throws before the factory
   * runs.
   */
  override fun invoke(cursor: SqlCursor): PublicAccountInfoModel = factory(
    cursor.getString(0)!!,
    cursor.getString(1)!!,
    cursor.getString(2)!!
  )
}
