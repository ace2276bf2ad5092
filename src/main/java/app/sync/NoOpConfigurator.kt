/*
 * A function value that accepts a ClipQueryProvider and does nothing.
 */
package app.sync

import app.clip2.ClipQueryProvider

val NoOpConfigurator = fun (_: ClipQueryProvider) {}
