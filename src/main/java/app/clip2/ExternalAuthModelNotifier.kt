/*
 * Passes the table name "ExternalAuthModel" to the callback, so listeners keyed by that table are
 * notified.
 */
package app.clip2

internal object ExternalAuthModelNotifier :
    kotlin.Function1<kotlin.Function1<kotlin.String, kotlin.Unit>, kotlin.Unit> {
  override fun invoke(p1: kotlin.Function1<kotlin.String, kotlin.Unit>): Unit =
      p1("ExternalAuthModel")
}
