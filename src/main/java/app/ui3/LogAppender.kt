package app.ui3

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase
import app.threads.BackgroundExecutor
import events2.EventTypeFiveTask
import events2.EventTypeOneTask
import events2.EventTypeThreeTask
import events2.EventTypeTwoTask
import events2.ResponseHandler

/** Logback appender that passes each log message on to a logging task chosen by its level. */
class LogAppender : AppenderBase<ILoggingEvent>() {

  override fun append(loggingEvent: ILoggingEvent) {
    // Events that arrive after stop() are dropped.
    if (!isStarted) return
    val message = loggingEvent.message
    // Levels outside these five are ignored. ERROR is written at once instead of through an
    // executor task.
    when (loggingEvent.level.toInt()) {
      Level.TRACE_INT -> BackgroundExecutor.getReturnableSingleThreadExecutor("Database-Logging").execute(EventTypeOneTask(message))
      Level.DEBUG_INT -> BackgroundExecutor.getReturnableSingleThreadExecutor("Database-Logging").execute(EventTypeTwoTask(message))
      Level.INFO_INT  -> BackgroundExecutor.getReturnableSingleThreadExecutor("Database-Logging").execute(EventTypeThreeTask(message))
      Level.WARN_INT  -> BackgroundExecutor.getReturnableSingleThreadExecutor("Database-Logging").execute(EventTypeFiveTask(message))
      Level.ERROR_INT -> ResponseHandler.recordError(message)
    }
  }

}
