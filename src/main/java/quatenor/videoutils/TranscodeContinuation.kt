/*
 * Defines a private suspend helper that hands its source value to i.d.
 */
package quatenor.videoutils

import app.render.i
import zp.t_2

private suspend fun transcodeContinuation(source: t_2<*>) {
    i.d(source)
}
