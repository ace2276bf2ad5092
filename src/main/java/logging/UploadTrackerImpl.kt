package logging

import app.common.Logger2
import app.common.ReadOnlyMap

/**
 * The app's log sink (app.common.logger): each line goes to [ErrorReporter], whose log the
 * embedded SDK uploads with its reports. Verbose and debug lines log at debug, assert at error.
 */
class UploadTrackerImpl : Logger2 {
    override fun log(tag: String, message: String, level: Logger2.LogLevel, metadata: ReadOnlyMap<String, String>?) {
        val reporterLevel = when (level) {
            Logger2.LogLevel.VERBOSE, Logger2.LogLevel.DEBUG -> 2
            Logger2.LogLevel.INFO -> 3
            Logger2.LogLevel.WARNING -> 4
            Logger2.LogLevel.ERROR, Logger2.LogLevel.ASSERT -> 5
        }
        ErrorReporter.log(tag, message, reporterLevel, metadata)
    }
}
