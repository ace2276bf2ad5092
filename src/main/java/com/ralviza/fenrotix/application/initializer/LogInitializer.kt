/*
 * Sets up logback as the slf4j backend at startup and exposes it through ErrorReporter by storing
 * the logger context and a TRACE-level logger named fenrotix. It returns the ErrorReporter object
 * for initializers that depend on this one.
 */
package com.ralviza.fenrotix.application.initializer

import android.content.Context
import androidx.startup.Initializer
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import logging.ErrorReporter
import org.slf4j.LoggerFactory

class LogInitializer : Initializer<ErrorReporter> {
    override fun create(context: Context): ErrorReporter {
        val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext?
        ErrorReporter.loggerContext = loggerContext
        with(loggerContext) {
            // Reset drops any existing logback configuration before the logger is fetched; when
            // the context is null, ErrorReporter.logger also ends up null.
            this?.reset()
            ErrorReporter.logger = this?.getLogger("fenrotix")
            ErrorReporter.logger?.level = Level.TRACE
        }
        return ErrorReporter
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
