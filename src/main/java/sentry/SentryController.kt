package sentry

import android.content.Context
import app.ui3.Prerequisites
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import logging.ErrorReporter
import plugins.Plugin

/**
 * Starts and stops Sentry crash reporting. The DSN comes from the manifest's io.sentry.dsn
 * meta-data; without one it is empty and Sentry stays disabled.
 */
class SentryController(
    private val context: Context
) : Plugin {

    override val tag: String get() = "SentryController"

    override fun setup(prerequisites: Prerequisites) {
        prerequisites.resolve()
        SentryAndroid.init(context) { options ->
            if (options.dsn == null) {
                options.dsn = ""
            }
        }
        ErrorReporter.info(tag, "Sentry initialized", null)
    }

    override fun teardown() {
        Sentry.close()
        ErrorReporter.info(tag, "Sentry teardown", null)
    }
}
