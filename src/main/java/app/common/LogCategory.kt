/*
 * Fixed set of log categories, each holding its name as text.
 */
package app.common

sealed class LogCategory(private val json: String) {
  object Feature: LogCategory("Feature")

  object Sync: LogCategory("Sync")

  object Transcoding: LogCategory("Transcoding")
}
