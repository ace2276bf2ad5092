package app.logging

import app.common.Logger

/**
 * The app's log, under the name the deep link handlers give it.
 */
typealias AppLogger = Logger
