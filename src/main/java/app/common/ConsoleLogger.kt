package app.common

import crash.state.DateFormatUtils

/**
 * Logger that prints to standard output
 */
class ConsoleLogger: Logger2 {
  override fun log(
    tag: String,
    message: String,
    level: Logger2.LogLevel,
    fields: ReadOnlyMap<String, String>?
  ) {
    // Timestamp in whole seconds.
    val time = DateFormatUtils.formatEpochSeconds((System.currentTimeMillis() / 1000).toInt())

    // Pad the level name to seven characters so the columns line up.
    val severity = level.toString().padEnd(7)

    // Printed before the ASSERT check so a failed assertion still leaves its line; null fields
    // print as nothing.
    println("$time <$severity> $tag: $message ${fields ?: ""}")

    if (level == Logger2.LogLevel.ASSERT) {
      // Failed assertions throw.
      throw Exception(message)
    }
  }
}
