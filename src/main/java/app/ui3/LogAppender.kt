package app.ui3

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase

/** Logback appender that passes each log message on to a logging task chosen by its level. */
class LogAppender : AppenderBase<ILoggingEvent>() {

  override fun append(loggingEvent: ILoggingEvent) {
    // Events that arrive after stop() are dropped.
    if (!isStarted) return
    val message = loggingEvent.message
    // Levels outside these five are ignored. ERROR goes straight to zh.d_2.c instead of an
    // executor task.
    when (loggingEvent.level.toInt()) {
      Level.TRACE_INT -> oj.b_2.g("Database-Logging").execute(zh.a_2(message))
      Level.DEBUG_INT -> oj.b_2.g("Database-Logging").execute(zh.b_2(message))
      Level.INFO_INT  -> oj.b_2.g("Database-Logging").execute(zh.c_2(message))
      Level.WARN_INT  -> oj.b_2.g("Database-Logging").execute(zh.e_2(message))
      Level.ERROR_INT -> zh.d_2.c(message)
    }
  }

}
