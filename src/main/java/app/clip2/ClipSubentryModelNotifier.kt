/*
 * Passes the table name "ClipSubentryModel" to the callback; ClipQuery uses it after every insert
 * and delete.
 */
package app.clip2

internal object ClipSubentryModelNotifier :
    kotlin.Function1<kotlin.Function1<kotlin.String, kotlin.Unit>, kotlin.Unit> {
  override fun invoke(p1: kotlin.Function1<kotlin.String, kotlin.Unit>): Unit =
      p1("ClipSubentryModel")
}
