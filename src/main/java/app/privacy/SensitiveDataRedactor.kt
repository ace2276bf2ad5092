/*
 * Turns any value into its string and replaces every occurrence of each listed non-empty string
 * with a redaction marker.
 */
package app.privacy

import app.common.ValueFormatter

class SensitiveDataRedactor(private val egpisToRedact: Set<String>) : ValueFormatter {
  override fun format(input: Any?) = egpisToRedact.fold(input.toString()) { acc, item ->
    if (item.isNotEmpty()) {
      acc.replace(item, "<redacted>")
    } else {
      acc
    }
  }
}
