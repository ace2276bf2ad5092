/*
 * A function value taking a ClipQueryProvider, ignoring it, returning Unit.
 */
package app.sync

import app.clip2.ClipQueryProvider

val NoOpInitializer = fun (_: ClipQueryProvider) {}
