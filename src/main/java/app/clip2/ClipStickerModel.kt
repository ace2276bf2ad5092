/*
 * Holds one sticker placed on a clip: its size, position, stacking order, rotation and time range.
 * It also defines the adapters that convert these Kotlin types to and from the column types SQLite
 * stores.
 */
package app.clip2

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.adapter.primitive.FloatColumnAdapter
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import sticker.StickerType

data class ClipStickerModel(
  val id: String,
  val clipId: String,
  val width: Float,
  val height: Float,
  val x: Float,
  val y: Float,
  val zOrder: Int,
  val rotationDegrees: Float,
  val startTimeMilliseconds: Long,
  val endTimeMilliseconds: Long,
  val stickerId: String,
  val stickerType: StickerType,
) {
  /**
   * Only the enum adapter is supplied by the caller. The numeric adapters are fixed, mapping Float
   * to Double and Int to Long; for example, zOrder 3 is stored as 3L.
   */
  public class Adapter(
    public val stickerTypeAdapter: EnumColumnAdapter<StickerType>,
  ) {
    public val widthAdapter: ColumnAdapter<Float, Double> = FloatColumnAdapter

    public val heightAdapter: ColumnAdapter<Float, Double> = FloatColumnAdapter

    public val xAdapter: ColumnAdapter<Float, Double> = FloatColumnAdapter

    public val yAdapter: ColumnAdapter<Float, Double> = FloatColumnAdapter

    public val zOrderAdapter: ColumnAdapter<Int, Long> = IntColumnAdapter

    public val rotationAdapter: ColumnAdapter<Float, Double> = FloatColumnAdapter
  }
}
