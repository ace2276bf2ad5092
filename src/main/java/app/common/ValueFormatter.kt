package app.common

/**
 * Turns a value into text for log output.
 */
fun interface ValueFormatter {
  /**
   * Receives nullable values, so implementations must handle null.
   */
  fun format(value: Any?): String
}
