/*
 * Default value of the parent responder local; null makes nodes use their default responder.
 */
package app.bringintoview

internal object ParentResponderLocalDefault : () -> BringIntoViewResponder? {
  override fun invoke(): BringIntoViewResponder? {
    return null
  }
}
