/*
 * Shared vararg function that turns 31 loosely typed values into a ClipModel. Both clip cursor
 * mappers use it as their row factory.
 */
package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

internal object ClipRowFactory : Lambda<ClipModel>(31), FunctionN<ClipModel> {
  /**
   * Checks the count first, then casts each slot in order. A mismatched type throws
   * ClassCastException, and null in a non-null slot throws.
   */
  override fun invoke(vararg args: Any?) =
      if (!(args.size == 31)) throw IllegalArgumentException("Expected 31 arguments") else {
    // Slot 24 is converted through Number, so an Int 7 becomes 7L; every other Long slot needs an
    // actual Long or null.
    ClipModel(
            args[0] as String,
            args[1] as String,
            args[2] as ClipType,
            args[3] as String?,
            args[4] as String?,
            args[5] as Long?,
            args[6] as String?,
            args[7] as String?,
            args[8] as Long?,
            args[9] as String?,
            args[10] as String?,
            args[11] as Long?,
            args[12] as Long?,
            args[13] as Long?,
            args[14] as Long?,
            args[15] as Long?,
            args[16] as Relationship,
            args[17] as Boolean?,
            args[18] as Boolean,
            args[19] as String,
            args[20] as String,
            args[21] as String,
            args[22] as String,
            args[23] as String?,
            (args[24] as Number).toLong(),
            args[25] as String?,
            args[26] as String?,
            args[27] as Long?,
            args[28] as Long?,
            args[29] as UploadStatus,
            args[30] as String
    )
  }
}
