/*
 * Accepts a ClipQueryProvider and ignores it, so calls have no effect.
 */
package app.sync

import app.clip2.ClipQueryProvider

val NoOpReceiver = fun (_: ClipQueryProvider) {}
