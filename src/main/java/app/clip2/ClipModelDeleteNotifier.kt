/*
 * Passes the table name "ClipModel" to the callback it receives, the same name the insert and
 * update notifiers pass.
 */
package app.clip2

internal object ClipModelDeleteNotifier :
    kotlin.Function1<kotlin.Function1<kotlin.String, kotlin.Unit>, kotlin.Unit> {
  override fun invoke(p1: kotlin.Function1<kotlin.String, kotlin.Unit>): Unit = p1("ClipModel")
}
