/*
 * Passes the table name "ClipModel" to the callback it receives, so listeners keyed by that table
 * are notified.
 */
package app.clip2

internal object ClipModelInsertNotifier :
    kotlin.Function1<kotlin.Function1<kotlin.String, kotlin.Unit>, kotlin.Unit> {
  override fun invoke(p1: kotlin.Function1<kotlin.String, kotlin.Unit>): Unit = p1("ClipModel")
}
