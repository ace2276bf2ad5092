/*
 * Formatter that maps any value to empty text, the default for logFlowValues.
 */
package app.common

object EmptyStringMapper: (Any) -> String {
  override fun invoke(value: Any): String = ""
}
