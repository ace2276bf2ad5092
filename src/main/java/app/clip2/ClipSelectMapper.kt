/*
 * Reads one clip row from a SqlCursor into a ClipModel in two steps. First it collects the 31
 * columns by index into an array, decoding text enum columns through the adapters held by the
 * ClipQueries it is given. Then it spreads that array into ClipSelectCreateMapper, which casts
 * each slot.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

internal class ClipSelectMapper(
  private val adapters: ClipQueries,
) : Function1<SqlCursor, ClipModel> {
  override fun invoke(cursor: SqlCursor): ClipModel {
    val values = arrayOfNulls<Any?>(31)
    values[0] = cursor.getString(0)!!
    values[1] = cursor.getString(1)!!
    // Columns 2, 16 and 29 are decoded here, so the next stage receives enum values, and !! makes
    // a NULL in them throw.
    values[2] = adapters.adapters.clipTypeAdapter.decode(cursor.getString(2)!!)
    values[3] = cursor.getString(3)
    values[4] = cursor.getString(4)
    // Nullable columns are stored without !!, so SQL NULL becomes null in the array.
    values[5] = cursor.getLong(5)
    values[6] = cursor.getString(6)
    values[7] = cursor.getString(7)
    values[8] = cursor.getLong(8)
    values[9] = cursor.getString(9)
    values[10] = cursor.getString(10)
    values[11] = cursor.getLong(11)
    values[12] = cursor.getLong(12)
    values[13] = cursor.getLong(13)
    values[14] = cursor.getLong(14)
    values[15] = cursor.getLong(15)
    values[16] = adapters.adapters.permissionAdapter.decode(cursor.getString(16)!!)
    values[17] = cursor.getBoolean(17)
    values[18] = cursor.getBoolean(18)!!
    values[19] = cursor.getString(19)!!
    values[20] = cursor.getString(20)!!
    values[21] = cursor.getString(21)!!
    values[22] = cursor.getString(22)!!
    values[23] = cursor.getString(23)
    values[24] = cursor.getLong(24)!!
    values[25] = cursor.getString(25)
    values[26] = cursor.getString(26)
    values[27] = cursor.getLong(27)
    values[28] = cursor.getLong(28)
    values[29] = adapters.adapters.uploadStatusAdapter.decode(cursor.getString(29)!!)
    values[30] = cursor.getString(30)!!
    return createMapper(*values)
  }

  /**
   * This is initialised at construction, before invoke can run.
   */
  private val createMapper: FunctionN<ClipModel> = ClipSelectCreateMapper()
}
