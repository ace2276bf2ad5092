/*
 * Wraps ClipGalleryView's constructor as a twenty-argument function, which ClipCursorMapper3
 * stores in its mapper field and calls for each row. Parameters p1 to p20 go straight to the
 * constructor positions with the same numbers, so callers must supply them in the cursor's column
 * order.
 */
package app.clip2

import app.clip.sync.Relationship
import app.clip.sync.UploadStatus

internal object ClipEntityConstructor :
    kotlin.Function20<kotlin.String, kotlin.String, app.clip.sync.ClipType?, kotlin.String,
    kotlin.String, kotlin.String, kotlin.String, app.clip.sync.Relationship, kotlin.Boolean?,
    kotlin.Boolean?, kotlin.String, kotlin.String?, kotlin.Long, kotlin.Long, kotlin.String,
    kotlin.Long?, kotlin.Long?, app.clip.sync.UploadStatus?, kotlin.String, kotlin.Long,
    ClipGalleryView> {
  /**
   * Only p3, p9, p10, p12, p16, p17 and p18 are nullable; the rest must be non-null before the
   * call.
   */
  override fun invoke(
    p1: kotlin.String,
    p2: kotlin.String,
    p3: app.clip.sync.ClipType?,
    p4: kotlin.String,
    p5: kotlin.String,
    p6: kotlin.String,
    p7: kotlin.String,
    p8: Relationship,
    p9: kotlin.Boolean?,
    p10: kotlin.Boolean?,
    p11: kotlin.String,
    p12: kotlin.String?,
    p13: kotlin.Long,
    p14: kotlin.Long,
    p15: kotlin.String,
    p16: kotlin.Long?,
    p17: kotlin.Long?,
    p18: UploadStatus?,
    p19: kotlin.String,
    p20: kotlin.Long,
  ): ClipGalleryView = ClipGalleryView(
    p1,
    p2,
    p3,
    p4,
    p5,
    p6,
    p7,
    p8,
    p9,
    p10,
    p11,
    p12,
    p13,
    p14,
    p15,
    p16,
    p17,
    p18,
    p19,
    p20
  )
}
