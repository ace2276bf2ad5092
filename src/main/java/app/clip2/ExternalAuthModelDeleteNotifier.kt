/*
 * Passes the table name "ExternalAuthModel" to the callback, the same name
 * ExternalAuthModelNotifier passes.
 */
package app.clip2

internal object ExternalAuthModelDeleteNotifier :
    kotlin.Function1<kotlin.Function1<kotlin.String, kotlin.Unit>, kotlin.Unit> {
  override fun invoke(p1: kotlin.Function1<kotlin.String, kotlin.Unit>): Unit =
      p1("ExternalAuthModel")
}
